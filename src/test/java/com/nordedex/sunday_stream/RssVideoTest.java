package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

/** Job 8: RSS videos (YouTube and Vimeo feeds in tabs), through the screens that show them. */
public class RssVideoTest extends AppTest {

	/** Waits until the screen's list shows the feed whose first video is firstTitle. */
	static PullToRefreshListView feed(Activity screen, final String firstTitle) {
		final PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.listingrss);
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
		assertEquals("http://www.youtube.com/embed/stubVideo02", shadowOf(videos.mWebView).getLastLoadedUrl());
	}

	@Test
	public void vimeoTabPlaysTheNarrowestStreamOfTheTappedVideoAndPauses() {
		clickRow(rows(signIn()), 5);
		final rss_video_details videos = next(rss_video_details.class);
		feed(videos, "Worship Highlights");

		((Spinner) videos.findViewById(R.id.spinner)).setSelection(1);
		clickRow(feed(videos, "Easter Service"), 1);
		waitFor("the Vimeo stream", () -> shadowOf(videos.videoview).getVideoURIString() != null);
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
		assertEquals(2, ((Spinner) videos.findViewById(R.id.spinner)).getCount());
		clickRow(feed(videos, "Easter Service"), 2);
		waitFor("the Vimeo stream", () -> shadowOf(videos.videoview).getVideoURIString() != null);
		assertEquals(BASE + "/media/vimeo_333333_240.mp4", shadowOf(videos.videoview).getVideoURIString());
		shadowOf(videos.videoview).setDuration(60000);
		videos.videoview.pause();

		((Spinner) videos.findViewById(R.id.spinner)).setSelection(1);
		clickRow(feed(videos, "Worship Highlights"), 2);
		assertEquals("http://www.youtube.com/embed/stubVideo03", shadowOf(videos.mWebView).getLastLoadedUrl());
	}

	@Test
	public void rssVideosOpensFromItsNav2IdWithThatItemsTabs() {
		PullToRefreshListView rows = rows(launch(rss_videos.class, "106"));

		assertEquals(2, rowCount(rows));
		assertEquals("Vimeo Studies", rowText(rows, 0, R.id.text_menu));
		assertEquals("YouTube Studies", rowText(rows, 1, R.id.text_menu));
	}
}
