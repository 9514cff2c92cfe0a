/*
 * Exercises videos_playlist, the screen behind home row 4. It covers the spinner tabs, a web-view
 * tab that either loads its page or opens an external URL, and the three-video playlist tab. It
 * also covers playback in CustomVideoView, with play, pause and stop events sent both to a
 * live-stats endpoint on the BASE server and to analytics hits collected in Tracker.SENT. open can
 * rewrite the cached XML before the tap, so one test can vary one configuration value, and
 * playlist selects tab 1.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import base.AppConstant;

import com.google.android.gms.analytics.Tracker;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Map;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 7: the video playlist of "Sunday Live" (home row 4), its tabs, playback and its events. */
public class PlaylistTest extends AppTest {

	@Before
	public void clearEvents() {
		// Tracker.SENT is static and the server keeps its hits, so both logs are emptied before
		// each test. Indices into SENT and checks on hits then count from this test alone.
		Tracker.SENT.clear();
		read(BASE + "/livestats/clear");
	}

	@Test
	public void openingShowsTheTabsAndTheWebviewTabLoadsItsPage() {
		videos_playlist page = open(null, null);
		Spinner spinner = (Spinner) page.findViewById(R.id.spinner);
		assertEquals("Sunday Live", title(page));
		// Two tabs are configured, and Live Now, the web-view tab, is selected first.
		assertEquals(2, spinner.getAdapter().getCount());
		assertEquals("Live Now", ((TextView) spinner.getSelectedView().findViewById(R.id.lblListHeader)).getText().toString());
		WebView web = (WebView) page.findViewById(R.id.Webview_details);
		// The page loads after setup, so the test waits for any loaded URL before checking which
		// one it is.
		waitFor("the tab's page", () -> shadowOf(web).getLastLoadedUrl() != null);
		assertEquals(BASE + "/pages/live.html", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());

		// Errors that come before the page started loading: none crashes, a certificate error is told.
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", BASE + "/pages/live.html");
		// The handler is an empty SslErrorHandler subclass, and the certificate needs only names
		// and dates. The test expects SSL_UNTRUSTED to produce the untrusted-authority message.
		client.onReceivedSslError(web, new SslErrorHandler() {}, new SslError(SslError.SSL_UNTRUSTED,
				new SslCertificate("live", "stub", new Date(), new Date()), BASE + "/pages/live.html"));
		assertEquals("The certificate authority is not trusted",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aWebviewTabWithoutPageOpensItsExternalUrl() {
		// The rewrite empties webview_url and puts BASE + "/live" at the start of external_url.
		// The tab then has no page and must open that address with ACTION_VIEW.
		videos_playlist page = open(BASE + "/pages/live.html</webview_url><external_url>", "</webview_url><external_url>" + BASE + "/live");
		// The external intent starts asynchronously; peeking leaves it queued for the nextIntent
		// call below.
		waitFor("the external page", () -> {
			Intent intent = shadowOf(page.getApplication()).peekNextStartedActivity();
			return intent != null && Intent.ACTION_VIEW.equals(intent.getAction());
		});
		assertEquals(BASE + "/live", nextIntent().getData().toString());
	}

	@Test
	public void thePlaylistTabListsItsVideosAndATapPlaysTheMediumStream() {
		videos_playlist page = open(null, null);
		PullToRefreshListView list = playlist(page);
		assertEquals(3, rowCount(list));
		assertEquals("Hope in the Valley", rowText(list, 1, R.id.text));
		assertEquals("March 9, 2025", rowText(list, 1, R.id.text2));
		// While the playlist tab shows, the web view must be GONE.
		assertEquals(View.GONE, page.findViewById(R.id.Webview_details).getVisibility());
		clickRow(list, 1);
		// A tap loads that video's medium stream into the CustomVideoView; for index 1 that is
		// sermon2_medium.m3u8.
		assertEquals(BASE + "/media/sermon2_medium.m3u8", shadowOf(video(page)).getVideoURIString());
		assertEquals(View.VISIBLE, video(page).getVisibility());
	}

	@Test
	public void aRecycledRowOfAVideoWithoutPictureShowsNone() {
		// Emptying the image_url that named sermon2.png leaves one video without a picture; the
		// test expects that video at index 2.
		videos_playlist page = open("<image_url>" + BASE + "/img/sermon2.png</image_url>", "<image_url></image_url>");
		PullToRefreshListView list = playlist(page);
		ListView view = list.getRefreshableView();
		View row = view.getAdapter().getView(1, null, view);
		final ImageView picture = (ImageView) row.findViewById(R.id.image_link);
		waitFor("the first picture", () -> picture.getDrawable() != null);
		// Index 2 is built by reusing index 1's view, which already holds a drawable. A null
		// drawable therefore shows that the adapter clears the old picture instead of keeping it.
		assertNull(((ImageView) view.getAdapter().getView(2, row, view).findViewById(R.id.image_link)).getDrawable());
	}

	@Test
	public void aReloadThatFailsKeepsTheTabsAndEndsTheRefresh() throws Exception {
		videos_playlist page = open(null, null);
		PullToRefreshListView list = playlist(page);
		// Pointing the configuration URL at missing.xml makes the pull's reload fail.
		AppConstant.xml_url = BASE + "/missing.xml";
		pull(list);
		refreshed(list);
		// The two tabs from the earlier load must still be there after the failed reload.
		assertEquals(2, ((Spinner) page.findViewById(R.id.spinner)).getAdapter().getCount());
	}

	@Test
	public void backInLandscapeOnlyLeavesFullScreenAndTheVideoPlaysOn() {
		// The +land qualifier starts the activity in landscape, where back must only leave full
		// screen.
		RuntimeEnvironment.setQualifiers("+land");
		videos_playlist page = open(null, null);
		clickRow(playlist(page), 0);
		video(page).start();
		pressBack(page);
		assertFalse(page.isFinishing());
		// Events go out in order: the pause comes next, with no stop before it.
		video(page).pause();
		waitFor("analytics", () -> Tracker.SENT.size() == 2);
		assertEquals("pause", Tracker.SENT.get(1).get("&ea"));
	}

	@Test
	public void playPauseAndStopReachLiveStatsAndAnalytics() {
		videos_playlist page = open(null, null);
		clickRow(playlist(page), 0);
		video(page).start();
		// Hits are matched on the exact fragment stat builds. Video 501 (index 0), the viewer IP
		// and the action must therefore appear together.
		waitFor("play and playing", () -> hits().contains(stat(501, "play")) && hits().contains(stat(501, "playing")));
		video(page).pause();
		waitFor("pause", () -> hits().contains(stat(501, "pause")));
		// The imageicon view is the stop control: it must send stop for 501 and finish the page.
		page.findViewById(R.id.imageicon).performClick();
		waitFor("stop", () -> hits().contains(stat(501, "stop")));
		// Every live-stats request must carry the configured API user, token and location id ahead
		// of the video id.
		assertTrue(hits().contains("&api_user=stubuser&api_token=stubtoken123&location_id=11&video_id=501"));
		assertTrue(page.isFinishing());
		waitFor("analytics", () -> Tracker.SENT.size() == 3);
		String[] actions = { "play", "pause", "stop" };
		// Each analytics event must carry category Sunday Videos, the first video's title as
		// label, and its ga_eventValue, 1, as value, in the order play, pause, stop.
		for (int i = 0; i < 3; i++) {
			Map<String, String> hit = Tracker.SENT.get(i);
			assertEquals(actions[i], hit.get("&ea"));
			assertEquals("Sunday Videos", hit.get("&ec"));
			assertEquals("Faith That Moves", hit.get("&el"));
			assertEquals("1", hit.get("&ev"));
		}
	}

	@Test
	public void anotherTapOrTheVideosEndStopsThePlayingVideo() {
		videos_playlist page = open(null, null);
		PullToRefreshListView list = playlist(page);
		clickRow(list, 0);
		video(page).start();
		// Tapping another row while one plays must first send stop for 501, then load the second
		// video's stream.
		clickRow(list, 1);
		waitFor("stop of the first", () -> hits().contains(stat(501, "stop")));
		assertEquals(BASE + "/media/sermon2_medium.m3u8", shadowOf(video(page)).getVideoURIString());
		video(page).start();
		waitFor("play of the second", () -> hits().contains(stat(502, "play")));
		// Calling the completion listener directly plays the part of the video's end. It must send
		// stop for 502 and show the imagevideourl picture again.
		shadowOf(video(page)).getOnCompletionListener().onCompletion(null);
		waitFor("stop at the end", () -> hits().contains(stat(502, "stop")));
		assertEquals(View.VISIBLE, page.findViewById(R.id.imagevideourl).getVisibility());
		video(page).pause();
		// A video without ga_eventValue is sent to analytics without a value.
		waitFor("analytics", () -> Tracker.SENT.size() == 5);
		// The five hits run: play 501, stop 501, play 502, stop 502, pause. Index 2 is therefore
		// the play of Hope in the Valley, which has no value.
		assertEquals("Hope in the Valley", Tracker.SENT.get(2).get("&el"));
		assertNull(Tracker.SENT.get(2).get("&ev"));
	}

	@Test
	public void withLiveStatsOffOnlyAnalyticsHearsThePlay() {
		// Changing live_stats_web_services_active from 1 to 0 turns off the live-stats requests
		// while analytics stays on.
		videos_playlist page = open("<live_stats_web_services_active>1<", "<live_stats_web_services_active>0<");
		clickRow(playlist(page), 2);
		video(page).start();
		video(page).pause();
		waitFor("analytics", () -> Tracker.SENT.size() == 2);
		assertEquals("Love Your Neighbour", Tracker.SENT.get(0).get("&el"));
		// Index 2 is video 503, so no live-stats request may name it.
		assertFalse(hits().contains("video_id=503"));
	}

	@Test
	public void aStreamThatFailsShowsAMessage() {
		videos_playlist page = open(null, null);
		clickRow(playlist(page), 0);
		// The error callback with what 1, the platform's MEDIA_ERROR_UNKNOWN, and extra 0 must
		// raise the can't-play dialog.
		shadowOf(video(page)).getOnErrorListener().onError(null, 1, 0);
		assertEquals("Can't play this video.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * Signs in and taps "Sunday Live"; a non-null from is first replaced by to in the loaded
	 * configuration, which the page reads.
	 */
	private static videos_playlist open(String from, String to) {
		MainActivity main = signIn();
		if (from != null) {
			// String.replace changes every occurrence of from in the cached XML. It must run
			// before the tap, since the page reads AppConstant.xml when it opens.
			AppConstant.xml = AppConstant.xml.replace(from, to);
		}
		clickRow(rows(main), 3);
		videos_playlist page = next(videos_playlist.class);
		Spinner spinner = (Spinner) page.findViewById(R.id.spinner);
		// The spinner's adapter can still be null when the page starts, so both checks are needed
		// before tabs count as shown.
		waitFor("tabs", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
		return page;
	}

	/** Selects the playlist tab and waits for its videos. */
	private static PullToRefreshListView playlist(videos_playlist page) {
		((Spinner) page.findViewById(R.id.spinner)).setSelection(1);
		PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.listingvideo);
		waitFor("videos", () -> rowCount(list) > 0);
		return list;
	}

	private static CustomVideoView video(videos_playlist page) {
		return (CustomVideoView) page.findViewById(R.id.video_View);
	}

	private static String stat(int videoId, String action) {
		return "video_id=" + videoId + "&viewer_ip=127.0.0.1&viewer_action=" + action + "&";
	}

	/**
	 * Returns, as one string, every live-stats request the BASE server has recorded since the last
	 * clear.
	 */
	private static String hits() {
		return read(BASE + "/livestats/hits");
	}

	private static String read(String address) {
		// The \A delimiter makes Scanner return the whole stream as one token; an empty body has
		// no token, hence the empty string.
		try (InputStream in = new URL(address).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return s.hasNext() ? s.next() : "";
		} catch (Exception e) {
			// Wrapping as unchecked lets callers, including the lambdas passed to waitFor, call
			// read without handling checked exceptions.
			throw new RuntimeException(e);
		}
	}
}
