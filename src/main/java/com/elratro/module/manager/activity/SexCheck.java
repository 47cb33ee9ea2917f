/*
 * Lets the user pick one of two rows and returns that row's label to the caller. The incoming
 * "sex" extra only preselects a check mark: "1" marks the first row, "0" the second, and any other
 * value, or a missing extra, looks the same as "1". A tap marks the row, returns RESULT_OK with
 * the label under "sex" and closes the screen. It extends plain Activity, so no BaseActivity
 * helpers apply.
 */
package com.elratro.module.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elratro.R;

public class SexCheck extends Activity implements View.OnClickListener {
    private RelativeLayout userCheckMan;
    private RelativeLayout userCheckGirl;
    private ImageView isChecked;
    private ImageView unChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_sexcheck);
        userCheckMan = (RelativeLayout) findViewById(R.id.user_check_man_layout);
        userCheckMan.setOnClickListener(this);
        userCheckGirl = (RelativeLayout) findViewById(R.id.user_check_girl_layout);
        userCheckGirl.setOnClickListener(this);
        isChecked = (ImageView) findViewById(R.id.sex_is_checked);
        unChecked = (ImageView) findViewById(R.id.sex_unchecked);
        if ("1".equals(getIntent().getStringExtra("sex"))) {
            setSex(0);
        } else if ("0".equals(getIntent().getStringExtra("sex"))) {
            setSex(1);
        } else {
            isChecked.setBackgroundResource(R.drawable.project_pay_check);
            unChecked.setBackgroundResource(R.drawable.project_pay_uncheck);
        }
    }

    @Override
    public void onClick(View v) {
        // The reply carries a text label, not the "1" or "0" code read in onCreate, so callers
        // must read it as text.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.user_check_man_layout:
                setSex(0);
                intent.putExtra("sex", "男");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.user_check_girl_layout:
                setSex(1);
                intent.putExtra("sex", "女");
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 0 puts the check drawable on isChecked and 1 puts it on unChecked, and the other image gets
     * the uncheck drawable; any other value changes nothing.
     */
    private void setSex(int sex) {
        if (sex == 0) {
            isChecked.setBackgroundResource(R.drawable.project_pay_check);
            unChecked.setBackgroundResource(R.drawable.project_pay_uncheck);
        } else if (sex == 1) {
            unChecked.setBackgroundResource(R.drawable.project_pay_check);
            isChecked.setBackgroundResource(R.drawable.project_pay_uncheck);
        }
    }
}
