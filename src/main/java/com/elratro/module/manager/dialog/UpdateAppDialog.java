/*
 * Offers an app update, then downloads the package on a worker thread and hands it to the system
 * installer. The constructor fills in the version and log text; onClick either dismisses the
 * dialog or locks it and starts download(). The worker thread never touches views directly: every
 * progress, success and failure update goes through mainHandler to the main looper, and on success
 * the dialog is dismissed before install() builds the view intent. A failed download restores the
 * buttons and cancelability so the user can retry.
 */
package com.elratro.module.manager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 新版本提示：显示版本号和更新说明；“立即更新”下载安装包并交给系统安装，“以后再说”关闭
 */
public class UpdateAppDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Either a full URL or a server-relative path; download() adds the NetworkConstants.IMG_SERVE
     * prefix when the value does not start with "http".
     */
    private String downloadPath;
    /**
     * Shown in the title and also used in the saved file name.
     */
    private String versionName;
    private TextView tv_update_progress, tv_update_now, tv_update_later;
    /**
     * Bound to the main looper so runnables posted from the download thread may update views.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public UpdateAppDialog(Context context, String updateLog, String downloadPath, String versionName) {
        super(context);
        this.context = context;
        this.downloadPath = downloadPath;
        this.versionName = versionName;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_app);
        // Taps outside are ignored, so before a download starts only the two buttons close the
        // dialog.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_update_version)).setText("发现新版本 V" + versionName);
        ((TextView) findViewById(R.id.tv_update_log)).setText(updateLog);
        tv_update_progress = (TextView) findViewById(R.id.tv_update_progress);
        tv_update_now = (TextView) findViewById(R.id.tv_update_now);
        tv_update_later = (TextView) findViewById(R.id.tv_update_later);
        tv_update_now.setOnClickListener(this);
        tv_update_later.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons have this listener, so any other view reaching here is the later
        // button.
        if (v == tv_update_now) {
            tv_update_now.setEnabled(false);
            tv_update_later.setEnabled(false);
            // Back cannot dismiss the dialog while the worker runs, and both buttons are disabled
            // so a second tap cannot start a parallel download into the same file.
            setCancelable(false);
            tv_update_progress.setVisibility(View.VISIBLE);
            tv_update_progress.setText("正在下载 0%");
            download();
        } else {
            dismiss();
        }
    }

    //后台线程下载安装包到应用自己的下载目录
    private void download() {
        final String url = downloadPath.startsWith("http") ? downloadPath : NetworkConstants.IMG_SERVE + downloadPath;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so the package
            // falls back to the internal cache.
            dir = context.getCacheDir();
        }
        // FileOutputStream truncates an existing file of this name, so a retry overwrites a
        // partial earlier download.
        final File apk = new File(dir, "update_" + versionName + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Any code other than 200 goes to the catch block, the same as a network
                    // error.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new Exception("HTTP " + connection.getResponseCode());
                    }
                    // This is -1 when the server sends no length; the progress check then never
                    // fires and the text stays at 0%.
                    int total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    try {
                        OutputStream out = new FileOutputStream(apk);
                        try {
                            byte[] buffer = new byte[8192];
                            int read, done = 0, shown = 0;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                // Long arithmetic avoids int overflow once done passes about 21
                                // MB. Example: total 2,000,000 and done 20,000 gives 1 > 0, so 1%
                                // is posted; later reads that stay under 2% post nothing, which
                                // keeps the posts to about 100 at most.
                                if (total > 0 && done * 100L / total > shown) {
                                    shown = (int) (done * 100L / total);
                                    showProgress(shown);
                                }
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        in.close();
                    }
                    // Reached only after both streams are closed, so the installer sees the
                    // complete file.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            install(apk);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_update_progress.setText("下载失败，请稍后重试");
                            tv_update_now.setEnabled(true);
                            tv_update_later.setEnabled(true);
                            setCancelable(true);
                        }
                    });
                } finally {
                    // Runs on success and on failure alike.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    private void showProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                tv_update_progress.setText("正在下载 " + percent + "%");
            }
        });
    }

    //交给系统的安装程序；7.0起文件须经FileProvider（authority为包名+".fileprovider"）给出
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared for this package; otherwise
                // getUriForFile throws IllegalArgumentException, which the catch below turns into
                // a toast.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                // Lets the installer read the file behind the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "无法打开安装程序", Toast.LENGTH_SHORT).show();
        }
    }
}
