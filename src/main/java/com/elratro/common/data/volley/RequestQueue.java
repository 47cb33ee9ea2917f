/*
 * Wraps one Volley queue created for the given Context. add passes the request straight through;
 * Volley runs it on its own threads and delivers results on the main thread.
 */
package com.elratro.common.data.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

//应用的请求队列，交给Volley执行
public class RequestQueue {
    private final com.android.volley.RequestQueue queue;

    public RequestQueue(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
