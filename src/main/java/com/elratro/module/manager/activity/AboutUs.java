/*
 * Shows the installed app's version name on the about screen and sends the current version code to
 * the server's upgrade check. If the reply's "update" field is "Yes", an update dialog opens with
 * the reply's log text, download path and new version name.
 */
package com.elratro.module.manager.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.commonModule.CommonModule;
import com.elratro.module.manager.dialog.UpdateAppDialog;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class AboutUs extends BaseActivity {

    /**
     * Stays null if the package lookup throws, in which case the label reads "V null".
     */
    private String versionName;
    /**
     * Stays 0 if the package lookup throws, and that 0 is then the code sent to the upgrade check.
     */
    private int    versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        setTitleImg(0, "关于我们", 0);
        initView();
    }

    private void initView() {
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        // 获取版本号
        String pkName = this.getPackageName();
        try {
            // Both values come from this app's own package info, looked up with no flags.
            versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            versionCode = this.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_version.setText("V " + versionName);
        // The reply is tagged 0, and successHandle does not check the tag because this is the only
        // request the screen sends.
        CommonModule.getInstance().upgrade(new ResultHandler(0), versionCode, 1, 2);
    }

    @Override
    protected void successHandle(Object object, int netNum) {
        JSONObject data = (JSONObject) object;
        // optString gives an empty string for a missing key, so a reply without "update", or with
        // any value other than exactly "Yes", shows nothing.
        if (data.optString("update").equals("Yes")) {
            String message = data.optString("update_log");
            String path = data.optString("path");
            // Shadows the field: this is the server's offered version, not the installed one.
            String versionName = data.optString("versionName");
            new UpdateAppDialog(this, message, path, versionName).show();
            setFinishOnTouchOutside(false);
        }
    }

}
