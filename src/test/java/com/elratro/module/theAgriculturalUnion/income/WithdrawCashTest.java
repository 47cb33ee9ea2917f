/*
 * Robolectric tests of the withdraw screen, which the host starts directly with the balance in the
 * money extra. setUp logs in the farmer and waits for the ￥326.40 balance, so every test begins at
 * MainActivity with that balance in the record of user 2. The tests cover a payout that lowers the
 * shown balance, amounts the screen refuses without sending anything, and a refusal from the
 * server after the stored balance is lowered behind the screen.
 */
package com.elratro.module.theAgriculturalUnion.income;

import android.view.View;

import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;
import com.elratro.module.theAgriculturalUnion.income.activity.WithdrawCash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 提现: WithdrawCash as its opener starts it, with the farmer's balance as "money" (the opener, FragmentIncome, has
 * no host in the code, so the host starts it).
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawCashTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(true, true, true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.logIn("13900139000", "654321");
        host.waitForText("￥326.40");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anAmountUpToTheBalanceIsPaidOut() throws Exception {
        host.start(WithdrawCash.class.getName(), "money=326.40");
        host.waitFor(WithdrawCash.class);
        host.type("tx_money", "100.5");
        host.tapId("confirm");
        host.waitFor(MainActivity.class);
        // 326.40 − 100.5 = 225.90. The new balance shows once the screen has gone back to
        // MainActivity.
        host.waitForText("￥225.90");
    }

    @Test
    public void moreThanTheBalanceOrNothingIsRefusedBeforeAsking() throws Exception {
        host.start(WithdrawCash.class.getName(), "money=326.40");
        WithdrawCash screen = host.waitFor(WithdrawCash.class);
        host.tapId("confirm");
        host.waitForText("请输入提现金额");
        host.type("tx_money", "326.41");
        host.tapId("confirm");
        host.waitForText("提现金额不足");
        // The wait gives any request time to run. The stored money still reading 326.4 shows that
        // no payout was made.
        host.run(1500);
        assertTrue(host.top() == screen);
        assertEquals(View.VISIBLE, host.findId("confirm").getVisibility());
        // The stored number comes back from Gson as 326.4, without the trailing zero.
        assertEquals("326.4", host.backend.store.find("users", "id", "2").get("money").getAsString());
    }

    @Test
    public void aLoneDecimalPointIsAskedForAnAmount() throws Exception {
        host.start(WithdrawCash.class.getName(), "money=326.40");
        WithdrawCash screen = host.waitFor(WithdrawCash.class);
        host.type("tx_money", ".");
        host.tapId("confirm");
        host.waitForText("请输入提现金额");
        assertTrue(host.top() == screen);
    }

    @Test
    public void aRefusalOfTheServerIsShownAndConfirmComesBack() throws Exception {
        host.start(WithdrawCash.class.getName(), "money=326.40");
        host.waitFor(WithdrawCash.class);
        // The balance went down since the opener read it.
        host.backend.store.find("users", "id", "2").addProperty("money", 50.0);
        host.type("tx_money", "100");
        host.tapId("confirm");
        host.waitForText("提现金额超出可提现余额");
        // confirm is hidden while the refusal shows and must become visible again afterwards.
        assertEquals(View.GONE, host.findId("confirm").getVisibility());
        host.run(10000, () -> host.findId("confirm").getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, host.findId("confirm").getVisibility());
    }
}
