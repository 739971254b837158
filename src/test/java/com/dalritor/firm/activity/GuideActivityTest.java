/*
 * Drives the guide screen under Robolectric by swiping its pager from the first page to the last
 * with fake drags. On each earlier page skip must show and start stay hidden, and on the last page
 * it is the other way round. Tapping start must then store the first-run flags, open the login
 * screen and finish the guide.
 */
package com.dalritor.firm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	@Test
	public void swipingToTheLastPageAndStartingStoresFirstRunFlagsAndOpensLogin() {
		GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = activity.findViewById(R.id.pager);
		View skip = activity.findViewById(R.id.guide_btn_skip), start = activity.findViewById(R.id.guide_btn_start);
		assertEquals(4, pager.getAdapter().getCount());
		// The loop drags three times, from page 0 to 3; before each drag the pager is still on an
		// earlier page, so skip is checked as shown there.
		for (int page = 1; page < 4; page++) {
			assertEquals(View.VISIBLE, skip.getVisibility());
			assertEquals(View.GONE, start.getVisibility());
			// A finger drags the pager one page width to the left. (A shorter drag would need the
			// pager's settling scroll, which only runs when the pager is drawn.)
			pager.beginFakeDrag();
			pager.fakeDragBy(-pager.getWidth());
			pager.endFakeDrag();
			// Each full-width drag moves exactly one page, so after drag number page the current
			// item equals page.
			assertEquals(page, pager.getCurrentItem());
		}
		assertEquals(View.GONE, skip.getVisibility());
		assertEquals(View.VISIBLE, start.getVisibility());

		start.performClick();
		assertEquals(false, SPUtils.get(CustomApplication.context, "is_first_login", true));
		assertEquals(3, SPUtils.get(CustomApplication.context, "laster_version", 0));
		// getNextStartedActivity takes the most recent start intent recorded by the shadow, here
		// the one the start button fired.
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
