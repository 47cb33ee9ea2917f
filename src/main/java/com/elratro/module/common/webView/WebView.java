/*
 * Shows a web page in an in-app WebView, taking the title and the address from the intent, with a
 * fixed help page when no address is given.
 */
package com.elratro.module.common.webView;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.NetworkConstants;

/**
 * 网页：extras "title"（标题）、"url"（地址）；没有url时按"webUrl"取固定页面（2为帮助页）
 */
public class WebView extends BaseActivity {
    //webUrl：固定页面的编号
    public static final int WEB_HELP = 2;

    private android.webkit.WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        String title = getIntent().getStringExtra("title");
        // A missing title is shown as empty text.
        setTitleImg(0, title == null ? "" : title, 0);

        web_view = (android.webkit.WebView) findViewById(R.id.web_view);
        // JavaScript is switched on for every page this screen loads.
        web_view.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本界面打开
        web_view.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("url");
        // Only an empty url together with webUrl 2 gets the help page; any other webUrl with no
        // url leaves the view blank.
        if (TextUtils.isEmpty(url) && getIntent().getIntExtra("webUrl", 0) == WEB_HELP) {
            url = NetworkConstants.API_URL + "help.html";
        }
        if (!TextUtils.isEmpty(url)) {
            // With no address at all, nothing is loaded.
            web_view.loadUrl(url);
        }
    }

    //网页能后退时先后退
    @Override
    protected void back() {
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, while the view still belongs to the activity.
        web_view.destroy();
        super.onDestroy();
    }
}
