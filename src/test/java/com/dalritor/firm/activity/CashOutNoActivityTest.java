/*
 * Checks the not-withdrawn cash-out screen reached from the wallet: its amounts, today's
 * allowance, the help list loaded from the server, and where its two buttons lead. The static
 * notWithdrawn helper opens that screen from a loaded wallet, and the card list and record tests
 * reuse it. The second test covers applying with no bound card. There the screen offers binding,
 * starts the bind form for a result with a "from" extra, and a successful bind goes straight on to
 * the apply screen.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.next;
import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.CommUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CashOutNoActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/**
	 * Clicks the wallet's money_layou01 entry and returns the screen it starts.
	 */
	static CashOutNoActivity notWithdrawn(CashoutMyMoneyActivtiy wallet) {
		wallet.findViewById(R.id.money_layou01).performClick();
		return next(wallet, CashOutNoActivity.class);
	}

	@Test
	public void showsTheAmountsTodaysAllowanceAndTheHelpAndLeadsOn() throws Exception {
		CashOutNoActivity screen = notWithdrawn(WalletFlow.wallet(server));
		assertEquals("0.00元", text(screen, R.id.cashout_drawing_amount));
		// The usable amount is the server's income at two decimals: setScale(2) turns an income of
		// 350 into 350.00, so the screen shows 350.00元.
		assertEquals(WalletFlow.income(server).setScale(2) + "元", text(screen, R.id.cashout_usable_amount));
		assertEquals("今日可提现1次", text(screen, R.id.cashout_apply_num));
		assertTrue(screen.findViewById(R.id.cashout_btn_apply).isEnabled());

		ListView help = (ListView) screen.findViewById(R.id.cashout_list_question);
		JSONArray seeded = server.data().getJSONArray("helpInfo");
		// The help list fills asynchronously. Its row count must reach the number of helpInfo
		// entries on the server.
		TestServer.idleUntil(() -> help.getAdapter().getCount() == seeded.length());
		JSONObject first = seeded.getJSONObject(0);
		// Each help row shows the decoded title and content on two lines of a single text view.
		assertEquals(CommUtils.decode(first.getString("title")) + "\n" + CommUtils.decode(first.getString("content")),
				text(help.getAdapter().getView(0, null, help), R.id.withdraw_question));

		screen.findViewById(R.id.withdraw_drawing_layout01).performClick();
		next(screen, CashOutRecoderDetailActivity.class);
		screen.findViewById(R.id.cashout_btn_apply).performClick();
		next(screen, CashOutApplyActivity.class);
	}

	@Test
	public void applyingWithNoCardOffersToBindOneAndThenToApply() throws Exception {
		// Emptying banks before the wallet loads makes it report zero bound cards.
		server.data().put("banks", new JSONArray());
		CashoutMyMoneyActivtiy wallet = WalletFlow.wallet(server);
		assertEquals("已绑定0张", text(wallet, R.id.money_text05));
		CashOutNoActivity screen = notWithdrawn(wallet);

		screen.findViewById(R.id.cashout_btn_apply).performClick();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("绑定银行卡后才能申请提现\n是否要绑定银行卡？", text(offer.getWindow().getDecorView(), R.id.tv_content));
		offer.findViewById(R.id.btn_cancel).performClick(); // "去绑定"
		Intent bind = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The bind form is told which screen started it. With this extra set, a successful bind
		// goes on to open the apply screen below.
		assertEquals("CashOutNoActivity", bind.getStringExtra("from"));
		CashOutBankcardbindActivity binding = next(screen, CashOutBankcardbindActivity.class);

		((EditText) binding.findViewById(R.id.et_real_name)).setText("张三");
		((EditText) binding.findViewById(R.id.et_bank_card)).setText("6222020200654321");
		((EditText) binding.findViewById(R.id.et_bank_detailes)).setText("朝阳支行");
		// Index 0 of the bank list is the bank the apply screen names afterwards.
		WalletFlow.pickBank(binding, 0);
		binding.findViewById(R.id.btn_binding).performClick();
		WalletFlow.dialogAfterRequest().findViewById(R.id.btn_ok).performClick();
		assertTrue(binding.isFinishing());
		// The new card is the one to pay out to.
		CashOutApplyActivity apply = next(binding, CashOutApplyActivity.class);
		assertEquals("转出到：中国工商银行", text(apply, R.id.withdraw_bank_name));
		// A 16-digit number is shown grouped by four: 6222020200654321 becomes 6222 0202 0065
		// 4321.
		assertEquals("6222 0202 0065 4321", text(apply, R.id.cashout_bank_num));
		assertEquals("1", CustomApplication.moneyRecordInfo.banksun);
		// The apply screen pays out to the card the server has just created, which is the only one
		// in banks.
		assertEquals(CustomApplication.moneyRecordInfo.c_firm_bankcard_id,
				server.data().getJSONArray("banks").getJSONObject(0).getString("id"));
		assertFalse(apply.isFinishing());
	}
}
