/*
 * Collects the messages posted to a handler on the Robolectric main looper and lets a test block
 * until the next one arrives, taking them in arrival order.
 */
package com.elratro;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A handler that keeps what a module posts, and waits on the main looper until it comes. */
public class Replies extends Handler {
    private final List<Message> got = new ArrayList<>();

    public Replies() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // A copy is kept because the looper recycles the original message once handleMessage
        // returns.
        got.add(Message.obtain(msg));
    }

    public Message next() {
        long end = System.currentTimeMillis() + 10000;
        while (got.isEmpty()) {
            if (System.currentTimeMillis() > end) {
                fail("no reply within 10 s");
            }
            // Runs the tasks queued on the paused main looper, which is where handleMessage gets
            // called.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return got.remove(0);
    }
}
