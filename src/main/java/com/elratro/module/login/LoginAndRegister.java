/*
 * Shows two buttons that open Login or Register, and closes itself once a token exists. onResume
 * runs on first display and again on return from either screen, so a token saved by either one
 * makes this screen finish without further input.
 */
package com.elratro.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.BaseActivity;

/**
 * 未登录时的入口：选择登录或注册
 */
public class LoginAndRegister extends BaseActivity implements View.OnClickListener {
    private Button btn_login, btn_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_and_register);
        setTitleImg(0, "登录注册", 0);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_register = (Button) findViewById(R.id.btn_register);
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从登录或注册回来时已经有了token，入口页也就不需要了
        if (!TextUtils.isEmpty(App.getInstance().getToken())) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the two buttons match no case and do nothing.
        switch (v.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(this, Login.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, Register.class));
                break;
        }
    }
}
