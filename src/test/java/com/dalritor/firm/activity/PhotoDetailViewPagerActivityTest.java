/*
 * Checks the read-only picture flow. Two pictures are written under a temporary folder the test
 * server reads as picture storage, and PictureShowFragment is hosted in a bare FragmentActivity on
 * their URLs. Tapping the second grid cell must start PhotoDetailViewPagerActivity, which is then
 * built on that intent after passing it through parcelled. Its title, hidden delete control,
 * paging and picture loading are checked.
 */
package com.dalritor.firm.activity;

import static com.dalritor.firm.Pictures.findPager;
import static com.dalritor.firm.Pictures.parcelled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalritor.firm.Pictures;
import com.dalritor.firm.R;
import com.dalritor.firm.TestServer;
import com.dalritor.firm.bean.PicturePath;
import com.dalritor.firm.fragment.PictureShowFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Read-only pictures: the grid of PictureShowFragment and the viewer it opens. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailViewPagerActivityTest {
	@Rule
	public TemporaryFolder oss = new TemporaryFolder();

	@Test
	public void tappingAShownPictureOpensItFullScreenAndSwipes() throws Exception {
		StandInServer server = TestServer.start();
		// The oss.root property points at the temporary folder, from which the URLs below are
		// expected to be served.
		System.setProperty("oss.root", oss.getRoot().getPath());
		// Two stored store pictures, as the stand-in serves them.
		ArrayList<PicturePath> pictures = new ArrayList<>();
		for (String name : new String[] {"1_max_1.jpg", "1_max_2.jpg"}) {
			File stored = new File(oss.getRoot(), "rhttech/firm/" + name);
			stored.getParentFile().mkdirs();
			// Each picture is copied under rhttech/firm/ so the /img/firm/ path of its URL reaches
			// it.
			Files.copy(Pictures.image(name, 0x8833aa).toPath(), stored.toPath());
			String url = "http://127.0.0.1:" + server.getPort() + "/img/firm/" + name;
			// Both fields of PicturePath get the same URL.
			pictures.add(new PicturePath(url, url));
		}
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FrameLayout box = new FrameLayout(host);
		// The container takes the id the fragment is added to.
		box.setId(R.id.picture_add);
		host.setContentView(box);
		host.getSupportFragmentManager().beginTransaction().add(R.id.picture_add, PictureShowFragment.newInstance(pictures)).commit();
		// executePendingTransactions runs the commit now, so the grid exists for findViewById.
		host.getSupportFragmentManager().executePendingTransactions();

		GridView grid = host.findViewById(R.id.noScrollgridview);
		assertEquals(2, grid.getAdapter().getCount());
		// Position 1 is the second picture, and the viewer must open on it.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(PhotoDetailViewPagerActivity.class.getName(), intent.getComponent().getClassName());
		PhotoDetailViewPagerActivity viewer = Robolectric.buildActivity(PhotoDetailViewPagerActivity.class, parcelled(intent)).setup().get();
		TextView title = viewer.findViewById(R.id.titleText);
		// The title counts from one, so index 1 of 2 reads 2/2.
		assertEquals("查看图片2/2", title.getText().toString());
		assertEquals(View.INVISIBLE, viewer.findViewById(R.id.rightContainer).getVisibility()); // nothing to delete here

		ViewPager pager = findPager(viewer.getWindow().getDecorView());
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		// The title changes right after setCurrentItem, with no idling in between.
		assertEquals("查看图片1/2", title.getText().toString());
		// The page loads its picture from the stand-in's address.
		ImageView page = (ImageView) pager.getChildAt(0);
		// The picture arrives over HTTP in the background, so the wait lasts until the page has a
		// drawable.
		TestServer.idleUntil(() -> page.getDrawable() != null);
		assertNotNull(page.getDrawable());
	}
}
