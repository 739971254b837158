/*
 * Scans QR codes from the rear camera preview and opens the order page with the decoded text. The
 * camera opens only when none is open, a preview surface exists and permission is granted.
 * openCamera is therefore called from both onResume and surfaceCreated, and whichever comes last
 * opens it. onPause and surfaceDestroyed release it. Frames come one at a time through a one-shot
 * callback that is re-armed after each failed decode. The first successful decode starts the next
 * activity and finishes this one.
 */
package com.dalritor.firm.view.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.dalritor.firm.R;
import com.dalritor.firm.activity.BusOrderInsureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;

/**
 * 二维码扫描：相机预览，逐帧解码，解出后把内容作为 "data" 交给订单确认页
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	private static final int REQUEST_CAMERA = 1;

	private SurfaceView preview;
	private Camera camera;
	private boolean hasSurface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is fixed to match the 90-degree preview rotation set in openCamera.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_capture_main);
		preview = (SurfaceView) findViewById(R.id.capture_preview);
		preview.getHolder().addCallback(this);
		if (!hasCameraPermission()) {
			// requestPermissions exists only from API 23. It is reached only when
			// hasCameraPermission is false, which happens only on API 23 or higher.
			requestPermissions(new String[] { Manifest.permission.CAMERA }, REQUEST_CAMERA);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		openCamera();
	}

	@Override
	protected void onPause() {
		closeCamera();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// 授权后 onResume 会再打开相机；拒绝则无法扫描
		if (requestCode == REQUEST_CAMERA && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
			Toast.makeText(this, "没有相机权限，无法扫描", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera is released once its preview surface is gone.
		hasSurface = false;
		closeCamera();
	}

	private boolean hasCameraPermission() {
		// Below API 23, permissions are granted at install, so the runtime check applies only from
		// 23.
		return Build.VERSION.SDK_INT < 23
				|| checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	/** 预览面已就绪且有权限时打开后置相机并开始取帧 */
	private void openCamera() {
		if (camera != null || !hasSurface || !hasCameraPermission()) {
			return;
		}
		try {
			// Camera.open() with no argument opens the first rear-facing camera or returns null.
			// Both a null and a failure to connect end in the catch.
			camera = Camera.open();
			camera.setPreviewDisplay(preview.getHolder());
		} catch (Exception e) {
			// 没有后置相机或相机被占用
			closeCamera();
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		List<String> focusModes = parameters.getSupportedFocusModes();
		// Continuous focus is set only when the device lists it; otherwise the default focus mode
		// stays.
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			camera.setParameters(parameters);
		}
		// This rotates only the on-screen preview. Frames handed to onPreviewFrame keep the
		// sensor's orientation.
		camera.setDisplayOrientation(90);
		camera.startPreview();
		// A one-shot callback delivers a single frame and unregisters, so only one decode runs at
		// a time.
		camera.setOneShotPreviewCallback(this);
	}

	private void closeCamera() {
		if (camera != null) {
			// The frame callback is cleared before stopping, so no frame arrives during release.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		// Frame dimensions are read from the current preview size, since the data array carries
		// none.
		Camera.Size size = cam.getParameters().getPreviewSize();
		String text = decode(data, size.width, size.height);
		if (text == null) {
			// 这一帧没有解出，继续取下一帧
			cam.setOneShotPreviewCallback(this);
			return;
		}
		Intent intent = new Intent(this, BusOrderInsureActivity.class);
		intent.putExtra("data", text);
		startActivity(intent);
		// Finishing removes the scanner from the back stack, so going back from the order page
		// does not return to it.
		finish();
	}

	/**
	 * 解码一帧 NV21 预览数据中的二维码
	 *
	 * @return 二维码文本，没有解出时为 null
	 */
	public static String decode(byte[] data, int width, int height) {
		// The source reads only the luminance plane at the start of an NV21 frame, using the whole
		// frame as the crop and no mirroring.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		try {
			// ReaderException covers not found, checksum and format failures. Each of them gives
			// null, so the caller tries the next frame.
			return new QRCodeReader().decode(bitmap).getText();
		} catch (ReaderException e) {
			return null;
		}
	}
}
