/*
 * Drives the bank-card list screen from the wallet and cash-out screens, against the server that
 * TestServer.start() returns. Each test opens the list from a parent screen and waits through
 * TestServer.idleUntil until the expected number of card rows appears. It then works the rows and
 * the bind form. Results are handed back by hand through Robolectric's shadows, so a parent screen
 * reloads only when a test delivers a result. The assertions check both what the screens show and
 * the JSON the server has stored.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.next;
import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.CommUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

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
public class CashOutBankCardListActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/**
	 * The pull-to-refresh wrapper holds the real ListView. Its adapter count includes header and
	 * footer views, which callers subtract to get the number of cards.
	 */
	private static ListView cards(CashOutBankCardListActivity list) {
		return ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
	}

	/** The card list opened from the screen, waited for until it has shown count cards. */
	private static CashOutBankCardListActivity openCards(Activity from, int count) throws Exception {
		CashOutBankCardListActivity list = next(from, CashOutBankCardListActivity.class);
		// Cards arrive from the server asynchronously, so this polls until rows minus headers and
		// footers equal count. With one card in the server, openCards(wallet, 1) returns once that
		// card is in the adapter.
		TestServer.idleUntil(() -> cards(list).getCount() - cards(list).getHeaderViewsCount() - cards(list).getFooterViewsCount() == count);
		return list;
	}

	private static View card(CashOutBankCardListActivity list, int index) {
		ListView view = cards(list);
		// The index counts cards only. Header views come first in the adapter, so card 0 is at
		// adapter position getHeaderViewsCount().
		return view.getAdapter().getView(view.getHeaderViewsCount() + index, null, view);
	}

	@Test
	public void managingCardsListsDeletesAndBinds() throws Exception {
		CashoutMyMoneyActivtiy wallet = WalletFlow.wallet(server);
		wallet.findViewById(R.id.money_layou02).performClick();
		// The wallet's request intent is kept so that results can be delivered to the wallet later
		// with receiveResult. That call matches a result to its request by this intent.
		Intent opened = shadowOf(wallet).getNextStartedActivityForResult().intent;
		CashOutBankCardListActivity list = openCards(wallet, 1);
		assertEquals("银行卡管理", text(list, R.id.titleText));
		View row = card(list, 0);
		assertEquals("中国工商银行", text(row, R.id.bank_name));
		// The 16-digit number keeps its first and last groups of four and masks the two groups
		// between them.
		assertEquals("6222 **** **** 3456", text(row, R.id.bank_num));
		// Opened from the wallet, the list is in manage mode and each row shows its delete button.
		// The last test shows the select mode.
		assertEquals(View.VISIBLE, row.findViewById(R.id.bank_delete).getVisibility());

		row.findViewById(R.id.bank_delete).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("是否确定删除银行卡", text(confirm.getWindow().getDecorView(), R.id.tv_content));
		// Confirming sends the delete. The toast is the only sign that the answer has come back,
		// so the test waits for it before reading the server data.
		confirm.findViewById(R.id.btn_ok).performClick();
		TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("删除银行卡成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.data().getJSONArray("banks").length());
		// The adapter empties in place, without the screen being reopened.
		assertEquals(0, cards(list).getAdapter().getCount() - cards(list).getHeaderViewsCount() - cards(list).getFooterViewsCount());
		// Each return to the wallet reloads it.
		shadowOf(wallet).receiveResult(opened, Activity.RESULT_CANCELED, null);
		TestServer.idleUntil(() -> "已绑定0张".equals(text(wallet, R.id.money_text05)));
		assertEquals("已绑定0张", text(wallet, R.id.money_text05));

		// Bind a new card: the bank is picked from the type list.
		Shop.tap(list.findViewById(R.id.titleSave));
		CashOutBankcardbindActivity bind = next(list, CashOutBankcardbindActivity.class);
		// pickBank(bind, 1) opens the bank type list, which holds eight banks, and chooses the
		// second. That bank's name then fills et_bank_name.
		assertEquals(8, WalletFlow.pickBank(bind, 1).getAdapter().getCount());
		assertEquals("招商银行", text(bind, R.id.et_bank_name));
		((EditText) bind.findViewById(R.id.et_real_name)).setText("张三");
		((EditText) bind.findViewById(R.id.et_bank_card)).setText("6225880100112233445");
		((EditText) bind.findViewById(R.id.et_bank_detailes)).setText("朝阳支行");
		bind.findViewById(R.id.btn_binding).performClick();
		Dialog done = WalletFlow.dialogAfterRequest();
		assertEquals("您已成功绑定银行卡，现在可以申请提现了！", text(done.getWindow().getDecorView(), R.id.tv_content));
		done.findViewById(R.id.btn_ok).performClick();
		// Closing the success dialog finishes the form with result code 101. The list is handed
		// that code further down.
		assertEquals(101, shadowOf(bind).getResultCode());
		assertTrue(bind.isFinishing());
		// The new card is first in the server array because the only earlier card was deleted
		// above. Names are stored encoded, and bank_account holds the branch typed into
		// et_bank_detailes.
		JSONObject made = server.data().getJSONArray("banks").getJSONObject(0);
		assertEquals("1702", made.getString("type_code"));
		assertEquals("招商银行", CommUtils.decode(made.getString("bank_name")));
		assertEquals("张三", CommUtils.decode(made.getString("real_name")));
		assertEquals("朝阳支行", CommUtils.decode(made.getString("bank_account")));

		// Delivers the form's 101 result to the list's pending request, as the platform would. The
		// list then reloads its cards from the server.
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 101, null);
		TestServer.idleUntil(() -> cards(list).getAdapter().getCount() - cards(list).getHeaderViewsCount() - cards(list).getFooterViewsCount() == 1);
		// A 19-digit number keeps the same pattern with one more masked group: 6225 8801 0011 2233
		// 445 shows as 6225, three masked groups, then 445.
		assertEquals("6225 **** **** **** 445", text(card(list, 0), R.id.bank_num));

		shadowOf(wallet).receiveResult(opened, Activity.RESULT_CANCELED, null);
		TestServer.idleUntil(() -> "已绑定1张".equals(text(wallet, R.id.money_text05)));
		assertEquals("已绑定1张", text(wallet, R.id.money_text05));
	}

	@Test
	public void bindingChecksTheFormBeforeSending() throws Exception {
		CashoutMyMoneyActivtiy wallet = WalletFlow.wallet(server);
		wallet.findViewById(R.id.money_layou02).performClick();
		CashOutBankCardListActivity list = openCards(wallet, 1);
		Shop.tap(list.findViewById(R.id.titleSave));
		CashOutBankcardbindActivity bind = next(list, CashOutBankcardbindActivity.class);

		// Each empty or bad field is reported by a toast, in the order name, card number, card
		// format, bank, branch. Each click stops at the first failing check.
		bind.findViewById(R.id.btn_binding).performClick();
		assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
		((EditText) bind.findViewById(R.id.et_real_name)).setText("张三");
		bind.findViewById(R.id.btn_binding).performClick();
		assertEquals("请输入您的银行卡号", ShadowToast.getTextOfLatestToast());
		// A 15-digit number, a 17-digit number and a 16-character one containing a letter are all
		// refused. The 16-digit number below and the 19-digit one in the first test pass.
		for (String wrong : new String[] {"622202020012345", "62220202001234567", "622202020012345a"}) {
			((EditText) bind.findViewById(R.id.et_bank_card)).setText(wrong);
			bind.findViewById(R.id.btn_binding).performClick();
			assertEquals(wrong, "请检查您的银行卡号是否正确", ShadowToast.getTextOfLatestToast());
		}
		((EditText) bind.findViewById(R.id.et_bank_card)).setText("6222020200999999");
		bind.findViewById(R.id.btn_binding).performClick();
		assertEquals("请选择您的银行名称", ShadowToast.getTextOfLatestToast());
		WalletFlow.pickBank(bind, 1);
		bind.findViewById(R.id.btn_binding).performClick();
		assertEquals("请输入您的开户行", ShadowToast.getTextOfLatestToast());
		// None of the refused clicks reached the server: it still holds the single card it started
		// with.
		assertEquals(1, server.data().getJSONArray("banks").length());

		// The server refuses a card the firm has already bound: the form stays.
		((EditText) bind.findViewById(R.id.et_bank_card)).setText("6222020200123456");
		((EditText) bind.findViewById(R.id.et_bank_detailes)).setText("朝阳支行");
		bind.findViewById(R.id.btn_binding).performClick();
		TestServer.idleUntil(() -> "数据已存在".equals(ShadowToast.getTextOfLatestToast()));
		// The success dialog is the one with tv_content. The latest dialog lacking it shows that
		// the success dialog never opened.
		assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content));
		assertEquals(1, server.data().getJSONArray("banks").length());
		assertFalse(bind.isFinishing());
	}

	@Test
	public void aCardChosenForTheCashOutIsTheOneItGoesTo() throws Exception {
		JSONArray banks = server.data().getJSONArray("banks");
		// Adds a copy of the first card with a new id, bank and number and is_default 0, so the
		// list holds two cards.
		banks.put(new JSONObject(banks.getJSONObject(0).toString()).put("id", "2").put("type_code", "1708")
				.put("bank_name", CommUtils.encode("中国民生银行")).put("bank_card", "6226220100998877665").put("is_default", "0"));
		CashOutNoActivity screen = CashOutNoActivityTest.notWithdrawn(WalletFlow.wallet(server));
		// banksun is "2" here and "1" in CashOutNoActivityTest, where one card is bound; it
		// matches the card count.
		assertEquals("2", CustomApplication.moneyRecordInfo.banksun);
		screen.findViewById(R.id.cashout_btn_apply).performClick();
		CashOutApplyActivity apply = next(screen, CashOutApplyActivity.class);

		apply.findViewById(R.id.withdraw_layout01).performClick();
		Intent opened = shadowOf(apply).getNextStartedActivityForResult().intent;
		CashOutBankCardListActivity list = openCards(apply, 2);
		// Opened from the apply screen, the same list is in select mode. It has a different title,
		// hides the delete buttons and shows numbers unmasked.
		assertEquals("选择银行卡", text(list, R.id.titleText));
		View second = card(list, 1);
		assertEquals("6226220100998877665", text(second, R.id.bank_num));
		assertEquals(View.GONE, second.findViewById(R.id.bank_delete).getVisibility());
		ListView view = cards(list);
		// Clicks adapter position headers + 1, which is the second card, with row id 1. Choosing a
		// card finishes the list at once.
		view.performItemClick(second, view.getHeaderViewsCount() + 1, 1);
		assertTrue(list.isFinishing());

		// The result carries RESULT_CANCELED and no data. So the card the apply screen shows
		// afterwards does not arrive through the result intent.
		shadowOf(apply).receiveResult(opened, Activity.RESULT_CANCELED, null);
		assertEquals("转出到：中国民生银行", text(apply, R.id.withdraw_bank_name));
		// The apply screen shows the whole number in groups of four: 6226220100998877665 becomes
		// 6226 2201 0099 8877 665.
		assertEquals("6226 2201 0099 8877 665", text(apply, R.id.cashout_bank_num));
		((EditText) apply.findViewById(R.id.cashout_amount)).setText("120");
		apply.findViewById(R.id.cashout_btn_apply).performClick();
		WalletFlow.dialogAfterRequest();
		JSONArray cashouts = server.data().getJSONArray("cashouts");
		// The newest cash-out, last in the server array, names card 2, the one chosen in the list,
		// rather than the first card.
		assertEquals("2", cashouts.getJSONObject(cashouts.length() - 1).getString("c_firm_bankcard_id"));
	}
}
