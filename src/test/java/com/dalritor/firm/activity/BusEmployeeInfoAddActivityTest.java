/*
 * Tests the add-employee form, opened with the title-bar button of the owner's employee list.
 * setUp signs in as the owner and waits for the two seeded staff rows, and tearDown destroys that
 * list after each test. One test adds an employee, then checks the new list row and the new
 * account, and that the new account can log in. The other walks through the form's refusals in
 * order, a mobile that is already registered, and the confirmation asked when leaving unsaved.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.view.KySwitch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusEmployeeInfoAddActivityTest {
	private StandInServer server;
	private ActivityController<BusEmployeeInfoListActivity> list;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// The owner's mobile is used, and both seeded staff rows must load before each test.
		list = BusEmployeeInfoListActivityTest.open("13800000001", 2);
	}

	@After
	public void tearDown() {
		list.destroy();
	}

	/** The add form, opened with the list's title-bar button. */
	private BusEmployeeInfoAddActivity add() {
		// The tap only asks for the form. Shop.start then launches the activity that was
		// requested.
		Shop.tap(list.get().findViewById(R.id.titleSave));
		return Shop.start(list.get(), BusEmployeeInfoAddActivity.class);
	}

	/**
	 * The parameters follow the form's field order, which the cases table below also uses.
	 */
	private static void fill(BusEmployeeInfoAddActivity activity, String name, String job, String mobile, String idCard, String age) {
		((EditText) activity.findViewById(R.id.bus_employee_name)).setText(name);
		((EditText) activity.findViewById(R.id.bus_employee_job)).setText(job);
		((EditText) activity.findViewById(R.id.bus_employee_moblie)).setText(mobile);
		((EditText) activity.findViewById(R.id.bus_employee_id_card)).setText(idCard);
		((EditText) activity.findViewById(R.id.bus_employee_age)).setText(age);
	}

	private JSONObject account(String mobile) throws Exception {
		return TestServer.find(server, "accounts", "mobile", mobile);
	}

	@Test
	public void addsAnEmployeeWhoAppearsInTheListAndCanLogIn() throws Exception {
		BusEmployeeInfoAddActivity activity = add();
		assertEquals("新增店员", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.bus_employee_btn_delete).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bus_employee_password_hint).getVisibility());
		assertEquals(KySwitch.OFF, ((KySwitch) activity.findViewById(R.id.bus_employee_is_operation)).getValue());

		// The ID card is left empty, and an add with an empty ID card is accepted. That is why the
		// list row later ends with an empty last field.
		fill(activity, "王五", "理货员", "13900000003", "", "30");
		activity.findViewById(R.id.bus_employee_sex_woman).performClick();
		activity.findViewById(R.id.bus_employee_is_login).performClick();
		activity.findViewById(R.id.bus_employee_is_operation).performClick();
		activity.findViewById(R.id.bus_employee_btn_save).performClick();
		// The save is asynchronous, so the test waits until the form finishes.
		TestServer.idleUntil(activity::isFinishing);
		assertEquals("添加店员信息成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());

		// The list reloads with three rows, and the new employee, being newest, comes first.
		BusEmployeeInfoListActivityTest.waitForRows(list.get(), 3);
		assertEquals("王五|理货员|13900000003|30|", BusEmployeeInfoListActivityTest.rows(list.get()).get(0));
		JSONObject account = account("13900000003");
		// Choosing the woman button is stored as gender "2".
		assertEquals("2", account.getString("gender"));
		assertEquals("1", account.getString("courier_is_login"));

		// The new employee logs in with the password the form's hint gives, as staff with the operator right.
		SignIn.main("13900000003", "123456");
		// The new account is staff, not storekeeper, and the operator switch turned on is stored
		// as "1".
		assertEquals("0", CustomApplication.getBusUserinfo().is_storekeeper);
		assertEquals("1", CustomApplication.getBusUserinfo().is_operation);
	}

	@Test
	public void checksRefusalsAndLeavingUnsaved() throws Exception {
		BusEmployeeInfoAddActivity activity = add();
		View save = activity.findViewById(R.id.bus_employee_btn_save);
		// Each case gives the five field values and then the expected toast. Checks run in this
		// order: name, job (a lone space counts as empty), mobile present, age, ID card format,
		// mobile format.
		String[][] cases = {
				{"", "店员", "13900000003", "", "30", "请输入店员姓名"},
				{"王五", " ", "13900000003", "", "30", "请输入店员岗位"},
				{"王五", "店员", "", "", "30", "请输入店员电话"},
				{"王五", "店员", "13900000003", "", "", "请输入店员年龄"},
				{"王五", "店员", "13900000003", "12345", "30", "请输入正确的身份证号"},
				{"王五", "店员", "1390000", "", "30", "请填写正确的手机号码"}};
		int dialogs = ShadowDialog.getShownDialogs().size();
		for (String[] c : cases) {
			fill(activity, c[0], c[1], c[2], c[3], c[4]);
			save.performClick();
			assertEquals(c[5], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // nothing was sent

		// A mobile that already has an account is refused with its message: the form stays, the list is unchanged.
		fill(activity, "王五", "店员", "13800000002", "110105199001011234", "30");
		save.performClick();
		// A waiting dialog is shown while the request is out. The test waits for it to close.
		Dialog waiting = ShadowDialog.getLatestDialog();
		TestServer.idleUntil(() -> !waiting.isShowing());
		assertFalse(waiting.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals("该用户已注册", ShadowToast.getTextOfLatestToast());
		// The server still holds only the two seeded accounts.
		assertEquals(2, server.data().getJSONArray("accounts").length());
		assertNull(account("13900000003"));

		// Going back from a form that has not been saved asks for confirmation instead of leaving.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("信息尚未保存，确认离开吗？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
		assertFalse(activity.isFinishing());
		ask.findViewById(R.id.btn_ok).performClick();
		assertTrue(activity.isFinishing());
	}
}
