package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import base.AppConstant;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as its users do, against the stub server (stubs/server, started by .ci/run), with
 * the helpers a person's hands would be: type, tap, wait for the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static final String BASE = System.getProperty("stub.url", "http://127.0.0.1:8765");

	@Before
	public void resetApp() {
		// Robolectric keeps static state between tests: start each one as a fresh process would.
		AppConstant.xml = null;
		AppConstant.xml_url = null;
		AppConstant.maindata = null;
		AppConstant.totaldata = null;
		AppConstant.from_navi = 0;
		AppConstant.groupPosition = 0;
		AppConstant.navi_icon = "white";
		AppConstant.Top_title = "";
		AppConstant.Top_title_Inner = "";
		AppConstant.aboutus_string = "About";
		AppConstant.ip_lookup_url = BASE + "/ip";
		AppConstant.vimeo_config_url = BASE + "/vimeo/config/%s";
		// The device's media framework accepts every stream the stub serves.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** Signs in through Login with the stub's configuration and waits for the home rows. */
	static MainActivity signIn() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.login_url)).setText(BASE + "/config.xml");
		login.findViewById(R.id.login_button).performClick();
		final MainActivity main = next(MainActivity.class);
		waitFor("home rows", () -> rowCount(rows(main)) > 0);
		return main;
	}

	/** Signs in and taps the home row "Ministries", waiting for its sub-menu rows. */
	static home ministries() {
		clickRow(rows(signIn()), 2);
		final home sub = next(home.class);
		waitFor("sub-menu rows", () -> rowCount(rows(sub)) > 0);
		return sub;
	}

	/** Signs in, starts screen with the intent its code expects (list_pos) and waits for its rows. */
	static <T extends Activity> T launch(Class<T> screen, String listPos) {
		signIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("list_pos", listPos);
		final T page = Robolectric.buildActivity(screen, intent).setup().get();
		waitFor("rows of " + screen.getSimpleName(), () -> rowCount(rows(page)) > 0);
		return page;
	}

	/** Starts the activity the app asked for last, checking that it is the expected screen. */
	static <T extends Activity> T next(Class<T> expected) {
		Intent intent = nextIntent();
		assertNotNull("no screen was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static Intent nextIntent() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Lets background work and the UI thread run until the condition holds (30 s at most). */
	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	/** The screen's main list (R.id.list1): home, sub-menu, playlist or tab rows. */
	static PullToRefreshListView rows(Activity screen) {
		return (PullToRefreshListView) screen.findViewById(R.id.list1);
	}

	/** The screen's side menu, once its 10 rows (Logout the last) are in. */
	static PullToRefreshListView menu(Activity screen) {
		final PullToRefreshListView menu = (PullToRefreshListView) screen.findViewById(R.id.listing);
		waitFor("the side menu", () -> rowCount(menu) == 10);
		return menu;
	}

	/** The header title (the side menu's rows hold views named text too). */
	static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.topbar).findViewById(R.id.text)).getText().toString();
	}

	/** The text of the screen's TextView id. */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Rows of a pull-to-refresh list, less its header and footer rows. */
	static int rowCount(PullToRefreshListView list) {
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		return adapter == null ? 0 : ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
	}

	/** The text of view id in row index of the list (the header row not counted). */
	static String rowText(PullToRefreshListView list, int index, int id) {
		ListView view = list.getRefreshableView();
		View row = view.getAdapter().getView(index + view.getHeaderViewsCount(), null, view);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The height that shows all rows of a list: the rows and the dividers between them. */
	static int fullHeight(PullToRefreshListView list) {
		ListView view = list.getRefreshableView();
		ListAdapter rows = ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
		int height = view.getDividerHeight() * (rows.getCount() - 1);
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, view);
			row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			height += row.getMeasuredHeight();
		}
		return height;
	}

	/** Pulls the list down, as a finger does to refresh it: it shows refreshing till the screen ends it. */
	static void pull(PullToRefreshListView list) throws Exception {
		list.setRefreshing(false);
		Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		listener.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener<ListView>) listener.get(list)).onRefresh(list);
	}

	/** Waits until the screen has ended the list's refresh. */
	static void refreshed(final PullToRefreshListView list) {
		waitFor("the refresh to end", () -> !list.isRefreshing());
	}

	/** Presses and lets go of the Back key on the screen. */
	static void pressBack(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Taps row index of the list (the header row not counted). */
	static void clickRow(PullToRefreshListView list, int index) {
		ListView view = list.getRefreshableView();
		int position = index + view.getHeaderViewsCount();
		view.performItemClick(view.getAdapter().getView(position, null, view), position, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
