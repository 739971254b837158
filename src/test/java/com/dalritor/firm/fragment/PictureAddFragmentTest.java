/*
 * Tests the picture grid of BusAddGoodsInfoLifeActivity. Uploads are stored under a temporary
 * folder that Pictures.installMediaStore points at. Until the grid is full it ends in an add cell.
 * Each picture, whether from the camera (capture, then a crop) or from the gallery, shows a toast
 * and is written once under rhttech/firm and once under rhttech/firm_head. The fragment reports
 * the stored names joined by '#'.
 */
package com.dalritor.firm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.GridView;

import com.dalritor.firm.Pictures;
import com.dalritor.firm.R;
import com.dalritor.firm.Shop;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.activity.BusAddGoodsInfoLifeActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The picture grid of the goods add screen. */
@RunWith(RobolectricTestRunner.class)
public class PictureAddFragmentTest {
	/**
	 * The rule deletes the folder after each test, so every test starts with no stored pictures.
	 */
	@Rule
	public TemporaryFolder oss = new TemporaryFolder();
	private BusAddGoodsInfoLifeActivity screen;
	private GridView grid;

	@Before
	public void setUp() throws Exception {
		Shop.loggedIn(TestServer.start(), 1);
		Pictures.installMediaStore(oss.getRoot());
		screen = Shop.addScreen(Shop.goods(), BusAddGoodsInfoLifeActivity.class);
		grid = screen.findViewById(R.id.noScrollgridview);
	}

	/**
	 * The names are sorted so the order is fixed; the assertions later require the fragment's
	 * names to come out in this same order.
	 */
	private String[] stored(String dir) {
		String[] names = new File(oss.getRoot(), "rhttech/" + dir).list();
		Arrays.sort(names);
		return names;
	}

	@Test
	public void cameraAndGalleryPicturesAreUploadedUntilTheGridIsFull() throws Exception {
		assertEquals(1, grid.getAdapter().getCount()); // only the add cell
		Pictures.tapAdd(grid, 0);
		Intent camera = shadowOf(screen).peekNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Pictures.takePhoto(screen, Pictures.image("a.png", 0xaa0000));
		// After the photo is taken, the screen sends the result on to a crop request sized 1080 by
		// 1080.
		Intent crop = shadowOf(screen).peekNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(1080, crop.getIntExtra("outputX", 0));
		assertEquals(1080, crop.getIntExtra("outputY", 0));
		assertEquals("上传成功", Pictures.crop(screen, Pictures.image("a.png", 0xaa0000)));
		assertEquals(2, grid.getAdapter().getCount());

		assertEquals("上传成功", Pictures.addFromGallery(screen, grid, Pictures.image("b.png", 0x00aa00)));
		assertEquals("上传成功", Pictures.addFromGallery(screen, grid, Pictures.image("c.png", 0x0000aa)));
		// At three pictures the grid stops showing the add cell, so the count stays 3, not 4.
		assertEquals(3, grid.getAdapter().getCount()); // three pictures, no add cell any more
		assertEquals(3, stored("firm").length);
		assertEquals(3, stored("firm_head").length);

		// The names the host saves are the uploaded objects' names, in the grid's order.
		PictureAddFragment pictures = (PictureAddFragment) screen.getSupportFragmentManager().findFragmentById(R.id.picture_add);
		assertEquals(String.join("#", stored("firm")), pictures.getMaxImgName());
		assertEquals(String.join("#", stored("firm_head")), pictures.getMinImgName());
	}

	@Test
	public void aFailedUploadIsToldAndAddsNothing() throws Exception {
		// The storage root is set to a plain file, so nothing can be stored beneath it and the
		// upload fails.
		File notAFolder = oss.newFile("storage");
		System.setProperty("oss.root", notAFolder.getPath());
		assertEquals("上传失败，请重试", Pictures.addFromGallery(screen, grid, Pictures.image("a.png", 0xaa0000)));
		assertEquals(1, grid.getAdapter().getCount());
		// Even when the upload fails, the grid keeps only its add cell and the waiting dialog is
		// closed.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // the waiting dialog has closed
	}
}
