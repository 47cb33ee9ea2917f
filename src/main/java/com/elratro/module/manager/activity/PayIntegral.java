/*
 * Lets the user enter a whole number, checks it, and sends it with the "id" intent extra through
 * ManageModule.addAdDay while a loading dialog shows. Success and failure both dismiss that
 * dialog, show a message and close the screen.
 */
package com.elratro.module.manager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.manageModule.ManageModule;
import com.elratro.common.utils.ProgressDialogUtil;
import com.elratro.common.utils.StringUtils;

public class PayIntegral extends BaseActivity {
    /**
     * Tag for the only request; the handlers below do not check it.
     */
    public static final int ADD_PEACH_NUM = 0;
    private RelativeLayout rl_back;
    private ImageView tv_img;
    private EditText et_num;
    private TextView tv_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_integral);
        initView();
    }

    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_img = (ImageView) findViewById(R.id.tv_img);
        tv_img.setImageResource(R.drawable.community_merchants_pay_time);
        et_num = (EditText) findViewById(R.id.et_num);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is checked twice: empty text gets one message, and a parsed
                // value below 1, such as "0", gets another.
                if (StringUtils.isEmpty(et_num.getText().toString().trim())) {
                    showText("增加时限不能为空");
                } else {
                    if (Integer.parseInt(et_num.getText().toString().trim()) < 1) {
                        showText("时限不能小于1");
                    } else {
                        ProgressDialogUtil.showLoading(PayIntegral.this);
                        // The trimmed text is sent as typed, so " 5 " goes out as "5".
                        ManageModule.getInstance().addAdDay(new ResultHandler(ADD_PEACH_NUM), getIntent().getStringExtra("id"), et_num.getText().toString().trim());

                    }
                }


            }
        });
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        showText("增加成功");
        ProgressDialogUtil.dismiss(PayIntegral.this);
        finish();
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        // A failure also closes the screen, so a retry means opening it again.
        super.failedHandle(obj, netNum);
        ProgressDialogUtil.dismiss(PayIntegral.this);
        showText("增加不成功，请重试");
        finish();
    }
}
