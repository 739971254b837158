package com.dalritor.firm.activity;

import static com.dalritor.firm.activity.WalletFlow.text;
import static com.dalritor.firm.activity.WalletFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.fragment.PictureAddFragment;
import com.dalritor.firm.fragment.PictureShowFragment;
import com.dalritor.firm.utils.CommUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusBusinessStoreInfoActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/**
	 * This is the firm that the screen shows and that a save writes to.
	 */
	private JSONObject firm() throws Exception {
		return server.data().getJSONArray("firms").getJSONObject(0);
	}

	private BusBusinessStoreInfoActivity store(String mobile) throws Exception {
		// Every sign-in uses the password "123456". SignIn.open taps the store tile on the home
		// screen and returns the started activity.
		return SignIn.open(SignIn.main(mobile, "123456"), R.id.main_bus_store, BusBusinessStoreInfoActivity.class).get();
	}

	@Test
	public void clerkSeesTheStoreReadOnly() throws Exception {
		BusBusinessStoreInfoActivity activity = store("13800000002");
		// The server keeps the name encoded, while the screen shows it decoded.
		assertEquals(CommUtils.decode(firm().getString("firm_name")), text(activity, R.id.bus_store_name));
		assertEquals("8:30~21:00", text(activity, R.id.bus_store_hours));
		assertFalse(activity.findViewById(R.id.bus_store_name).isEnabled());
		assertFalse(activity.findViewById(R.id.bus_store_hours).isEnabled());
		assertFalse(activity.findViewById(R.id.bus_store_desc).isEnabled());
		assertEquals(View.GONE, activity.findViewById(R.id.bus_store_btn_save).getVisibility());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.bus_store_picture) instanceof PictureShowFragment);

		// The seeded store picture, which the stand-in serves, takes the place of the loading image.
		GridView grid = activity.findViewById(R.id.noScrollgridview);
		// The image loader shows the loading drawable first. The wait ends only once the cell
		// holds a drawable that was not created from that resource.
		TestServer.idleUntil(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0)).getDrawable() != null
				&& shadowOf(((ImageView) grid.getChildAt(0)).getDrawable()).getCreatedFromResId() != R.drawable.default_rh_img_load);
		assertTrue(((ImageView) grid.getChildAt(0)).getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
	}

	@Test
	public void ownerPicksHoursSavesAndSeesTheNewValuesAfterLoggingInAgain() throws Exception {
		BusBusinessStoreInfoActivity activity = store("13800000001");
		assertEquals(CommUtils.decode(firm().getString("firm_address")), text(activity, R.id.bus_store_address));
		assertTrue(activity.findViewById(R.id.bus_store_name).isEnabled());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bus_store_btn_save).getVisibility());
		PictureAddFragment pictures = (PictureAddFragment) activity.getSupportFragmentManager().findFragmentById(R.id.bus_store_picture);
		// The add fragment is given the firm's photo_max_path as its maximum image name.
		assertEquals(firm().getString("photo_max_path"), pictures.getMaxImgName());

		// The picker opens on the current hours and writes what is picked as H:mm~H:mm.
		activity.findViewById(R.id.bus_store_hours).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// A second tap within a second (of the wall clock the check reads) is a double click and
		// opens no second picker.
		Thread.sleep(10);
		activity.findViewById(R.id.bus_store_hours).performClick();
		assertSame(picker, ShadowDialog.getLatestDialog());
		Thread.sleep(10);
		// The second tap happened moments ago, so a check made now still counts as a double click.
		assertTrue(CommUtils.isFastDoubleClick());
		TimePicker start = picker.findViewById(R.id.timePickerStart);
		TimePicker end = picker.findViewById(R.id.timePickerEnd);
		// The picker starts from the shown hours "8:30~21:00", split into hour and minute.
		assertEquals(8, (int) start.getCurrentHour());
		assertEquals(30, (int) start.getCurrentMinute());
		assertEquals(21, (int) end.getCurrentHour());
		start.setCurrentHour(9);
		start.setCurrentMinute(5);
		end.setCurrentHour(18);
		end.setCurrentMinute(30);
		picker.findViewById(R.id.button_positive).performClick();
		// The minute is padded to two digits and the hour is not, so 9 and 5 become "9:05".
		assertEquals("9:05~18:30", text(activity, R.id.bus_store_hours));

		// A space and a percent sign test that encoding survives the round trip through the
		// server.
		type(activity, R.id.bus_store_name, "新名字 小店");
		type(activity, R.id.bus_store_desc, "100% 新鲜");
		activity.findViewById(R.id.bus_store_btn_save).performClick();
		// The save request is asynchronous. The screen is done once it starts its next activity.
		TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
		// The stored values are the encoded forms of what was typed and picked.
		assertEquals(CommUtils.encode("新名字 小店"), firm().getString("firm_name"));
		assertEquals(CommUtils.encode("9:05~18:30"), firm().getString("firm_salestime"));

		// The new login opens the home screen again, and the store shows the saved values.
		MainActivity main = Shop.start(activity, MainActivity.class);
		BusBusinessStoreInfoActivity again = SignIn.open(main, R.id.main_bus_store, BusBusinessStoreInfoActivity.class).get();
		assertEquals("新名字 小店", text(again, R.id.bus_store_name));
		assertEquals("9:05~18:30", text(again, R.id.bus_store_hours));
		assertEquals("100% 新鲜", text(again, R.id.bus_store_desc));
	}

	@Test
	public void saveChecksEachFieldInOrderAndNeedsAPicture() throws Exception {
		// Both photo paths get a value that the screen does not take as a picture, so the picture
		// check at the end refuses the save.
		firm().put("photo_max_path", "null1.png").put("photo_min_path", "null1.png");
		BusBusinessStoreInfoActivity activity = store("13800000001");
		// This snapshot is used to prove that no refused save changed the firm.
		String saved = firm().toString();
		// A sent request shows a waiting dialog, so an unchanged dialog count means nothing was
		// sent.
		int dialogs = ShadowDialog.getShownDialogs().size();
		// A name of only a space is refused just like an empty one.
		type(activity, R.id.bus_store_name, " ");
		type(activity, R.id.bus_store_address, "");
		View save = activity.findViewById(R.id.bus_store_btn_save);
		save.performClick();
		assertEquals("请输入店铺姓名", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.bus_store_name, "小店");
		save.performClick();
		assertEquals("请输入店铺地址", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.bus_store_address, "幸福路2号");
		((TextView) activity.findViewById(R.id.bus_store_hours)).setText("");
		save.performClick();
		assertEquals("请输入店铺经营时间", ShadowToast.getTextOfLatestToast());
		((TextView) activity.findViewById(R.id.bus_store_hours)).setText("9:00~18:00");
		type(activity, R.id.bus_store_desc, "");
		save.performClick();
		assertEquals("请输入店铺简介", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.bus_store_desc, "简介");
		save.performClick();
		assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no request (and its waiting dialog)
		assertEquals(saved, firm().toString());
	}
}
