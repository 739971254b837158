package com.dalritor.firm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dalritor.firm.application.CustomApplication;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the device's side of PictureAddFragment: the media store (a content provider under
 * "media" whose rows name files), the gallery, the camera and the crop activity, answering the
 * intents the app starts as those apps would.
 */
public final class Pictures {
	private Pictures() {
	}

	/** The media store: an insert makes a row for a new file, a query gives its _data path. */
	public static class MediaStoreProvider extends ContentProvider {
		private final Map<Long, File> files = new HashMap<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			File dir = new File(getContext().getCacheDir(), "media");
			dir.mkdirs();
			long id = files.size() + 1;
			files.put(id, new File(dir, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
			return ContentUris.withAppendedId(uri, id);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			File file = files.get(ContentUris.parseId(uri));
			if (file != null) {
				cursor.addRow(new Object[] {file.getAbsolutePath()});
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Installs the media store and points the storage stand-in at this folder; call once per test
	 * before the picture grid is used.
	 */
	public static void installMediaStore(File storage) {
		System.setProperty("oss.root", storage.getPath());
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	/** A small real picture file (a solid PNG of this colour). */
	public static File image(String name, int rgb) throws IOException {
		int w = 40, h = 40;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			raw.write(0);
			for (int x = 0; x < w; x++) {
				raw.write(rgb >> 16);
				raw.write(rgb >> 8);
				raw.write(rgb);
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		byte[] buf = new byte[65536];
		int n = deflater.deflate(buf);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
				.put((byte) 0).put((byte) 0).array());
		chunk(png, "IDAT", java.util.Arrays.copyOf(buf, n));
		chunk(png, "IEND", new byte[0]);
		File file = new File(CustomApplication.context.getCacheDir(), name);
		Files.write(file.toPath(), png.toByteArray());
		return file;
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		CRC32 crc = new CRC32();
		crc.update(type.getBytes());
		crc.update(data);
		out.write(type.getBytes());
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	/** Taps the grid's add cell and picks "拍照" (0) or "从相册中选取" (1) in the action sheet. */
	public static void tapAdd(GridView grid, int sheetItem) {
		int add = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
		Dialog sheet = ShadowDialog.getLatestDialog();
		((LinearLayout) sheet.findViewById(R.id.lLayout_content)).getChildAt(sheetItem).performClick();
	}

	/** The gallery answers the pick with this picture. */
	public static void pickFromGallery(Activity host, File picture) {
		Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	/** The camera writes this picture to the file the app named. */
	public static void takePhoto(Activity host, File picture) throws IOException {
		Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.copy(picture.toPath(), new File(output.getPath()).toPath());
		shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent());
	}

	/**
	 * The crop activity writes the picture to the file of the media-store entry the app gave it; then the app
	 * uploads. Waits for the upload's toast and returns it.
	 */
	public static String crop(Activity host, File picture) throws Exception {
		Intent crop = shadowOf(host).getNextStartedActivityForResult().intent;
		Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (Cursor entry = host.getContentResolver().query(output, null, null, null, null)) {
			entry.moveToFirst();
			Files.copy(picture.toPath(), new File(entry.getString(0)).toPath());
		}
		int toasts = ShadowToast.shownToastCount();
		shadowOf(host).receiveResult(crop, Activity.RESULT_OK, null);
		TestServer.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	/** The intent as another activity receives it: through a parcel, not the sender's objects. */
	public static Intent parcelled(Intent intent) {
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return copy;
	}

	/** The first ViewPager in this view's tree (a picture viewer's pages). */
	public static ViewPager findPager(View view) {
		if (view instanceof ViewPager) {
			return (ViewPager) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
				if (pager != null) {
					return pager;
				}
			}
		}
		return null;
	}

	/** Adds one picture through the gallery: tap add, pick, crop, upload. Returns the toast. */
	public static String addFromGallery(Activity host, GridView grid, File picture) throws Exception {
		tapAdd(grid, 1);
		pickFromGallery(host, picture);
		return crop(host, picture);
	}
}
