/*
 * Tests the edit screen for the seeded clerk, opened from the edit area of the clerk's row in the
 * owner's employee list. editClerk both opens the list and opens the form, and tearDown destroys
 * that list. The tests cover saving a change and seeing the list reload, deleting the clerk, the
 * form's refusals in order, and the confirmation asked when leaving unsaved, both by the back key
 * and by the title-bar back button.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.view.KySwitch;

import java.util.List;

import org.json.JSONArray;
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
public class BusEmployeeInfoEditActivityTest {
	/**
	 * The clerk's mobile, which is the second seeded account.
	 */
	private static final String CLERK = "13800000002";
	private StandInServer server;
	private ActivityController<BusEmployeeInfoListActivity> list;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@After
	public void tearDown() {
		// list is assigned only in editClerk, so every test must call editClerk first or this call
		// throws a NullPointerException.
		list.destroy();
	}

	/** The clerk's edit screen, opened from the edit area of the clerk's row in the owner's list. */
	private BusEmployeeInfoEditActivity editClerk() throws Exception {
		list = BusEmployeeInfoListActivityTest.open("13800000001", 2);
		BusEmployeeInfoListActivityTest.edit(list.get(), CLERK);
		return Shop.start(list.get(), BusEmployeeInfoEditActivity.class);
	}

	private JSONObject clerk() throws Exception {
		// Index 1 of the accounts is the clerk, the same account shown under CLERK.
		return server.data().getJSONArray("accounts").getJSONObject(1);
	}

	@Test
	public void editsAnEmployeeAndTheListShowsTheChange() throws Exception {
		BusEmployeeInfoEditActivity activity = editClerk();
		assertEquals("李四", ((EditText) activity.findViewById(R.id.bus_employee_name)).getText().toString());
		// Name and mobile cannot be changed on the edit screen.
		assertFalse(activity.findViewById(R.id.bus_employee_name).isEnabled());
		assertFalse(activity.findViewById(R.id.bus_employee_moblie).isEnabled());
		assertEquals(R.id.bus_employee_sex_woman, ((RadioGroup) activity.findViewById(R.id.bus_employee_rg_sex)).getCheckedRadioButtonId());
		assertEquals(KySwitch.ON, ((KySwitch) activity.findViewById(R.id.bus_employee_is_login)).getValue());
		assertEquals(KySwitch.OFF, ((KySwitch) activity.findViewById(R.id.bus_employee_is_operation)).getValue());

		type(activity, R.id.bus_employee_job, "收银员");
		// An ID card ending in "X" is accepted.
		type(activity, R.id.bus_employee_id_card, "11010519900101123X");
		// The operator switch goes from off to on, which is stored as "1".
		activity.findViewById(R.id.bus_employee_is_operation).performClick();
		activity.findViewById(R.id.bus_employee_btn_save).performClick();
		TestServer.idleUntil(activity::isFinishing);
		assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", clerk().getString("is_operation"));

		// The list reloads asynchronously. The clerk's row stays first and now shows the new job
		// and the ID card.
		TestServer.idleUntil(() -> BusEmployeeInfoListActivityTest.rows(list.get()).contains("李四|收银员|" + CLERK + "|24|11010519900101123X"));
		assertEquals(List.of("李四|收银员|" + CLERK + "|24|11010519900101123X", "张三|店长|13800000001|35|"),
				BusEmployeeInfoListActivityTest.rows(list.get()));
	}

	@Test
	public void deletesAnEmployee() throws Exception {
		BusEmployeeInfoEditActivity activity = editClerk();
		activity.findViewById(R.id.bus_employee_btn_delete).performClick();
		TestServer.idleUntil(activity::isFinishing);
		assertEquals("删除信息成功", ShadowToast.getTextOfLatestToast());
		// After the delete, only the owner's row is left.
		BusEmployeeInfoListActivityTest.waitForRows(list.get(), 1);
		assertEquals(List.of("张三|店长|13800000001|35|"), BusEmployeeInfoListActivityTest.rows(list.get()));
		JSONArray accounts = server.data().getJSONArray("accounts");
		assertEquals(1, accounts.length());
		assertEquals("13800000001", accounts.getJSONObject(0).getString("mobile"));
	}

	@Test
	public void checksRefuseAndLeavingUnsavedAsks() throws Exception {
		// The clerk is given a well-formed ID card, so the form opens with one and the empty-card
		// refusal can be reached.
		clerk().put("certificates", "110105199001011234");
		BusEmployeeInfoEditActivity activity = editClerk();
		String saved = clerk().toString();
		View save = activity.findViewById(R.id.bus_employee_btn_save);
		int dialogs = ShadowDialog.getShownDialogs().size();
		// Checks run in the order job, age, empty ID card, then malformed ID card. The wording of
		// these refusals differs from the add form's.
		type(activity, R.id.bus_employee_job, "");
		save.performClick();
		assertEquals("请输入用户服务人员岗位", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.bus_employee_job, "店员");
		type(activity, R.id.bus_employee_age, "");
		save.performClick();
		assertEquals("请输入用户服务人员年龄", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.bus_employee_age, "25");
		type(activity, R.id.bus_employee_id_card, "");
		save.performClick();
		assertEquals("请输入用户服务人身份证号", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.bus_employee_id_card, "1101051990");
		save.performClick();
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // nothing was sent
		assertEquals(saved, clerk().toString());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("信息尚未保存，确认离开吗？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
		// Cancel closes the question and keeps the form open.
		ask.findViewById(R.id.btn_cancel).performClick();
		assertFalse(ask.isShowing());
		assertFalse(activity.isFinishing());
		// The title-bar back button asks the same question, and ok leaves.
		activity.findViewById(R.id.titleBack).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertTrue(activity.isFinishing());
	}
}
