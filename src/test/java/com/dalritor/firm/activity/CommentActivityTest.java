/*
 * Builds the review screen directly with a DishInfoList extra and checks its rows against the
 * reviews the server holds for goods id 1. Adapter access and the expected review list both come
 * from BusCommentActivityTest's helpers. The test waits until the adapter has any row. It then
 * requires the same count and, row by row in the same order, the decoded user name and content.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.adapter.ListBaseAdapter;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.ApprReviewInfoList;
import com.dalritor.firm.bean.DishInfoList;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** One goods item's reviews; nothing starts this screen, so it is started with the dish it reads. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

	@Test
	public void aGoodsItemsReviewsAreListed() throws Exception {
		StandInServer server = TestServer.start();
		Shop.loggedIn(server, 1);
		DishInfoList dish = new DishInfoList();
		// Only id and c_firm_id are set. Id "1" is reused below to pick the expected reviews.
		dish.id = "1";
		dish.c_firm_id = "100";
		CommentActivity screen = Robolectric.buildActivity(CommentActivity.class,
				new Intent(CustomApplication.context, CommentActivity.class).putExtra("dishInfo", dish)).setup().get();
		ListBaseAdapter<ApprReviewInfoList> rows = BusCommentActivityTest.rows(screen);
		// Loading is asynchronous. Waiting for a first row keeps the count check from running
		// against an empty adapter.
		TestServer.idleUntil(() -> rows.getDataSize() > 0);

		List<JSONObject> expected = BusCommentActivityTest.reviews(server, "1");
		assertEquals(expected.size(), rows.getDataSize());
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
		for (int i = 0; i < expected.size(); i++) {
			// Positions go straight to the adapter without any header offset, so i is the review
			// index.
			View row = rows.getView(i, null, list);
			assertEquals(URLDecoder.decode(expected.get(i).getString("user_name"), "UTF-8"),
					((TextView) row.findViewById(R.id.tv_show_name)).getText().toString());
			assertEquals(URLDecoder.decode(expected.get(i).getString("content"), "UTF-8"),
					((TextView) row.findViewById(R.id.tv_show_content)).getText().toString());
		}
		assertEquals("评论", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());
	}
}
