/*
 * Declares a WeChat callback activity whose behavior is all inherited from WXCallbackActivity.
 */
package com.elratro.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
