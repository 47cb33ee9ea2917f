/*
 * Keeps one shared loading dialog in a static field; showing a new one first dismisses the
 * previous one, so at most one is open at a time.
 */
package com.elratro.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

//加载中的对话框
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void showLoading(Context context) {
        dismiss(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
