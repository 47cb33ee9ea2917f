/*
 * Shows a title-less confirm dialog from the dialog_common layout, with a title, a message and two
 * buttons whose labels and handler come from setDialogClick. The setters return the dialog, so
 * calls can be chained before show(). Clicks go to the handler, which receives the dialog and is
 * left to dismiss it; without a handler, either button just dismisses the dialog.
 */
package com.elratro.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elratro.R;

//确认对话框：标题、内容，确定和取消两个按钮
public class DialogCommon extends Dialog implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_ok;
    private TextView tv_cancel;
    private DialogClick dialogClick;

    public interface DialogClick {
        void okClick(DialogCommon dialog);

        void cancelClick(DialogCommon dialog);
    }

    public DialogCommon(Context context) {
        super(context);
        // Must run before setContentView, because requesting a window feature after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        tv_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_message = (TextView) findViewById(R.id.tv_dialog_message);
        tv_ok = (TextView) findViewById(R.id.tv_dialog_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * An overload of Dialog.setTitle(CharSequence), not an override; a CharSequence argument goes
     * to the window title instead, which is not shown because the title feature is off.
     */
    public DialogCommon setTitle(String title) {
        tv_title.setText(title);
        // Setting a title also makes its view visible; without this call, the title view keeps the
        // visibility given in the layout.
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogCommon setMessage(String message) {
        tv_message.setText(message);
        return this;
    }

    public DialogCommon setDialogClick(String ok, String cancel, DialogClick dialogClick) {
        tv_ok.setText(ok);
        tv_cancel.setText(cancel);
        this.dialogClick = dialogClick;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (dialogClick == null) {
            dismiss();
        } else if (v == tv_ok) {
            // The handler receives the dialog and has to dismiss it itself; this path does not
            // close it.
            dialogClick.okClick(this);
        } else {
            // Any click that is not on the OK view counts as cancel; only the two buttons have
            // this listener, so that means the cancel button.
            dialogClick.cancelClick(this);
        }
    }
}
