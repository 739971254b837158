/*
 * Tests of the employee list, together with static helpers that the add and edit tests reuse. open
 * signs in, taps the home tile and waits for a given number of rows. rows renders each row through
 * the adapter into "name|job|mobile|age|ID card". edit taps the edit area of the row for a given
 * mobile. The helpers read the activity's mAdapter and actualListView fields directly.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusEmployeeInfoListActivityTest {
	private StandInServer server;
	private ActivityController<BusEmployeeInfoListActivity> list;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		if (list != null) {
			list.destroy(); // leaves the EventBus
		}
	}

	/** The employee list opened from the home tile, loaded. */
	static ActivityController<BusEmployeeInfoListActivity> open(String mobile, int rows) throws Exception {
		// Signs in with the shared password "123456" and opens the list from the employee-manager
		// tile.
		ActivityController<BusEmployeeInfoListActivity> list =
				SignIn.open(SignIn.main(mobile, "123456"), R.id.main_employee_manager, BusEmployeeInfoListActivity.class);
		waitForRows(list.get(), rows);
		return list;
	}

	static void waitForRows(BusEmployeeInfoListActivity activity, int rows) throws Exception {
		TestServer.idleUntil(() -> activity.mAdapter.getDataSize() == rows);
		assertEquals(rows, activity.mAdapter.getDataSize());
	}

	/** Each row as shown: "name|job|mobile|age|ID card". */
	static List<String> rows(BusEmployeeInfoListActivity activity) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < activity.mAdapter.getDataSize(); i++) {
			// Each row is freshly built with no view to reuse, so its text reflects the current
			// data.
			View row = activity.mAdapter.getView(i, null, activity.actualListView);
			StringBuilder text = new StringBuilder();
			for (int id : new int[] {R.id.bus_employee_name, R.id.bus_employee_job, R.id.bus_employee_moblie,
					R.id.bus_employee_age, R.id.bus_employee_id_card}) {
				// The separator goes only between fields, so an empty ID card leaves a trailing
				// "|".
				text.append(text.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
			}
			rows.add(text.toString());
		}
		return rows;
	}

	/** Taps the edit area of the row showing this mobile. */
	static void edit(BusEmployeeInfoListActivity activity, String mobile) {
		// Every row whose mobile matches is tapped. The loop does not stop at the first match.
		for (int i = 0; i < activity.mAdapter.getDataSize(); i++) {
			if (activity.mAdapter.getItem(i).mobile.equals(mobile)) {
				activity.mAdapter.getView(i, null, activity.actualListView).findViewById(R.id.bus_employee_layout_edit).performClick();
			}
		}
	}

	@Test
	public void listsTheFirmsStaffNewestFirstAndReloadsOnTheEvent() throws Exception {
		list = open("13800000001", 2);
		BusEmployeeInfoListActivity activity = list.get();
		assertEquals("店员信息", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
		// The clerk, the newer account, is listed before the owner.
		assertEquals(List.of("李四|店员|13800000002|24|", "张三|店长|13800000001|35|"), rows(activity));

		JSONObject clerk = server.data().getJSONArray("accounts").getJSONObject(1);
		// The server keeps the job encoded, so it is changed in encoded form.
		clerk.put("post", CommUtils.encode("收银员"));
		// First a string other than the screen's name is posted, then the screen's name. The test
		// waits for the reload that follows.
		EventBus.getDefault().post("SomethingElse");
		EventBus.getDefault().post("BusEmployeeInfoListActivity");
		TestServer.idleUntil(() -> rows(activity).get(0).contains("收银员"));
		assertEquals("李四|收银员|13800000002|24|", rows(activity).get(0));
	}

	@Test
	public void addAndEditAreRefusedWithoutTheRightAndOnTheOwnRow() throws Exception {
		// A clerk without the operator right is refused both adding and editing, with the same
		// toast.
		list = open("13800000002", 2); // a clerk: is_operation "0"
		Shop.tap(list.get().findViewById(R.id.titleSave));
		assertEquals("您没有操作权限，请联系您的管理员", ShadowToast.getTextOfLatestToast());
		edit(list.get(), "13800000001");
		// Two toasts were shown, one for each refused tap, and no screen was started.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("您没有操作权限，请联系您的管理员", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list.get()).getNextStartedActivity());
		// The clerk's list is destroyed before it is reopened as the owner.
		list.destroy();

		list = open("13800000001", 2);
		edit(list.get(), "13800000001");
		// The owner may edit others but not their own row.
		assertEquals("不能修改自己的信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list.get()).getNextStartedActivity());
	}
}
