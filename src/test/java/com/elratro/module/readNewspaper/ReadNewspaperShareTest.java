/*
 * Starts ReadNewspaperShare with a topic bean and checks its WeChat share rows. The test first
 * waits until the start has filled Constants.SHARE_WX_APP_ID, because the rows depend on it.
 * tearDown clears both share constants because they are static and would otherwise carry into
 * later tests. Before WeChat is installed, sharing shows no success. After installing it, sharing
 * to a friend sends ACTION_SEND to the WeChat package.
 */
package com.elratro.module.readNewspaper;

import android.content.Intent;
import android.view.View;

import com.elratro.common.base.Constants;
import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;
import com.elratro.module.readNewspaper.activity.ReadNewspaperShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a news topic: nothing in the app opens ReadNewspaperShare, so the host starts it with a topic, as the
 * start does. Its WeChat rows show once MainActivity's GET_APP_KEY answer has set the WeChat app id.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadNewspaperShareTest {
    /**
     * The extra names the bean class and gives its JSON, describing topic id 1.
     */
    private static final String TOPIC = "bean=@.module.readNewspaper.bean.ReadNewspaperBean$TopicListBean"
            + "{\"id\":\"1\",\"title\":\"社区便民服务站新增夜间配送\",\"pic\":\"topic_1.jpg\",\"topicType\":\"2\"}";
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        Constants.SHARE_WX_APP_ID = "";
        Constants.SHARE_WX_APP_SECRET = "";
        host.close();
    }

    @Test
    public void theStartsShareKeyShowsWeChatWhichGetsTheTopicsLink() throws Exception {
        assertTrue(host.run(10000, () -> Constants.SHARE_WX_APP_ID.length() > 0));
        host.start("com.elratro.module.readNewspaper.activity.ReadNewspaperShare", TOPIC);
        host.waitFor(ReadNewspaperShare.class);
        assertEquals(View.VISIBLE, host.findId("ll_wx_maybey_hidden").getVisibility());
        host.tap("朋友圈");
        host.run(500);
        // Without the WeChat package, tapping 朋友圈 reports no success.
        assertNull(host.find("分享成功"));

        host.install("com.tencent.mm");
        host.tap("微信好友");
        host.waitForText("分享成功");
        Intent sent = null;
        // Drains every started intent and keeps the last ACTION_SEND, skipping any others that
        // were started along the way.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            sent = Intent.ACTION_SEND.equals(i.getAction()) ? i : sent;
        }
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getPackage());
        // The text ends with the share prefix, topic id 1 and "&productId=1".
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.FIND_PRODUCT_SHARE + "1&productId=1"));
        // Tapping the popup's outer layout closes the share screen.
        host.tapId("ll_popweindow");
        host.waitFor(MainActivity.class);
    }
}
