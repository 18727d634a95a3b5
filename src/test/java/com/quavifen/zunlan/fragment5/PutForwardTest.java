/*
 * Drives the withdrawal screen against the backend. The starting balance is read from the
 * user-info API and handed to the screen as the "gold" extra. Three withdrawals are then submitted
 * on the same screen. The first two must be refused, leaving the balance and the open screen
 * untouched. The third withdraws 100, after which the screen closes and the server balance is
 * exactly 100 lower, so the owner account needs a balance of at least 100.
 */
package com.quavifen.zunlan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.TestSupport;
import com.quavifen.zunlan.TestUsers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing part of the balance to an Alipay account. */
@RunWith(RobolectricTestRunner.class)
public class PutForwardTest {

    @After
    public void tearDown() {
        MeBackend.release();
    }

    private static double balance(String key) {
        // Reads the balance from the server's myindex data rather than from the screen, so the
        // assertions check what was actually stored.
        return MeBackend.act("api_myuserinfo", "act", "myindex", "userkey", key).getAsJsonObject("data").get("balance").getAsDouble();
    }

    /**
     * Fills in the amount and account, taps submit, and waits until the expected text is the
     * latest toast.
     */
    private static void withdraw(PutForwardActivity screen, String money, String account, final String toast) {
        ((EditText) screen.findViewById(R.id.et_num)).setText(money);
        ((EditText) screen.findViewById(R.id.et_name)).setText(account);
        TestSupport.click(screen.findViewById(R.id.tv_click));
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withdrawPartOfTheBalanceRefusedOverItOrWithoutAnAccount() {
        String key = MeBackend.userkey(TestUsers.OWNER);
        double before = balance(key);
        TestSupport.signIn(TestUsers.OWNER, TestUsers.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PutForwardActivity.class);
        // The balance goes in as a string, and the same String.valueOf form is what tv_gold is
        // expected to show.
        intent.putExtra("gold", String.valueOf(before));
        PutForwardActivity screen = MeBackend.open(PutForwardActivity.class, intent).get();
        assertEquals(String.valueOf(before), ((TextView) screen.findViewById(R.id.tv_gold)).getText().toString());

        // An empty account is refused with the account prompt even though the amount of 100 is
        // otherwise valid.
        withdraw(screen, "100", "", "请填写支付宝账号");
        // before + 1 is always just over the balance (250.0 becomes 251.0), so this hits the
        // insufficient-balance refusal with a valid account filled in.
        withdraw(screen, String.valueOf(before + 1), "zhangsan@example.com", "余额不足");
        assertFalse(screen.isFinishing());
        // Neither refusal may touch the server balance; the 0.001 delta absorbs double rounding.
        assertEquals(before, balance(key), 0.001);

        withdraw(screen, "100", "zhangsan@example.com", "提现成功，预计1-3个工作日到账");
        // The test waits for the screen to finish as well as for the toast before reading the
        // reduced balance.
        TestSupport.waitFor(screen::isFinishing);
        assertEquals(before - 100, balance(key), 0.001);
    }
}
