/*
 * Tests the audio podcast screens rss_audio_details, rss_audio_new and rss_audio. Each lists the
 * feed of its item, and a tapped episode plays through the screen's VideoView and its Start, Pause
 * and Stop buttons. play does the device's part: it prepares a MediaPlayer on the URI the view was
 * given and hands it to the view's prepared listener. checkButtons then follows that player's
 * state through the buttons. openUncached nulls AppConstant.xml, so a screen must fetch the
 * configuration itself.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.MediaController;
import android.widget.VideoView;

import base.AppConstant;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

public class PodcastTest extends AppTest {

	/** The episode list of a podcast screen, once the feed is in. */
	static PullToRefreshListView episodes(Activity page) {
		final PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.listingrss);
		waitFor("the episodes", () -> rowCount(list) > 0);
		return list;
	}

	/**
	 * Taps an episode and plays the device's part: its VideoView opens the stream, attaches the
	 * controls to itself and reports the player ready. Returns that player.
	 */
	static MediaPlayer play(Activity page, int index) throws Exception {
		clickRow(episodes(page), index);
		// The loading dialog must show between the tap and onPrepared, and must be hidden once the
		// player is handed over.
		assertTrue("loading shows until the stream is ready", ShadowDialog.getLatestDialog().isShowing());
		VideoView video = (VideoView) page.findViewById(R.id.video_View);
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(shadowOf(video).getVideoURIString());
		// Preparing on the view's URI puts the player in the prepared state before the screen's
		// listener receives it.
		player.prepare();
		((MediaController) ReflectionHelpers.getField(video, "mMediaController")).setMediaPlayer(video);
		shadowOf(video).getOnPreparedListener().onPrepared(player);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return player;
	}

	/** Start, Pause and Stop do nothing while no episode plays. */
	static void tapButtons(Activity page) {
		for (int button : new int[] { R.id.button1, R.id.button2, R.id.button3 }) {
			page.findViewById(button).performClick();
		}
	}

	/** Start (button1), Pause (button2) and Stop (button3) drive the playing episode. */
	static void checkButtons(Activity page, MediaPlayer player) {
		// The player must already be STARTED after prepare. Pause, Start and Stop must then move
		// it to PAUSED, STARTED and STOPPED in that order.
		assertEquals(State.STARTED, shadowOf(player).getState());
		page.findViewById(R.id.button2).performClick();
		assertEquals(State.PAUSED, shadowOf(player).getState());
		page.findViewById(R.id.button1).performClick();
		assertEquals(State.STARTED, shadowOf(player).getState());
		page.findViewById(R.id.button3).performClick();
		assertEquals(State.STOPPED, shadowOf(player).getState());
	}

	static String playing(Activity page) {
		return shadowOf((VideoView) page.findViewById(R.id.video_View)).getVideoURIString();
	}

	@Test
	public void theHomePodcastListsTheFeedAndPlaysTheTappedEpisode() throws Exception {
		clickRow(rows(signIn()), 4);
		// The screen is built from the tapped row's intent under its own controller, so the test
		// can pause the activity later.
		ActivityController<rss_audio_details> screen = Robolectric.buildActivity(rss_audio_details.class,
				nextIntent()).setup();
		rss_audio_details page = screen.get();
		PullToRefreshListView list = episodes(page);
		assertEquals("Podcast", title(page));
		assertEquals(3, rowCount(list));
		assertEquals("Episode 1: A Firm Foundation", rowText(list, 0, R.id.text_menu));
		assertEquals("Episode 3: Bread for the Journey", rowText(list, 2, R.id.text_menu));
		// The first cached item must carry the page type rss_audio_playlist.
		assertEquals("rss_audio_playlist", AppConstant.totaldata.get(0).getPage_type());

		tapButtons(page);
		MediaPlayer player = play(page, 1);
		assertEquals(BASE + "/media/episode2.mp3", playing(page));
		checkButtons(page, player);

		// Leaving the screen releases the player, so nothing plays on in the background.
		page.findViewById(R.id.button1).performClick();
		// Pausing the activity, with Start having set the player playing again, must release it.
		screen.pause();
		// END is the state a released MediaPlayer reports.
		assertEquals(State.END, shadowOf(player).getState());
	}

	@Test
	public void aSubMenuPodcastOpensFromMinistriesAndPlays() throws Exception {
		PullToRefreshListView rows = rows(ministries());
		// Index 4 of the Ministries sub-menu is Bible Talks, which opens rss_audio_new rather than
		// rss_audio_details.
		assertEquals("Bible Talks", rowText(rows, 4, R.id.text_menu));
		clickRow(rows, 4);
		rss_audio_new page = next(rss_audio_new.class);
		PullToRefreshListView list = episodes(page);
		assertEquals("Bible Talks", title(page));
		assertEquals(3, rowCount(list));
		assertEquals("Talk 1: Reading Genesis", rowText(list, 0, R.id.text_menu));

		tapButtons(page);
		MediaPlayer player = play(page, 2);
		assertEquals(BASE + "/media/talk3.mp3", playing(page));
		checkButtons(page, player);
	}

	@Test
	public void theSideMenuPodcastRowOpensTheEpisodes() {
		// Index 4 of the side menu opens the same rss_audio_details screen as home row 4.
		clickRow(menu(signIn()), 4);
		PullToRefreshListView list = episodes(next(rss_audio_details.class));
		assertEquals("Episode 2: Walking in the Light", rowText(list, 1, R.id.text_menu));
	}

	@Test
	public void theNav2PodcastScreenListsItsPlaylistsAndOpensThem() throws Exception {
		// Nothing the user can reach starts rss_audio (only rss_videos, which nothing starts): this
		// is the intent its code expects.
		PullToRefreshListView rows = rows(launch(rss_audio.class, "105"));
		assertEquals(1, rowCount(rows));
		assertEquals("Bible Talks Podcast", rowText(rows, 0, R.id.text_menu));
		clickRow(rows, 0);
		next(rss_audio_details.class);
		// Opening a playlist sets AppConstant.Top_title_Inner to that playlist's name.
		assertEquals("Bible Talks Podcast", AppConstant.Top_title_Inner);

		// A reload against nodata.xml must keep the one playlist row once the refresh ends.
		AppConstant.xml_url = BASE + "/nodata.xml";
		pull(rows);
		refreshed(rows);
		assertEquals(1, rowCount(rows));
	}

	@Test
	public void aPodcastOpenedBeforeTheConfigurationIsCachedLoadsItAndNoDataClosesTheLoading() {
		signIn();
		// Items 5 and 105 must each load the configuration themselves and list three episodes.
		assertEquals(3, rowCount(episodes(openUncached(rss_audio_details.class, "5"))));
		assertEquals(3, rowCount(episodes(openUncached(rss_audio_new.class, "105"))));
		AppConstant.xml_url = BASE + "/nodata.xml";
		openUncached(rss_audio_details.class, "5");
		// With no data there is no list to wait for, so the test waits for the loading dialog to
		// close instead.
		waitFor("the loading to close", () -> !ShadowDialog.getLatestDialog().isShowing());
		openUncached(rss_audio_new.class, "105");
		waitFor("the loading to close", () -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/** Opens a podcast screen for item as if the process had just started, with no configuration cached. */
	static <T extends Activity> T openUncached(Class<T> screen, String item) {
		AppConstant.xml = null;
		// The item goes in the itemvalue extra, the key HomeTest expects the home podcast row to
		// use.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("itemvalue", item);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void pullingTheListReloadsTheFeedWithoutDoublingIt() throws Exception {
		clickRow(rows(signIn()), 4);
		rss_audio_details page = next(rss_audio_details.class);
		final PullToRefreshListView list = episodes(page);
		// The list wraps its adapter in a HeaderViewListAdapter. Keeping the inner adapter lets
		// the wait notice when the reload installs a new one.
		final ListAdapter before = ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
		pull(list);
		waitFor("the feed again", () -> ((HeaderViewListAdapter) list.getRefreshableView().getAdapter())
				.getWrappedAdapter() != before);
		// Three rows after the reload means the feed was replaced, not appended.
		assertEquals(3, rowCount(list));
		play(page, 0);
		// Index 0 after the reload must play episode1.mp3 from the new list.
		assertEquals(BASE + "/media/episode1.mp3", playing(page));
	}
}
