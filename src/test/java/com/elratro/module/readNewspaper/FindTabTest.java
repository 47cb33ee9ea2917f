/*
 * Tests the 发现 tab. setUp taps it and waits for the first news topic, so each test begins on 新闻
 * with its first page loaded. The tests switch categories, page the topic list by dragging its
 * SwipeToLoadLayout, and open a topic in the WebView activity. There they check the loaded URL,
 * then fetch that URL to confirm the backend serves the topic's page.
 */
package com.elratro.module.readNewspaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elratro.common.base.Constants;
import com.elratro.common.widgets.wzRecycleView.SwipeToLoadLayout;
import com.elratro.host.Host;
import com.elratro.module.common.webView.WebView;
import com.elratro.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 发现: seven news categories, each a topic list with pull to refresh and load more; a topic opens its page. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.tap("发现");
        host.waitForText("社区便民服务站新增夜间配送");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Walks up the parents of the view showing the title until it reaches a RecyclerView, so the
     * title must sit inside one.
     */
    private RecyclerView listOf(String title) {
        View view = host.find(title);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    @Test
    public void eachCategoryTabShowsItsOwnTopics() throws Exception {
        for (String tab : new String[]{"新闻", "娱乐", "军事", "体育", "科技", "时尚", "财经"}) {
            assertNotNull(tab, host.find(tab));
        }
        host.tap("娱乐");
        assertTrue(host.run(10000, () -> host.texts().contains("暑期档电影片单出炉")));
        // After the switch, the news topic is no longer among the shown texts.
        assertTrue(!host.texts().contains("社区便民服务站新增夜间配送"));
    }

    @Test
    public void loadMoreAddsTheNextPageAndPullRefreshesIt() throws Exception {
        RecyclerView list = listOf("社区便民服务站新增夜间配送");
        // The first page holds 10 topics.
        assertEquals(10, list.getAdapter().getItemCount());
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list.getParent();
        // Scrolls to the last row first, so the upward drag of -300 reaches load more. The next
        // page adds 3 rows, making 13.
        list.scrollToPosition(9);
        host.run(100);
        host.drag(swipe, -300);
        host.run(10000, () -> list.getAdapter().getItemCount() == 13);
        assertEquals(13, list.getAdapter().getItemCount());

        // Renames the topic in the store, so the new title can appear only if the pull re-fetches
        // from the backend.
        host.backend.store.find("topics", "title", "社区便民服务站新增夜间配送").addProperty("title", "夜间配送今日开通");
        list.scrollToPosition(0);
        host.run(100);
        // A downward drag of 600 from the top triggers the refresh.
        host.drag(swipe, 600);
        host.waitForText("夜间配送今日开通");
        // After refreshing there are 10 rows again, so the refresh replaced the list rather than
        // appending to it.
        assertEquals(10, listOf("夜间配送今日开通").getAdapter().getItemCount());
    }

    @Test
    public void aTopicOpensItsPageFromTheServer() throws Exception {
        host.tap("社区便民服务站新增夜间配送");
        WebView page = host.waitFor(WebView.class);
        String id = host.backend.store.find("topics", "title", "社区便民服务站新增夜间配送").get("id").getAsString();
        String url = shadowOf((android.webkit.WebView) page.findViewById(Host.id("web_view"))).getLastLoadedUrl();
        // The page URL is the share prefix followed by the topic's id.
        assertEquals(Constants.READ_NEWSPAPER_SHARE + id, url);
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads the body in chunks of 4096 bytes until read returns -1, then decodes it as
            // UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            assertTrue(body.toString("UTF-8").contains("社区便民服务站新增夜间配送"));
        }
    }
}
