/*
 * Drives the shop-registration wizard from app start (splash, login, register link) through its
 * four steps against the test server. The current step is read from the checked tab of
 * process_tab_group. View lookups go only into the visible step fragment, because each fragment
 * has its own btn_submit. Tests wait for requests either by polling the server's stored SMS code
 * or by waiting for the waiting dialog to close. The tests cover a full registration followed by a
 * login, the agreement link, the client checks of steps 1 and 3, server refusals, the shop-type
 * panels built from the stored type info, and back navigation.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.SPUtils;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusShopProcessActivityTest {
	/**
	 * The first test expects the account registered for this mobile at index 2 of the server's
	 * accounts.
	 */
	static final String MOBILE = "13900000099";

	StandInServer server;
	LoginActivity login;
	BusShopProcessActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** As the app starts once the guide was seen: the splash screen (which stores getSysType's type info), the login screen, its register link. */
	private void openFromLogin() throws Exception {
		SplashActivityTest.guideSeen();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advances the main looper's clock by 500 ms so work the splash screen posted with a delay
		// can run before polling starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Intent[] next = new Intent[1];
		// The intent is kept in next[0] once found, because getNextStartedActivity consumes it;
		// polling goes on until the type info has also been stored, which step 2 needs to build
		// its shop-type panels.
		TestServer.idleUntil(() -> (next[0] != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null)
				&& !"".equals(SPUtils.get(CustomApplication.context, "type_info", "")));
		login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
		activity = Shop.open(login, login.findViewById(R.id.btn_login_register_user), BusShopProcessActivity.class);
	}

	/** A view of the step on show (each step's fragment has its own btn_submit). */
	private View view(int id) {
		ViewGroup steps = activity.findViewById(R.id.frag_content);
		for (int i = 0; i < steps.getChildCount(); i++) {
			if (steps.getChildAt(i).getVisibility() == View.VISIBLE) {
				return steps.getChildAt(i).findViewById(id);
			}
		}
		return null;
	}

	private void type(int id, String text) {
		((EditText) view(id)).setText(text);
	}

	private void click(int id) {
		view(id).performClick();
		// Running the posted main-thread work lets tab changes and toasts settle before step() or
		// the toast text is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int step() {
		RadioGroup tabs = activity.findViewById(R.id.process_tab_group);
		// The checked button's index plus one, so the first tab is step 1; with nothing checked,
		// findViewById(-1) gives null, indexOfChild gives -1 and the result is 0.
		return tabs.indexOfChild(tabs.findViewById(tabs.getCheckedRadioButtonId())) + 1;
	}

	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the code button as a finger does: its touch listener first, then (if that lets it) its click. */
	private void tapCodeButton() {
		View button = activity.findViewById(R.id.register_validate);
		// Sends a down and an up touch at (1,1) so the button's touch listener runs first;
		// performClick alone would bypass that listener.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Step 1 with the code the server sent to mobile; returns once the answer has come. */
	private void verifyPhone(String mobile, String password) throws Exception {
		type(R.id.register_phone_edit, mobile);
		tapCodeButton();
		// The server records the code it sent for this mobile under type "1"; typing that exact
		// code lets step 1 pass on the server side.
		TestServer.idleUntil(() -> server.smsCode(mobile, "1") != null);
		type(R.id.register_valid_edit, server.smsCode(mobile, "1"));
		type(R.id.register_pass_wd, password);
		type(R.id.register_confirm_pass_wd, password);
		submitAndAwaitAnswer();
	}

	/** Taps the step's button, which sends its request under a waiting dialog, and waits for the answer. */
	private void submitAndAwaitAnswer() throws Exception {
		click(R.id.btn_submit);
		// Right after the click the latest dialog is the one shown while the request runs; the
		// assertion confirms the wait ended because it closed.
		Dialog waiting = ShadowDialog.getLatestDialog();
		TestServer.idleUntil(() -> !waiting.isShowing());
		assertFalse(waiting.isShowing());
	}

	/** Whether the app has logged a server answer holding this status. */
	private static boolean answered(String status) {
		// Looks through the app's "firm" log entries for the status wrapped in quotes, so that a
		// status is not matched as part of a longer number.
		return ShadowLog.getLogsForTag("firm").stream().anyMatch(log -> log.msg.contains("\"" + status + "\""));
	}

	private void fillShop(String name, String address, String charge, String apply) {
		type(R.id.et_shop_name, name);
		type(R.id.et_shop_addr, address);
		type(R.id.et_user_name, charge);
		type(R.id.et_content, apply);
	}

	@Test
	public void registeredOwnerLogsIn() throws Exception {
		openFromLogin();
		// The test opens the wizard from the login screen before filling step 1 with a real SMS
		// code.
		assertEquals("开店流程", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
		verifyPhone(MOBILE, "abc123");
		assertEquals(2, step());

		// Choosing life market and submitting moves to step 3 without a request.
		click(R.id.menu_life_market);
		click(R.id.btn_submit);
		assertEquals(3, step());

		fillShop("新开小店", "幸福路9号", "王小二", "申请开一家小超市");
		submitAndAwaitAnswer();
		assertEquals(4, step());
		// The new account stores the plain password and is_storekeeper "1", and the newest firm
		// carries the same firm_id as the account.
		JSONObject account = server.data().getJSONArray("accounts").getJSONObject(2);
		assertEquals(MOBILE, account.getString("mobile"));
		assertEquals("abc123", account.getString("password"));
		assertEquals("1", account.getString("is_storekeeper"));
		JSONArray firms = server.data().getJSONArray("firms");
		JSONObject firm = firms.getJSONObject(firms.length() - 1);
		assertEquals(account.getString("firm_id"), firm.getString("firm_id"));
		// Business type "10" follows from the life-market choice made at step 2.
		assertEquals("10", firm.getString("business_type"));
		// The server keeps the firm name URL-encoded, so it is decoded before comparing.
		assertEquals("新开小店", URLDecoder.decode(firm.getString("firm_name"), "UTF-8"));

		// Back at step 4 finishes the wizard and opens the login screen instead of returning to
		// step 3.
		pressBack(); // step 4 → the login screen
		assertTrue(activity.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// The same login screen is reused; the loop stores the first started intent because
		// reading it consumes it.
		SignIn.logIn(login, MOBILE, "abc123");
		Intent[] next = new Intent[1];
		TestServer.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		// After login the user info held by CustomApplication points at the firm just created.
		assertEquals(firm.getString("firm_id"), CustomApplication.getBusUserinfo().firm_id);
		assertEquals("1", CustomApplication.getBusUserinfo().is_storekeeper);
	}

	@Test
	public void agreementLinkOpensTheAgreement() throws Exception {
		openFromLogin();
		click(R.id.register_type_text_protocol);
		RegisterProtocolActivity protocol = Robolectric.buildActivity(RegisterProtocolActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("用户注册协议", ((TextView) protocol.findViewById(R.id.titleText)).getText().toString());
		ArrayList<View> agreement = new ArrayList<>();
		protocol.getWindow().getDecorView().findViewsWithText(agreement, "一、注册本平台商户账号", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, agreement.size());
		protocol.findViewById(R.id.titleBack).performClick();
		assertTrue(protocol.isFinishing());
	}

	@Test
	public void stepOneChecksShowTheirToasts() throws Exception {
		openFromLogin();
		// Each row holds phone, code, password, confirm and the expected toast; each row is the
		// first to fail one more check than the row before, so the rows follow the order of the
		// checks.
		String[][] cases = {{"", "", "", "", "手机号码不能为空"}, {"1380000", "", "", "", "手机号码格式不正确"},
				{MOBILE, "", "", "", "短信验证码不能为空"}, {MOBILE, "123456", "", "abc123", "密码不能为空"},
				{MOBILE, "123456", "abc123", "abc124", "两次输入密码不一致"}, {MOBILE, "123456", "abc12", "abc12", "密码不符合规则"}};
		for (String[] c : cases) {
			type(R.id.register_phone_edit, c[0]);
			type(R.id.register_valid_edit, c[1]);
			type(R.id.register_pass_wd, c[2]);
			type(R.id.register_confirm_pass_wd, c[3]);
			click(R.id.btn_submit);
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
		}
		type(R.id.register_phone_edit, "1380000");
		tapCodeButton();
		assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
		// The code button is still enabled, so no countdown started and no SMS request was sent.
		assertTrue(activity.findViewById(R.id.register_validate).isEnabled()); // no countdown: no request was sent
		assertEquals(1, step());
	}

	@Test
	public void serverRefusesAWrongCodeAndAMobileThatHasAnAccount() throws Exception {
		openFromLogin();
		type(R.id.register_phone_edit, MOBILE);
		tapCodeButton();
		TestServer.idleUntil(() -> server.smsCode(MOBILE, "1") != null);
		String code = server.smsCode(MOBILE, "1");
		// Picks a six-digit code that cannot equal the one the server sent.
		type(R.id.register_valid_edit, code.equals("000000") ? "111111" : "000000");
		type(R.id.register_pass_wd, "abc123");
		type(R.id.register_confirm_pass_wd, "abc123");
		submitAndAwaitAnswer();
		assertTrue(answered("138006"));
		assertEquals(1, step());

		// The seeded owner's mobile, once the code button's countdown is over: the right code, but the mobile is taken.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
		// The countdown is over after 121 idle seconds, so the button accepts a second tap.
		assertTrue(activity.findViewById(R.id.register_validate).isEnabled());
		// The seeded owner's mobile with its correct code is refused at step 1.
		verifyPhone("13800000001", "abc123");
		assertTrue(answered("138002"));
		assertEquals(1, step());
	}

	@Test
	public void shopTypesAreThoseOfTheTypeInfoAndEachPanelOffersItsChildTypes() throws Exception {
		JSONArray types = server.data().getJSONArray("typeInfo");
		// Removes the type entries whose parent code is "11" before the splash screen stores the
		// type info, so the near-shop choice has no child types.
		for (int i = 0; i < types.length(); i++) {
			if (types.getJSONObject(i).getString("p_type_code").equals("11")) {
				types.remove(i);
			}
		}
		openFromLogin();
		verifyPhone(MOBILE, "abc123");
		assertTrue(activity.findViewById(R.id.menu_life_market).isEnabled());
		// Only the choice whose parent code lost its entries is disabled.
		assertFalse(activity.findViewById(R.id.menu_near_shop).isEnabled());
		assertTrue(activity.findViewById(R.id.menu_life_eat).isEnabled());
		assertTrue(activity.findViewById(R.id.menu_life_home_server).isEnabled());

		View eatPanel = activity.findViewById(R.id.tv_select_1);
		View homePanel = activity.findViewById(R.id.tv_select_2);
		click(R.id.menu_life_eat);
		assertEquals(View.VISIBLE, eatPanel.getVisibility());
		assertEquals(View.GONE, homePanel.getVisibility());
		GridView eatGrid = eatPanel.findViewById(R.id.bus_home_line_gridview);
		// The eat panel's grid lists that parent's three child types, built from the stored type
		// info.
		assertEquals(3, eatGrid.getAdapter().getCount());
		CheckBox first = eatGrid.getAdapter().getView(0, null, eatGrid).findViewById(R.id.cb_type);
		assertEquals("中餐", first.getText().toString());
		CheckBox second = eatGrid.getAdapter().getView(1, null, eatGrid).findViewById(R.id.cb_type);
		// getView builds a fresh row on each call, so the checked states read back come from the
		// adapter's data; checking the second type unchecks the first.
		second.performClick();
		assertTrue(eatGrid.getAdapter().getView(1, null, eatGrid).<CheckBox>findViewById(R.id.cb_type).isChecked());
		assertFalse(eatGrid.getAdapter().getView(0, null, eatGrid).<CheckBox>findViewById(R.id.cb_type).isChecked());

		click(R.id.menu_life_home_server);
		// Choosing another type hides the previous panel, so only one panel shows at a time.
		assertEquals(View.GONE, eatPanel.getVisibility());
		assertEquals(View.VISIBLE, homePanel.getVisibility());
		GridView homeGrid = homePanel.findViewById(R.id.bus_home_line_gridview);
		assertEquals("保洁", homeGrid.getAdapter().getView(0, null, homeGrid).<CheckBox>findViewById(R.id.cb_type)
				.getText().toString());
		assertTrue(((RadioButton) activity.findViewById(R.id.menu_life_home_server)).isChecked());
		assertFalse(((RadioButton) activity.findViewById(R.id.menu_life_eat)).isChecked());

		// Any type but life market goes on as a near shop.
		click(R.id.btn_submit);
		assertEquals(3, step());
		// firm_type holds "11" although home service was chosen.
		assertEquals("11", activity.firm_type);
	}

	@Test
	public void stepThreeChecksAndAMobileTakenMeanwhile() throws Exception {
		openFromLogin();
		verifyPhone(MOBILE, "abc123");
		click(R.id.btn_submit);
		String[][] cases = {{"", "", "", "", "店铺名称不能为空"}, {"小店", "", "", "", "店铺地址不能为空"},
				{"小店", "幸福路9号", "", "", "店铺负责人姓名不能为空"}, {"小店", "幸福路9号", "王小二", " ", "开店申请不能为空"}};
		for (String[] c : cases) {
			fillShop(c[0], c[1], c[2], c[3]);
			click(R.id.btn_submit);
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
		}

		// Someone else registered this mobile since step 1.
		server.data().getJSONArray("accounts").put(new JSONObject().put("user_id", 99).put("mobile", MOBILE)
				.put("password", "x").put("firm_id", "100"));
		int firms = server.data().getJSONArray("firms").length();
		fillShop("小店", "幸福路9号", "王小二", "申请");
		submitAndAwaitAnswer();
		assertTrue(answered("160002"));
		assertEquals(3, step());
		// The refused request created no firm.
		assertEquals(firms, server.data().getJSONArray("firms").length());
	}

	@Test
	public void backStepsOneTabBackAndLeavesFromStepOne() throws Exception {
		openFromLogin();
		verifyPhone(MOBILE, "abc123");
		click(R.id.btn_submit);
		assertEquals(3, step());
		pressBack();
		assertEquals(2, step());
		activity.findViewById(R.id.titleBack).performClick(); // the title's back arrow does the same
		assertEquals(1, step());
		assertFalse(activity.isFinishing());
		pressBack();
		assertTrue(activity.isFinishing());
		// Leaving from step 1 finishes the wizard without starting another screen, unlike leaving
		// from step 4.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
