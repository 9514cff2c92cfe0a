/*
 * Tests the sub-menu screen (a home activity) that ministries() opens: its rows, the nested
 * "Youth" menu and the way back out, the pages its rows open, and what a failed or empty
 * pull-to-refresh does to its rows. Each test starts from ministries() and drives the screen
 * through helpers inherited from AppTest. Row counts are awaited with waitFor before anything is
 * asserted on them. youth() is shared by two tests to reach the third level. The reload test
 * points the static AppConstant.xml_url at other files and checks AppConstant.xml against the
 * value it saved before the pulls.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import base.AppConstant;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SubMenuTest extends AppTest {

	/** Taps "Youth" in the sub-menu and waits for its nav_3 rows. */
	static void youth(final home sub) {
		// Row 1 is "Youth" in the six-row Ministries list. The wait ends only when exactly 2 rows
		// show, which are the nav_3 rows the nested tests read.
		clickRow(rows(sub), 1);
		waitFor("nav_3 rows", () -> rowCount(rows(sub)) == 2);
	}

	@Test
	public void navigationRowListsItsSubMenu() {
		home sub = ministries();
		assertEquals("Ministries", title(sub));
		assertEquals(6, rowCount(rows(sub)));
		assertEquals("Our Story", rowText(rows(sub), 0, R.id.text_menu));
		assertEquals("Video Studies", rowText(rows(sub), 5, R.id.text_menu));
	}

	@Test
	public void nestedNavigationDrillsDownAndBackReturnsALevel() {
		final home sub = ministries();
		youth(sub);
		assertEquals("Youth", title(sub));
		assertEquals("Youth Night", rowText(rows(sub), 0, R.id.text_menu));
		assertEquals("Youth Leaders", rowText(rows(sub), 1, R.id.text_menu));

		// The top bar's imageicon climbs one level inside the same activity, back to the 6 nav_2
		// rows, while onBackPressed below finishes the activity.
		sub.findViewById(R.id.topbar).findViewById(R.id.imageicon).performClick();
		waitFor("nav_2 rows", () -> rowCount(rows(sub)) == 6);
		assertEquals("Ministries", title(sub));
		assertEquals("Youth", rowText(rows(sub), 1, R.id.text_menu));

		sub.onBackPressed();
		assertTrue(sub.isFinishing());
	}

	@Test
	public void webviewRowOpensTheInAppPageOnItsUrl() {
		// Row 0 is "Our Story", which opens webview_main on BASE + "/pages/story.html".
		clickRow(rows(ministries()), 0);
		webview_main page = next(webview_main.class);
		assertEquals("Our Story", title(page));
		assertEquals(BASE + "/pages/story.html",
				shadowOf((WebView) page.findViewById(R.id.Webview)).getLastLoadedUrl());
	}

	@Test
	public void nestedLinksRowOpensItsOwnLinksPage() {
		home sub = ministries();
		youth(sub);
		// Row 1 of the nav_3 list is "Youth Leaders", which opens a link_page instead of another
		// sub-menu level.
		clickRow(rows(sub), 1);
		final link_page page = next(link_page.class);
		final PullToRefreshListView links = LinkPageTest.links(page);
		waitFor("links", () -> rowCount(links) > 0);
		assertEquals("Youth Leaders", title(page));
		assertEquals("Talk to our youth leaders any day of the week.", text(page, R.id.descriptionTextView));
		assertEquals(3, rowCount(links));

		clickRow(links, 1);
		Intent sms = nextIntent();
		assertEquals("smsto:5552020", sms.getDataString());
		assertEquals("Hi from the app", sms.getStringExtra("sms_body"));
		// A text link without a message after '?' cannot be sent.
		clickRow(links, 2);
		assertEquals(null, nextIntent());
		assertEquals("Your sms has failed...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aReloadWithoutDataOrThatFailsKeepsTheRows() throws Exception {
		home sub = ministries();
		// Keeping AppConstant.xml lets the test show that the failed fetch of missing.xml leaves
		// the stored configuration unchanged, not just the rows.
		String config = AppConstant.xml;
		AppConstant.xml_url = BASE + "/missing.xml";
		pull(rows(sub));
		refreshed(rows(sub));
		assertEquals(6, rowCount(rows(sub)));
		assertEquals(config, AppConstant.xml);

		AppConstant.xml_url = BASE + "/nodata.xml";
		pull(rows(sub));
		// Unlike missing.xml, the nodata.xml answer does reach AppConstant.xml. The test waits for
		// it, then idles the main looper so the handling posted there runs before the row count is
		// checked.
		waitFor("the status 0 answer", () -> AppConstant.xml != null && AppConstant.xml.contains("<status>0"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, rowCount(rows(sub)));
		refreshed(rows(sub));
	}
}
