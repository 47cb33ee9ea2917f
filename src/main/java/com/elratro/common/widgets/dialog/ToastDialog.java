/*
 * Shows one line of text in an untitled dialog; the text is stored at construction and only put
 * into the layout's TextView when onCreate runs.
 */
package com.elratro.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.elratro.R;

//一行提示文字的对话框，显示位置和消失时间由调用者决定
public class ToastDialog extends Dialog {
    private String message;

    public ToastDialog(Context context, String message) {
        super(context);
        this.message = message;
        // Must come before the content view is set, so it sits in the constructor, ahead of
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text is set after setContentView because findViewById only finds tv_toast once the
        // layout is inflated.
        setContentView(R.layout.dialog_toast);
        ((TextView) findViewById(R.id.tv_toast)).setText(message);
    }
}
