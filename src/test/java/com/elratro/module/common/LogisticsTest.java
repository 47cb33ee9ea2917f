/*
 * Robolectric tests that start the Logistics screen by class name with key=value extras and check
 * what it renders for fixed waybill numbers and ids. Each test gets a fresh Host. setUp launches
 * the app, waits for MainActivity and logs in before any start call, and tearDown closes the host.
 */
package com.elratro.module.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elratro.host.Host;
import com.elratro.module.common.logistics.Logistics;
import com.elratro.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Tracking a shipment (Logistics, opened with its waybill number and company): its state, company and dated trace. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {
    /**
     * The fully qualified class name that host.start takes as a String.
     */
    private static final String LOGISTICS = "com.elratro.module.common.logistics.Logistics";
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13800138000", "123456");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aShipmentShowsItsStateCompanyAndTrace() throws Exception {
        // The expected header joins the company and the waybill number with two spaces. The send
        // time is expected exactly as passed here.
        host.start(LOGISTICS, "expressNumber=SF1234567890", "expressId=1", "time=2024-06-05 08:30:00", "expressCompany=顺丰速运");
        host.waitFor(Logistics.class);
        host.waitForText("在途中");
        assertNotNull(host.find("顺丰速运  运单号:SF1234567890"));
        assertNotNull(host.find("发件时间：2024-06-05 08:30:00"));
        RecyclerView trace = (RecyclerView) host.findId("swipe_target");
        // Exactly three trace entries are expected for this waybill, held by the RecyclerView with
        // id swipe_target.
        assertEquals(3, trace.getAdapter().getItemCount());
        host.waitForText("快件已到达【北京丰台方庄营业点】，正在派送途中");
        // A trace entry's timestamp is expected split into a separate date text and time text.
        assertNotNull(host.find("2024-06-06"));
        assertNotNull(host.find("07:42:00"));
    }

    @Test
    public void eachStateHasItsWord() throws Exception {
        // No company or time extra is passed, yet the company name for id 2 is still expected
        // below.
        host.start(LOGISTICS, "expressNumber=ZT5566778899", "expressId=3");
        host.waitForText("已签收");
        // Leaves the first Logistics screen before starting the second.
        host.back();
        host.start(LOGISTICS, "expressNumber=YT9876543210", "expressId=2");
        host.waitForText("疑难件");
        assertNotNull(host.find("圆通速递  运单号:YT9876543210"));
    }

    @Test
    public void withoutACompanyNothingIsAskedAndNoTraceShows() throws Exception {
        // An empty expressId is the no-company case.
        host.start(LOGISTICS, "expressNumber=SF1234567890", "expressId=");
        host.waitFor(Logistics.class);
        // A fixed half-second run rather than a wait for text, because what is checked is that no
        // trace appears.
        host.run(500);
        assertEquals(View.VISIBLE, host.findId("tv_no").getVisibility());
        assertEquals(View.GONE, host.findId("sv_wuliu").getVisibility());
    }
}
