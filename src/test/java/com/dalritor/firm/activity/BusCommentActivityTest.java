/*
 * Tests the store review list. reviews() builds the expected rows straight from the server data,
 * and rows() digs the list's own adapter out from under its wrappers. The test opens the screen
 * from the home tile and waits for the first page of ten. It then compares row contents and order
 * with the expected list, scrolls to the end and checks that the rest loads.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.adapter.ListBaseAdapter;
import com.dalritor.firm.bean.ApprReviewInfoList;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusCommentActivityTest {

	/** The server's reviews of firm 100 (of one dish if given), newest first. */
	static List<JSONObject> reviews(StandInServer server, String dish) throws Exception {
		List<JSONObject> reviews = new ArrayList<>();
		JSONArray all = server.data().getJSONArray("comments");
		for (int i = 0; i < all.length(); i++) {
			JSONObject review = all.getJSONObject(i);
			// Only reviews of firm "100" are kept. When a dish is given, only reviews of that dish
			// are kept.
			if (review.getString("c_firm_id").equals("100") && (dish == null || review.getString("c_dish_info_id").equals(dish))) {
				reviews.add(review);
			}
		}
		// The arguments are swapped in Long.compare to sort newest first. A missing create_time
		// counts as 0, so such reviews sort last.
		reviews.sort((a, b) -> Long.compare(b.optLong("create_time"), a.optLong("create_time")));
		return reviews;
	}

	@SuppressWarnings("unchecked")
	static ListBaseAdapter<ApprReviewInfoList> rows(BaseListActivity<?> screen) {
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
		android.widget.ListAdapter adapter = list.getAdapter();
		// The pull-to-refresh list wraps its adapter, possibly more than once, so the loop unwraps
		// until it reaches the ListBaseAdapter.
		while (adapter instanceof android.widget.WrapperListAdapter) {
			adapter = ((android.widget.WrapperListAdapter) adapter).getWrappedAdapter();
		}
		return (ListBaseAdapter<ApprReviewInfoList>) adapter;
	}

	@Test
	public void storeReviewsAreListedNewestFirstAndMoreLoadAtTheEnd() throws Exception {
		StandInServer server = TestServer.start();
		Shop.loggedIn(server, 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		BusCommentActivity screen = Shop.open(main, main.findViewById(R.id.main_comment), BusCommentActivity.class);
		ListBaseAdapter<ApprReviewInfoList> rows = rows(screen);
		TestServer.idleUntil(() -> rows.getDataSize() > 0);
		List<JSONObject> expected = reviews(server, null);
		// The first page holds ten rows.
		assertEquals(10, rows.getDataSize());

		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
		android.view.View first = rows.getView(0, null, list);
		assertEquals(expected.get(0).getString("mobile"), ((TextView) first.findViewById(R.id.tv_show_name)).getText().toString());
		assertEquals(URLDecoder.decode(expected.get(0).getString("content"), "UTF-8"),
				((TextView) first.findViewById(R.id.tv_show_content)).getText().toString());
		// The stored score is on twice the rating bar's scale, so a score of 9 shows as 4.5 stars.
		assertEquals(expected.get(0).getInt("comment") / 2f, ((RatingBar) first.findViewById(R.id.ratingbar)).getRating(), 0.01);
		assertEquals(expected.get(9).getString("id"), rows.getData().get(9).id);

		// Scrolling to the last row loads the older rest.
		PullToRefreshListView pull = screen.findViewById(R.id.listview);
		// These calls fake a scroll whose last visible item is the last row, then the scroll
		// coming to rest, which starts the load of the next page.
		pull.onScroll(list, 0, rows.getCount(), rows.getCount());
		pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestServer.idleUntil(() -> rows.getDataSize() > 10);
		// After the second page, every review of the firm is listed, still newest first.
		assertEquals(expected.size(), rows.getDataSize());
		assertEquals(expected.get(expected.size() - 1).getString("id"), rows.getData().get(expected.size() - 1).id);
	}
}
