/*
 * Checks the cash-out record screen opened from the not-withdrawn screen. Both tests first change
 * the server's cash-outs or accounts. Each then waits until the EmptyLayout state leaves 2 and
 * asserts the state the load ended in: 4 with a filled list, 1 when the firm's account is missing,
 * and 3 when a retry finds no cash-outs.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.next;
import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.utils.DateUtil;
import com.dalritor.firm.view.EmptyLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CashOutRecoderDetailActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@Test
	public void listsTheFirmsCashOutsWithTheirStateAndCard() throws Exception {
		JSONArray cashouts = server.data().getJSONArray("cashouts");
		JSONObject failed = cashouts.getJSONObject(0);
		// One more, paid out, a day later.
		cashouts.put(new JSONObject(failed.toString()).put("id", "2").put("cashout_status", "1").put("cash_money", "100.00")
				.put("create_time", String.valueOf(failed.getLong("create_time") + 24 * 3600 * 1000L)));
		CashOutNoActivity screen = CashOutNoActivityTest.notWithdrawn(WalletFlow.wallet(server));
		screen.findViewById(R.id.withdraw_drawing_layout01).performClick();
		CashOutRecoderDetailActivity records = next(screen, CashOutRecoderDetailActivity.class);
		EmptyLayout state = (EmptyLayout) records.findViewById(R.id.error_layout);
		TestServer.idleUntil(() -> state.getErrorState() != 2);
		assertEquals(4, state.getErrorState());

		ListView list = ((PullToRefreshListView) records.findViewById(R.id.listview)).getRefreshableView();
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// The newer, paid record comes first, so the list runs newest first and the older failed
		// one sits at offset 1.
		View paid = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("已提现", text(paid, R.id.cashout_status));
		View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
		// Dates here use DateUtil.dateFormatYMDPoint, not the YMD format of the wallet's rows.
		assertEquals(new SimpleDateFormat(DateUtil.dateFormatYMDPoint).format(new Date(failed.getLong("create_time"))),
				text(row, R.id.cashout_date));
		assertEquals("￥100.00元", text(row, R.id.cashout_amount));
		assertEquals("提现失败", text(row, R.id.cashout_status));
		// Only the last four digits are shown, after three masked groups, unlike the card list's
		// first-and-last pattern.
		assertEquals("**** **** **** 3456", text(row, R.id.cashout_bank_num));
		assertEquals("中国工商银行", text(row, R.id.cashout_bank_info));
		// estimated_time is stored as three parts split by dashes. A value a-b-c is shown as
		// a年b月c日.
		String[] expected = failed.getString("estimated_time").split("-");
		assertEquals(expected[0] + "年" + expected[1] + "月" + expected[2] + "日", text(row, R.id.cashout_expect_date));
	}

	@Test
	public void noCashOutsShowsNoDataAndAFailedLoadIsRetried() throws Exception {
		// No cash-outs are left. The account is removed only after the wallet has loaded, so only
		// the record request fails.
		server.data().put("cashouts", new JSONArray());
		CashOutNoActivity screen = CashOutNoActivityTest.notWithdrawn(WalletFlow.wallet(server));
		JSONArray accounts = server.data().getJSONArray("accounts");
		JSONObject owner = accounts.getJSONObject(0);
		accounts.remove(0);
		screen.findViewById(R.id.withdraw_drawing_layout01).performClick();
		CashOutRecoderDetailActivity records = next(screen, CashOutRecoderDetailActivity.class);
		EmptyLayout state = (EmptyLayout) records.findViewById(R.id.error_layout);
		TestServer.idleUntil(() -> state.getErrorState() != 2);
		assertEquals(1, state.getErrorState());

		// Putting the account back and tapping the error layout reloads. With no cash-outs the
		// state settles at 3 rather than 4.
		accounts.put(owner);
		state.findViewById(R.id.pageerrLayout).performClick();
		TestServer.idleUntil(() -> state.getErrorState() != 2);
		assertEquals(3, state.getErrorState());
	}
}
