/*
 * Checks the wallet screen's totals, bound-card count and cash-out records, all loaded from the
 * server, plus loading an older page and retrying a failed load. The records and record helpers
 * reach past the pull-to-refresh wrapper and the HeaderViewListAdapter to the adapter holding only
 * records. So their counts and positions ignore the wallet's header.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.utils.DateUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalritor.firm.view.EmptyLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CashoutMyMoneyActivtiyTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** The cash-out records under the wallet's header. */
	static ListAdapter records(CashoutMyMoneyActivtiy wallet) {
		ListView list = ((PullToRefreshListView) wallet.findViewById(R.id.listview)).getRefreshableView();
		// A header on the list makes its adapter a HeaderViewListAdapter. Unwrapping it gives a
		// count of records only.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	static View record(CashoutMyMoneyActivtiy wallet, int position) {
		ListView list = ((PullToRefreshListView) wallet.findViewById(R.id.listview)).getRefreshableView();
		// The position is a record index with no header offset, because it goes to the wrapped
		// adapter.
		return records(wallet).getView(position, null, list);
	}

	@Test
	public void walletShowsWhatTheFirmEarnedAndWithdrewWithItsRecords() throws Exception {
		CashoutMyMoneyActivtiy wallet = WalletFlow.wallet(server);
		// The seed's one cash-out failed: all income is still there, nothing withdrawn.
		JSONObject failed = server.data().getJSONArray("cashouts").getJSONObject(0);
		// cashout_status 2 is the value the row below shows as a failed cash-out, so nothing
		// counts as withdrawn.
		assertEquals("2", failed.getString("cashout_status"));
		assertEquals(WalletFlow.income(server).setScale(2) + "元", text(wallet, R.id.money_no_draw_money));
		assertEquals("0.00元", text(wallet, R.id.money_drawed_money));
		assertEquals("已绑定1张", text(wallet, R.id.money_text05));

		assertEquals(1, records(wallet).getCount());
		View row = record(wallet, 0);
		// Wallet rows use DateUtil.dateFormatYMD and show the amount as ￥100.00, without the 元 the
		// record screen adds.
		assertEquals(new SimpleDateFormat(DateUtil.dateFormatYMD).format(new Date(failed.getLong("create_time"))),
				text(row, R.id.withdraw_recoder_date));
		assertEquals("￥100.00", text(row, R.id.withdraw_recoder_amount));
		assertEquals("提现失败", text(row, R.id.withdraw_recoder_status));

		// Pulling up asks for older records; there are none.
		WalletFlow.pull(wallet.findViewById(R.id.listview), -400);
		TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("已经没有数据了", ShadowToast.getTextOfLatestToast());
		// An empty older page adds nothing and keeps the record already loaded.
		assertEquals(1, records(wallet).getCount());
	}

	@Test
	public void aFailedLoadIsRetriedByTappingTheErrorLayout() throws Exception {
		JSONArray accounts = server.data().getJSONArray("accounts");
		JSONObject owner = accounts.getJSONObject(0);
		// Removing the firm's account before the wallet opens makes its first load fail. State 1
		// is already set when wallet() returns, without any wait.
		accounts.remove(0);
		CashoutMyMoneyActivtiy wallet = WalletFlow.wallet(server);
		EmptyLayout state = (EmptyLayout) wallet.findViewById(R.id.error_layout);
		assertEquals(1, state.getErrorState());

		accounts.put(owner);
		state.findViewById(R.id.pageerrLayout).performClick();
		// A retry that succeeds reaches state 4 and hides the EmptyLayout.
		TestServer.idleUntil(() -> state.getErrorState() == 4);
		assertEquals(View.GONE, state.getVisibility());
		assertEquals("已绑定1张", text(wallet, R.id.money_text05));
		assertTrue(records(wallet).getCount() > 0);
	}
}
