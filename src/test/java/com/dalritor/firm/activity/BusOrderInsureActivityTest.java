/*
 * Exercises the QR path from the home screen's scan tile through CaptureActivity to
 * BusOrderInsureActivity, and then the confirmation. qrText builds the JSON payload from a server
 * order. frame renders that payload as an NV21 preview image. scan opens the camera through the
 * preview surface, feeds first a blank frame and then the code's frame to the shadow camera, and
 * builds the confirm screen from the intent it starts. The tests check that an order in delivery
 * is completed and that an order still waiting is refused.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.TestServer.order;
import static com.dalritor.firm.activity.WalletFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.view.camera.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/** Scanning a customer's order QR code (home scan tile → CaptureActivity) and confirming it completes the order. */
@RunWith(RobolectricTestRunner.class)
public class BusOrderInsureActivityTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	/** The text of the customer's QR code: what the confirm screen reads. */
	private String qrText(String number) throws Exception {
		JSONObject order = order(server, number);
		// The server's "moneys" field is carried under the key "money". qrText is called twice per
		// scan and both results must be equal.
		return new JSONObject().put("order_water", number).put("pay_status", order.getString("pay_status"))
				.put("money", order.getString("moneys")).put("s_user_id", order.getString("s_user_id")).toString();
	}

	/** A camera preview frame (NV21) showing the QR code of this text on a light background. */
	private static byte[] frame(String text, int width, int height) throws Exception {
		// 320 by 320 is the size of the returned matrix, its quiet margin included.
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 320);
		// NV21 holds a full-size luma plane followed by interleaved chroma at a quarter
		// resolution, so a 640×480 preview takes 307200 + 153600 bytes.
		byte[] frame = new byte[width * height * 3 / 2];
		Arrays.fill(frame, 0, width * height, (byte) 220);
		// Chroma 128 means no colour, so the image is grey light; luma 220 makes it bright.
		Arrays.fill(frame, width * height, frame.length, (byte) 128);
		// Centres the code. For 640×480 that gives left 160 and top 80. A preview smaller than 320
		// in either dimension would index outside the frame.
		int left = (width - qr.getWidth()) / 2, top = (height - qr.getHeight()) / 2;
		for (int y = 0; y < qr.getHeight(); y++) {
			for (int x = 0; x < qr.getWidth(); x++) {
				// Dark modules get luma 20 and light ones 220. Only the luma plane is drawn.
				frame[(top + y) * width + left + x] = qr.get(x, y) ? (byte) 20 : (byte) 220;
			}
		}
		return frame;
	}

	/** The owner taps the scan tile and holds the phone over the customer's code; returns the screen that opens. */
	private BusOrderInsureActivity scan(String number) throws Exception {
		Shop.loggedIn(1, "13800000001", "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_scan).performClick();
		// The scan intent is recorded rather than run, so CaptureActivity is built from it by
		// hand.
		Intent scanIntent = shadowOf(main).getNextStartedActivity();

		// Granted before the build, so the activity finds camera permission already granted.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
		// The system creates the preview surface; the activity then opens the camera.
		SurfaceView preview = capture.findViewById(R.id.capture_preview);
		// Robolectric creates no surface by itself. Calling each registered callback's
		// surfaceCreated triggers the activity's camera setup.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		// Reads the activity's private field named "camera"; renaming that field breaks this line.
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		ShadowCamera shadowCamera = shadowOf(camera);
		assertTrue(shadowCamera.isPreviewing());
		// Both frames are sized to the camera's own preview size so the decoder reads them
		// correctly.
		Camera.Size size = camera.getParameters().getPreviewSize();

		// A frame without a code: scanning goes on.
		shadowCamera.invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
		assertNull(shadowOf(capture).getNextStartedActivity());
		assertFalse(capture.isFinishing());

		// Once the code is decoded, the activity must start the confirm screen with the payload as
		// the "data" extra and then finish.
		shadowCamera.invokePreviewCallback(frame(qrText(number), size.width, size.height));
		Intent intent = shadowOf(capture).getNextStartedActivity();
		assertEquals(BusOrderInsureActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(qrText(number), intent.getStringExtra("data"));
		assertTrue(capture.isFinishing());
		return Robolectric.buildActivity(BusOrderInsureActivity.class, intent).setup().get();
	}

	@Test
	public void scanningAnOrderInDeliveryAndConfirmingCompletesIt() throws Exception {
		BusOrderInsureActivity insure = scan("202612020001"); // cash on delivery, out for delivery
		assertEquals("202612020001", text(insure, R.id.tv_order_num));
		assertEquals("货到付款", text(insure, R.id.tv_pay_status));
		assertEquals("11.80元", text(insure, R.id.tv_pay_money));
		// The amount row is shown for cash on delivery and hidden for an order paid online.
		assertEquals(View.VISIBLE, insure.findViewById(R.id.rl_money).getVisibility());

		// Taken before the tap, so end_time must be at least this many epoch milliseconds.
		long before = System.currentTimeMillis();
		insure.findViewById(R.id.btn_insure).performClick();
		// The screen finishes once the server has accepted the confirmation.
		TestServer.idleUntil(insure::isFinishing);
		assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
		JSONObject order = order(server, "202612020001");
		// Status "2" follows "1", the status an order has while out for delivery.
		assertEquals("2", order.getString("delivery_status"));
		assertTrue(Long.parseLong(order.getString("end_time")) >= before);
	}

	@Test
	public void anOrderNotYetDeliveredIsRefusedAndTheScreenStays() throws Exception {
		BusOrderInsureActivity insure = scan("202612030002"); // paid online, still waiting for delivery
		assertEquals("在线支付", text(insure, R.id.tv_pay_status));
		assertEquals(View.GONE, insure.findViewById(R.id.rl_money).getVisibility());

		insure.findViewById(R.id.btn_insure).performClick();
		TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		// A status "0" order is refused with a toast.
		assertEquals("订单无效,请确定此订单为配送状态", ShadowToast.getTextOfLatestToast());
		assertFalse(insure.isFinishing());
		// The screen stays open, and the server order keeps status "0".
		assertEquals("0", order(server, "202612030002").getString("delivery_status"));
	}
}
