/*
 * Shows the splash layout, finishes as soon as it resumes, then calls Welcome.instance.refresh(),
 * which requires Welcome.instance to be non-null then.
 */
package com.elratro.module.splash;

import android.os.Bundle;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;

public class TransferLocation extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_transfer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        finish();
        Welcome.instance.refresh();
    }
}
