/*
 * Takes a withdrawal amount and submits it through FindModule.withdrawals. The current balance
 * arrives as the "money" string extra from FragmentIncome, and each amount is checked against it
 * before any request goes out. Confirm is hidden while a request is in flight. On success, the
 * activity sets FragmentIncome's static ifLogin and volleyMessage so the income screen reloads and
 * shows the result when it resumes, then finishes. On failure, it shows the error message and
 * shows confirm again two seconds later.
 */
package com.elratro.module.theAgriculturalUnion.income.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.data.mode.findModule.FindModule;
import com.elratro.common.data.volley.VolleyError;
import com.elratro.module.theAgriculturalUnion.income.FragmentIncome;

public class WithdrawCash extends BaseActivity {
    private Button cancel;
    private Button confirm;

    /**
     * Request code given to ResultHandler and returned as netNum in successHandle.
     */
    public static final int TX_MONEY=0;
    private EditText tx_money;

    public static WithdrawCash instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;

        setContentView(R.layout.withdraw_cash);


        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of spaces counts as blank, because the text is trimmed first.
                if(tx_money.getText().toString().trim().length()==0){
                    showText("请输入提现金额");
                    return;
                }

                // An amount above the balance is rejected, and an amount equal to it is allowed.
                // Input that is not a number gets the same prompt as blank input.
                double amount;
                try {
                    amount=Double.parseDouble(tx_money.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showText("请输入提现金额");
                    return;
                }
                // The balance extra is parsed on each tap. With a balance of "100", an entry of
                // 100.01 is rejected.
                if(amount>Double.parseDouble(getIntent().getStringExtra("money"))){
                    showText("提现金额不足");
                    return;
                }
                // Hiding confirm stops a second tap from sending another withdrawal before this
                // one answers.
                confirm.setVisibility(View.GONE);

                // Sends the trimmed text rather than the parsed number, so "5" is sent as "5" and
                // not as "5.0".
                FindModule.getInstance().withdrawals(new ResultHandler(TX_MONEY),tx_money.getText().toString().trim());

            }
        });
    }

    private void initView() {
        tx_money= (EditText) findViewById(R.id.tx_money);
        cancel= (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirm= (Button) findViewById(R.id.confirm);
        confirm.setVisibility(View.VISIBLE);
    }

    @Override
    protected void successHandle(Object obj, int netNum) throws Exception {
        super.successHandle(obj, netNum);
        switch (netNum){
            case TX_MONEY:
                // ifLogin makes FragmentIncome reload page 1 on its next resume, and volleyMessage
                // is shown there once.
                FragmentIncome.ifLogin=1;
                FragmentIncome.volleyMessage="提现成功";
                finish();
                break;
        }
    }

    @Override
    protected void failedHandle(Object obj, int netNum) {
        super.failedHandle(obj, netNum);
        VolleyError volleyError=(VolleyError) obj;
        showText(volleyError.getMessage());

        // After 2000 ms, confirm becomes visible again so the user can retry. The catch only
        // prints any exception raised there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                   confirm.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);


    }
}
