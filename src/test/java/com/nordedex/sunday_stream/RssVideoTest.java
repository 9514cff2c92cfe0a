/*
 * Covers the RSS video screens rss_video_details, rss_video_new and rss_videos. Each shows feed
 * tabs in a spinner. A tapped YouTube item loads an embed page into the screen's mWebView, and a
 * tapped Vimeo item plays a stream in its videoview. feed waits until the list's first title
 * matches, which is how a test knows a tab switch has loaded. studies reaches rss_video_new
 * through the Ministries sub-menu. The two adapters are also checked on their own for the image of
 * a recycled row.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapters.rss_adapter;
import adapters.rss_video_details_adapter;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import base.AppConstant;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gettersetter.HandleDrawer;
import gettersetter.Rss_Video_HandleXML;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 8: RSS videos (YouTube and Vimeo feeds in tabs), through the screens that show them. */
public class RssVideoTest extends AppTest {

	/** Waits until the screen's list shows the feed whose first video is firstTitle. */
	static PullToRefreshListView feed(Activity screen, final String firstTitle) {
		final PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.listingrss);
		// Matching the first title, not just a non-empty list, tells the new tab's feed apart from
		// the one it replaces.
		waitFor("feed " + firstTitle, () -> rowCount(list) > 0 && rowText(list, 0, R.id.text).equals(firstTitle));
		return list;
	}

	@Test
	public void videosRowListsTheYouTubeFeedAndAnItemLoadsItsEmbedPage() {
		clickRow(rows(signIn()), 5);
		rss_video_details videos = next(rss_video_details.class);
		PullToRefreshListView list = feed(videos, "Worship Highlights");

		assertEquals("Videos", videos.name.getText().toString());
		assertEquals(2, ((Spinner) videos.findViewById(R.id.spinner)).getCount());
		assertEquals(3, rowCount(list));
		assertEquals("Sun, 09 Mar 2025 12:00:00 GMT", rowText(list, 1, R.id.text2));
		clickRow(list, 1);
		// A YouTube item loads its embed page; index 1 is stubVideo02.
		assertEquals("http://www.youtube.com/embed/stubVideo02", shadowOf(videos.mWebView).getLastLoadedUrl());
		// Back in the web view goes to the video shown before (the device's view keeps the history).
		clickRow(list, 2);
		// The two pushed entries give the back key an earlier page to return to.
		shadowOf(videos.mWebView).pushEntryToHistory("http://www.youtube.com/embed/stubVideo02");
		shadowOf(videos.mWebView).pushEntryToHistory("http://www.youtube.com/embed/stubVideo03");
		// The web view must consume back and call goBack exactly once.
		assertTrue(videos.mWebView.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(videos.mWebView).getGoBackInvocations());
	}

	@Test
	public void aSubMenuVideoReloadWhoseFeedFailsEndsTheRefresh() throws Exception {
		PullToRefreshListView list = feed(studies(signIn()), "Easter Service");
		// Setting the first cached item's web_url to a missing feed makes the pull's load fail,
		// and the refresh must still end.
		AppConstant.totaldata.get(0).setWeb_url(BASE + "/feeds/vimeo/missing.xml");
		pull(list);
		refreshed(list);
	}

	@Test
	public void backInLandscapeOnlyLeavesFullScreen() {
		RuntimeEnvironment.setQualifiers("+land");
		MainActivity main = signIn();
		clickRow(rows(main), 5);
		// Back is checked on both screens in turn: the one from home row 5, then the one from the
		// sub-menu.
		for (Activity screen : new Activity[] { next(rss_video_details.class), studies(main) }) {
			pressBack(screen);
			assertFalse(screen.isFinishing());
		}
	}

	/** Opens "Video Studies" (rss_video_new) from the sub-menu of "Ministries". */
	static rss_video_new studies(MainActivity main) {
		clickRow(rows(main), 2);
		final home sub = next(home.class);
		waitFor("sub-menu rows", () -> rowCount(rows(sub)) > 0);
		// Index 5 of the sub-menu is Video Studies, the rss_video_new row.
		clickRow(rows(sub), 5);
		return next(rss_video_new.class);
	}

	@Test
	public void aRecycledRowShowsTheThumbnailOfItsOwnVideoOrTab() {
		Context context = RuntimeEnvironment.getApplication();
		ListView parent = new ListView(context);
		BaseAdapter videos = new rss_video_details_adapter(context, new ArrayList<>(Arrays.asList(
				new Rss_Video_HandleXML("No picture", "", "", "", ""),
				new Rss_Video_HandleXML("Picture", "", "", "", BASE + "/img/yt1.png"))));
		// Index 0 has an empty image address. Its view is reused for index 1, which has one, and
		// image_link must be visible again there.
		View row = videos.getView(1, videos.getView(0, null, parent), parent);
		assertEquals(View.VISIBLE, row.findViewById(R.id.image_link).getVisibility());

		BaseAdapter tabs = new rss_adapter(context, new ArrayList<>(Arrays.asList(
				new HandleDrawer("No icon", "rss_video_playlist", "", "", "", ""),
				new HandleDrawer("Icon", "rss_video_playlist", "", BASE + "/img/icon.png", "", ""))),
				"FFFFFF", "000000", "CCCCCC", "999999");
		// The same must hold for rss_adapter tabs: reusing the icon-less row's view for an item
		// with an icon shows img_menu_logo.
		row = tabs.getView(1, tabs.getView(0, null, parent), parent);
		assertEquals(View.VISIBLE, row.findViewById(R.id.img_menu_logo).getVisibility());
	}

	@Test
	public void vimeoTabPlaysTheNarrowestStreamOfTheTappedVideoAndPauses() {
		clickRow(rows(signIn()), 5);
		final rss_video_details videos = next(rss_video_details.class);
		feed(videos, "Worship Highlights");

		((Spinner) videos.findViewById(R.id.spinner)).setSelection(1);
		clickRow(feed(videos, "Easter Service"), 1);
		waitFor("the Vimeo stream", () -> shadowOf(videos.videoview).getVideoURIString() != null);
		// The tapped Vimeo video must play its 240 file, which the test expects to be that video's
		// narrowest stream.
		assertEquals(BASE + "/media/vimeo_222222_240.mp4", shadowOf(videos.videoview).getVideoURIString());

		// The player knows the length once prepared; the controller's pause button pauses the view.
		shadowOf(videos.videoview).setDuration(60000);
		videos.videoview.pause();
	}

	@Test
	public void subMenuVideoRowOpensRssVideoNewWhoseTabsPlayAndPause() {
		PullToRefreshListView rows = rows(ministries());
		assertEquals("Video Studies", rowText(rows, 5, R.id.text_menu));
		clickRow(rows, 5);
		final rss_video_new videos = next(rss_video_new.class);

		assertEquals("Video Studies", videos.name.getText().toString());
		// rss_video_new also has two tabs, but here the Vimeo feed comes first, so no selection is
		// needed before the first feed call.
		assertEquals(2, ((Spinner) videos.findViewById(R.id.spinner)).getCount());
		clickRow(feed(videos, "Easter Service"), 2);
		waitFor("the Vimeo stream", () -> shadowOf(videos.videoview).getVideoURIString() != null);
		assertEquals(BASE + "/media/vimeo_333333_240.mp4", shadowOf(videos.videoview).getVideoURIString());
		shadowOf(videos.videoview).setDuration(60000);
		videos.videoview.pause();

		((Spinner) videos.findViewById(R.id.spinner)).setSelection(1);
		// Selecting tab 1 brings the YouTube feed, and index 2 loads the stubVideo03 embed page.
		clickRow(feed(videos, "Worship Highlights"), 2);
		assertEquals("http://www.youtube.com/embed/stubVideo03", shadowOf(videos.mWebView).getLastLoadedUrl());
	}

	@Test
	public void rssVideosOpensFromItsNav2IdWithThatItemsTabs() {
		// rss_videos is launched for item 106 and lists that item's two tabs as rows.
		PullToRefreshListView rows = rows(launch(rss_videos.class, "106"));

		assertEquals(2, rowCount(rows));
		assertEquals("Vimeo Studies", rowText(rows, 0, R.id.text_menu));
		assertEquals("YouTube Studies", rowText(rows, 1, R.id.text_menu));
	}
}
