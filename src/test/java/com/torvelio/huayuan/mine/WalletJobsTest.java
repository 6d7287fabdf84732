/*
 * Exercises the wallet screens reached from the balance screen: recharge, amount entry, bank cards
 * and withdrawal. Each test runs against a fresh MallServer with the 13800138000 account logged in
 * beforehand. That account starts at 500.00 with one bank card, and the tests check both the
 * screens and the server's users, bank_cards and withdrawals tables. Alipay outcomes come from the
 * answer set on PayTask, which stop clears after each test. Screens started for a result are
 * driven by pickFor, which hands the picker's result back to the caller by hand.
 */
package com.torvelio.huayuan.mine;

import static com.torvelio.huayuan.Screens.text;
import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.logIn;
import static com.torvelio.huayuan.Screens.next;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.type;
import static com.torvelio.huayuan.Screens.waitForToast;
import static com.torvelio.huayuan.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.MyBankInfoBean;

import de.greenrobot.event.EventBus;
import mallserver.MallServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The balance, recharge, bank cards and withdrawal, from the balance screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Assigned in startServer; read for balances, SMS codes and table sizes.
     */
    private MallServer server;

    @Before
    public void startServer() {
        server = startApp();
        // Every test therefore begins logged in as the seeded account.
        logIn("13800138000", "123456");
    }

    @After
    public void stop() {
        // Clears any stubbed Alipay answer, so one test's answer does not carry into the next.
        PayTask.setAnswer(null);
    }

    /** The balance screen as MineFragment opens it, once the server's answer shows. */
    private static MineBalanceActivity balance(String shown) {
        MineBalanceActivity balance = Robolectric.setupActivity(MineBalanceActivity.class);
        // Returns only once the balance label equals shown, i.e. after the server's answer has
        // arrived.
        waitUntil(() -> shown.equals(text(balance, R.id.balance_tv_yue)));
        return balance;
    }

    /** A screen that the balance screen opens from one of its rows. */
    private <T extends Activity> T fromBalance(int row) {
        // Always waits for 500.00 first, so it only works while the seeded balance is unchanged.
        MineBalanceActivity balance = balance("500.00");
        tap(balance, row);
        return next(balance);
    }

    private static void pick(Activity a, int list, int position) {
        AdapterView<?> items = a.findViewById(list);
        // Waits until the adapter has enough rows; performItemClick with a null view still runs
        // the item listener.
        waitUntil(() -> items.getCount() > position);
        items.performItemClick(null, position, items.getItemIdAtPosition(position));
    }

    /** Follows a screen started for a result, picks a row there, and hands the result back. */
    private static void pickFor(Activity caller, int list, int position) {
        // Peeked, not removed, so next can still open the picker; the intent is kept for
        // receiveResult.
        Intent started = shadowOf(caller).peekNextStartedActivityForResult().intent;
        Activity picker = next(caller);
        pick(picker, list, position);
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private String balanceHeld() {
        // Reads the balance from the first users row, which the tests compare with the logged-in
        // account's expected amount.
        return server.rows("users").get(0).getAsJsonObject().get("balance").getAsString();
    }

    @Test
    public void balanceShowsWhatTheServerHolds() {
        MineBalanceActivity balance = balance("500.00");
        assertEquals("1张", text(balance, R.id.balance_tv_bankcardnumber));
    }

    @Test
    public void rechargeWithAlipayRaisesTheBalance() {
        // Stubs the Alipay result before the screen opens, so the payment below completes as paid.
        PayTask.setAnswer(Collections.singletonMap("resultStatus", "9000"));
        MineRechargeActivity recharge = fromBalance(R.id.balance_ll_cz);
        tap(recharge, R.id.recharge_tv_sure);
        // An empty amount is refused at once.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // Picking grid position 1 fills the amount field with 100.
        pick(recharge, R.id.mine_recharge_grid, 1);
        assertEquals("100", text(recharge, R.id.recharge_et_price));
        // Selects Alipay; without it the default method is the one the next test sees refused.
        recharge.findViewById(R.id.recharge_rt_zfbzf).performClick();
        tap(recharge, R.id.recharge_tv_sure);
        waitUntil(recharge::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // 500.00 plus 100 gives the stored 600.00, and a fresh balance screen must show it too.
        assertEquals("600.00", balanceHeld());
        balance("600.00");
    }

    @Test
    public void theAmountKeepsTwoDecimalsAndTypingReplacesTheSelection() {
        MineRechargeActivity recharge = fromBalance(R.id.balance_ll_cz);
        type(recharge, R.id.recharge_et_price, "50.5");
        Editable price = ((TextView) recharge.findViewById(R.id.recharge_et_price)).getEditableText();
        // The amount filter rejects "1.2" entirely, leaving 50.5; inserting 5 gives 50.55, and
        // replacing 50 with 8 gives 8.55.
        price.insert(4, "1.2");
        price.insert(4, "5");
        price.replace(0, 2, "8");
        assertEquals("8.55", price.toString());
    }

    @Test
    public void rechargeEndsAtTheMissingWeChatOrAnUnpaidAlipay() {
        MineRechargeActivity recharge = fromBalance(R.id.balance_ll_cz);
        type(recharge, R.id.recharge_et_price, "50");
        tap(recharge, R.id.recharge_tv_sure);
        // The default method ends at the missing-client toast.
        waitForToast("请先安装微信客户端");
        recharge.findViewById(R.id.recharge_rt_zfbzf).performClick();
        tap(recharge, R.id.recharge_tv_sure);
        // With no PayTask answer set, Alipay ends in the cancel toast; the screen stays open and
        // the balance is untouched.
        waitForToast("支付取消");
        assertFalse(recharge.isFinishing());
        assertEquals("500.00", balanceHeld());
    }

    @Test
    public void addABankCardWithAnSmsCode() {
        MyBankCardActivity cards = fromBalance(R.id.mine_balance_ll_yhk);
        ListView list = cards.findViewById(R.id.mybankcard_list);
        // The seeded card is the only row at first.
        waitUntil(() -> list.getCount() == 1);
        tap(cards, R.id.bankcard_tv_tjyhk);
        AddBankCardActivity add = next(cards);
        tap(add, R.id.addbankcard_ll_xzyh);
        // Picks the first bank in the picker and returns it to the add screen.
        pickFor(add, R.id.select_bank_card_list, 0);
        assertEquals("工商银行", text(add, R.id.select_bank_tv));
        type(add, R.id.add_bankcard_et_name, "王小花");
        type(add, R.id.add_bankcard_et_banknumber, "6222020200001234562");
        type(add, R.id.add_bankcard_et_phonenumber, "13800138000");
        tap(add, R.id.add_bankcard_tv_xyb);
        Activity code = next(add);
        tap(code, R.id.acquiring_code_tv_hqyzm);
        waitUntil(() -> server.smsCode("13800138000") != null);
        type(code, R.id.acquiring_code_et_code, "000000");
        tap(code, R.id.acquiring_code_tv_qd);
        // A wrong code is refused before the issued one is typed.
        waitForToast("验证码错误");
        type(code, R.id.acquiring_code_et_code, server.smsCode("13800138000"));
        tap(code, R.id.acquiring_code_tv_qd);
        waitUntil(code::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The card list refreshes with the new card after the seeded one, at position 1.
        waitUntil(() -> list.getCount() == 2);
        assertEquals("工商银行", ((MyBankInfoBean) list.getItemAtPosition(1)).getBank_name());
    }

    @Test
    public void unbindTheLastBankCard() {
        MyBankCardActivity cards = fromBalance(R.id.mine_balance_ll_yhk);
        ListView list = cards.findViewById(R.id.mybankcard_list);
        // getChildCount counts laid-out rows, which is needed because a view inside the first row
        // is clicked directly.
        waitUntil(() -> list.getChildCount() == 1);
        tap(cards, R.id.tv_right);
        list.getChildAt(0).findViewById(R.id.item_bankcard_tv_jcbd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commdialog_tv_accpet).performClick();
        // Removing the last card shows the empty view and empties the bank_cards table.
        waitUntil(() -> cards.findViewById(R.id.mybankcard_null_ll).getVisibility() == View.VISIBLE);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.rows("bank_cards").size());
    }

    @Test
    public void withdrawToACardAndSeeTheRecord() {
        CashWithdrawalActivity withdraw = fromBalance(R.id.balance_ll_tx);
        // The withdrawable maximum equals the whole 500.00 balance.
        waitUntil(() -> "500.00".equals(text(withdraw, R.id.cashwithdrawal_tv_max_txmoney)));
        type(withdraw, R.id.cashwithdrawal_sr_et_jine, "100");
        tap(withdraw, R.id.cashwithdrawal_tv_qd);
        // A card is required, and this is checked before any request.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        tap(withdraw, R.id.cashwithdrawal_ll_xzyh);
        pickFor(withdraw, R.id.mybankcard_list, 0);
        // The label joins the bank name with the card's last four digits.
        assertEquals("建设银行(6545)", text(withdraw, R.id.cashwithdrawal_tv_yinhang));
        tap(withdraw, R.id.cashwithdrawal_tv_qd);
        // The confirmation sheet is a popup window that appears only after the server answers.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("100.00元", ((TextView) sheet.findViewById(R.id.dialog_cash_with_tv_tx_price)).getText().toString());
        assertEquals("1.00元", ((TextView) sheet.findViewById(R.id.dialog_cash_with_tv_fw_price)).getText().toString());
        // 100.00 asked, 1.00 fee, 99.00 received; the balance still drops by the full 100.00, to
        // 400.00.
        assertEquals("99.00元", ((TextView) sheet.findViewById(R.id.dialog_cash_with_tv_sj_price)).getText().toString());
        sheet.findViewById(R.id.dialog_cash_with_tv_jx_zh).performClick();
        waitUntil(withdraw::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("400.00", balanceHeld());

        MineBalanceActivity balance = balance("400.00");
        tap(balance, R.id.balance_tv_txjl);
        Activity records = next(balance);
        ListView list = records.findViewById(R.id.withdrawal_record_list);
        waitUntil(() -> list.getChildCount() == 1);
        // The single withdrawal record names the same card and shows the amount as negative.
        assertEquals("提现到建设银行(6545)", ((TextView) list.getChildAt(0).findViewById(R.id.item_tcjl_tv_title)).getText().toString());
        assertEquals("-100.00", ((TextView) list.getChildAt(0).findViewById(R.id.item_tcjl_tv_money)).getText().toString());
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() {
        CashWithdrawalActivity withdraw = fromBalance(R.id.balance_ll_tx);
        tap(withdraw, R.id.cashwithdrawal_ll_xzyh);
        pickFor(withdraw, R.id.mybankcard_list, 0);
        type(withdraw, R.id.cashwithdrawal_sr_et_jine, "600");
        tap(withdraw, R.id.cashwithdrawal_tv_qd);
        // 600 is more than the 500.00 balance, so it is refused with no confirmation sheet, no
        // balance change and no withdrawals row.
        waitForToast("提现金额超出可提现余额");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("500.00", balanceHeld());
        assertEquals(0, server.rows("withdrawals").size());
    }
}
