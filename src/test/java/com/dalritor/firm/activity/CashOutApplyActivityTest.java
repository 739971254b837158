/*
 * Tests the cash-out application screen, reached from the wallet through
 * CashOutNoActivityTest.notWithdrawn and its apply button. It checks the bank and balance shown, a
 * successful application that updates the server's data and the wallet records, the local checks,
 * and a server refusal after the balance dropped elsewhere. The tests compare against
 * WalletFlow.income and expect the seeded cashouts to hold a single record.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.next;
import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CashOutApplyActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	private CashOutApplyActivity apply() throws Exception {
		CashOutNoActivity screen = CashOutNoActivityTest.notWithdrawn(WalletFlow.wallet(server));
		screen.findViewById(R.id.cashout_btn_apply).performClick();
		// next returns the activity started by the screen's click.
		return next(screen, CashOutApplyActivity.class);
	}

	private void submit(CashOutApplyActivity apply, String amount) {
		((EditText) apply.findViewById(R.id.cashout_amount)).setText(amount);
		apply.findViewById(R.id.cashout_btn_apply).performClick();
	}

	@Test
	public void anApplicationLowersTheBalanceAndShowsInTheRecords() throws Exception {
		BigDecimal income = WalletFlow.income(server);
		CashOutApplyActivity apply = apply();
		assertEquals("转出到：中国工商银行", text(apply, R.id.withdraw_bank_name));
		assertEquals("6222 0202 0012 3456", text(apply, R.id.cashout_bank_num));
		// The usable amount is the server's income with two decimals.
		assertEquals("可提现金额：" + income.setScale(2) + "元", text(apply, R.id.cashout_usable_amount));
		// The button is disabled until an amount is typed, and enabled after typing "150".
		assertFalse(apply.findViewById(R.id.cashout_btn_apply).isEnabled());

		submit(apply, "150");
		assertTrue(apply.findViewById(R.id.cashout_btn_apply).isEnabled());
		View done = WalletFlow.dialogAfterRequest().getWindow().getDecorView();
		assertEquals("您已成功申请提现，我们会\n尽快处理您的提现申请", text(done, R.id.tv_content));
		JSONArray cashouts = server.data().getJSONArray("cashouts");
		JSONObject made = cashouts.getJSONObject(cashouts.length() - 1);
		// The server stores the amount with two decimals, status "0", and the bank card shown on
		// the screen.
		assertEquals("150.00", made.getString("cash_money"));
		assertEquals("0", made.getString("cashout_status"));
		assertEquals("1", made.getString("c_firm_bankcard_id"));

		done.findViewById(R.id.btn_ok).performClick();
		assertTrue(apply.isFinishing());
		CashoutMyMoneyActivtiy wallet = next(apply, CashoutMyMoneyActivtiy.class);
		// Two records means the seeded one plus the new one, newest first.
		TestServer.idleUntil(() -> CashoutMyMoneyActivtiyTest.records(wallet).getCount() == 2);
		// The balance left is income minus 150 with two decimals; with an income of 300 it would
		// read "150.00".
		String left = income.subtract(new BigDecimal(150)).setScale(2).toString();
		assertEquals(left + "元", text(wallet, R.id.money_no_draw_money));
		assertEquals("0.00元", text(wallet, R.id.money_drawed_money));
		View newest = CashoutMyMoneyActivtiyTest.record(wallet, 0);
		assertEquals("￥150.00", text(newest, R.id.withdraw_recoder_amount));
		assertEquals("提现中", text(newest, R.id.withdraw_recoder_status));

		// One application a day.
		CashOutNoActivity screen = CashOutNoActivityTest.notWithdrawn(wallet);
		assertEquals("150.00元", text(screen, R.id.cashout_drawing_amount));
		assertEquals(left + "元", text(screen, R.id.cashout_usable_amount));
		// After one application the day's remaining count is 0 and the apply button is disabled.
		assertEquals("今日可提现0次", text(screen, R.id.cashout_apply_num));
		assertFalse(screen.findViewById(R.id.cashout_btn_apply).isEnabled());
	}

	@Test
	public void checksStopAnApplicationBeforeItIsSent() throws Exception {
		CashOutApplyActivity apply = apply();
		submit(apply, "");
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		// More than the usable amount and less than 100 each open a dialog instead of a toast.
		submit(apply, "1000");
		assertEquals("您的可提现金额不足，请确定后再尝试，给您造成不便希望您能谅解",
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
		submit(apply, "99.99");
		assertEquals("提现申请金额最小为100元，给您造成不便希望您能谅解",
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
		// Clearing the bank card id on the shared record makes the card check fail; 120 passes the
		// amount checks, which run before it.
		CustomApplication.moneyRecordInfo.c_firm_bankcard_id = "";
		submit(apply, "120");
		assertEquals("请选择一张您要提现的银行卡", ShadowToast.getTextOfLatestToast());
		// Only the seeded record exists, so none of the four submissions reached the server.
		assertEquals(1, server.data().getJSONArray("cashouts").length());
	}

	@Test
	public void theServerRefusesMoreThanTheFirmHas() throws Exception {
		CashOutApplyActivity apply = apply();
		// Meanwhile a cash-out of most of the money was made elsewhere; the screen still shows the old balance.
		BigDecimal income = WalletFlow.income(server);
		// A copy of the seeded record with id 2, status "1", and an amount 50 below the income
		// leaves 50 available, so a request for 100 exceeds it.
		server.data().getJSONArray("cashouts").put(new JSONObject(server.data().getJSONArray("cashouts").getJSONObject(0).toString())
				.put("id", "2").put("cashout_status", "1").put("cash_money", income.subtract(new BigDecimal(50)).toString()));
		submit(apply, "100");
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		// The closed latest dialog has no tv_content, so it is the waiting dialog and no result
		// dialog followed.
		assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content));
		// The two records are the seeded and the injected ones; the refused request added none,
		// and the screen stays open.
		assertEquals(2, server.data().getJSONArray("cashouts").length());
		assertFalse(apply.isFinishing());
	}
}
