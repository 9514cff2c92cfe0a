/*
 * Drives MainActivity's home screen after signIn. The nine configured rows must each start the
 * screen, or the browser intent, of their page type. The header and background must take their
 * configured image and colour. A pull must reload the configuration cached in the static
 * AppConstant.xml, and a failed reload must leave it untouched. Loading must follow whatever
 * network state the ConnectivityManager shadow reports. Because the tests share static AppConstant
 * fields and the shared preferences, each test sets what it relies on before acting, and waits
 * with waitFor wherever the screen loads in the background.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.LinearLayout;

import base.AppConstant;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

public class HomeTest extends AppTest {

	@Test
	public void eachHomeRowOpensTheScreenOfItsPageType() {
		MainActivity main = signIn();
		PullToRefreshListView rows = rows(main);
		// Each entry is {screen class name, extra key, expected extra value}, in home order. A
		// null class means the row must fire ACTION_VIEW with the third entry as its data. A null
		// key means only the class is checked, as for About_App at index 8.
		String[][] expected = {
				{ webview_main.class.getName(), "list_pos", BASE + "/pages/welcome.html" },
				{ null, null, "https://www.example.org/give" },
				{ home.class.getName(), "list_pos", "3" },
				{ videos_playlist.class.getName(), "list_pos", "4" },
				{ rss_audio_details.class.getName(), "itemvalue", "5" },
				{ rss_video_details.class.getName(), "list_pos", "6" },
				{ rss_blog.class.getName(), "list_pos", "7" },
				{ link_page.class.getName(), "list_pos", "8" },
				{ About_App.class.getName(), null, null } };
		for (int i = 0; i < expected.length; i++) {
			clickRow(rows, i);
			Intent intent = nextIntent();
			// The row number in the message shows which of the nine rows started nothing.
			assertNotNull("row " + i, intent);
			if (expected[i][0] == null) {
				assertEquals(Intent.ACTION_VIEW, intent.getAction());
				assertEquals(expected[i][2], intent.getDataString());
			} else {
				assertEquals(expected[i][0], intent.getComponent().getClassName());
				if (expected[i][1] != null) {
					assertEquals(expected[i][2], intent.getStringExtra(expected[i][1]));
				}
			}
			// After every click, AppConstant.Top_title must equal the tapped row's text, so the
			// opened screen's title comes from that row.
			assertEquals(rowText(rows, i, R.id.text_menu), AppConstant.Top_title);
		}
		// The blog row also hands on its place in the home list.
		clickRow(rows, 6);
		assertEquals("6", nextIntent().getStringExtra("positionitem"));
	}

	@Test
	public void homeTakesItsColoursAndImagesAndSavesTheLoadingImage() {
		final MainActivity main = signIn();
		// The header image arrives asynchronously, so the test waits until the background of
		// imagevideourl has become a BitmapDrawable.
		waitFor("the header image", () -> main.findViewById(R.id.imagevideourl).getBackground() instanceof BitmapDrawable);
		LinearLayout page = (LinearLayout) main.findViewById(R.id.linear_main);
		// The page background must be a ColorDrawable holding exactly the configured ARGB value,
		// with full alpha in the top byte.
		assertEquals(0xFFE8EEF5, ((ColorDrawable) page.getBackground()).getColor());
		// The loading image is saved on external storage as the app name plus .png. Waiting for a
		// non-zero length means its bytes are written, not just the file created.
		File loading = new File(Environment.getExternalStorageDirectory(), AppConstant.app_name + ".png");
		waitFor("the loading image", () -> loading.length() > 0);
		// A background image value that is no address gives no image, and the plain colour stays.
		assertNull(main.loadImage("none"));
	}

	@Test
	public void pullingTheListReloadsTheConfiguration() throws Exception {
		MainActivity main = signIn();
		// Clearing the cached configuration first lets the wait below tell a fresh load apart from
		// the one signIn already did.
		AppConstant.xml = null;
		pull(rows(main));
		waitFor("the configuration again", () -> AppConstant.xml != null);
		// The reload must give the same nine rows; a reload that appended would show 18 here.
		assertEquals(9, rowCount(rows(main)));
	}

	@Test
	public void aReloadThatFailsKeepsTheRowsAndTheConfiguration() throws Exception {
		MainActivity main = signIn();
		String config = AppConstant.xml;
		// Pointing the stored sign-in address at missing.xml makes the next reload fail.
		main.getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE).edit().putString(AppConstant.sp_login, BASE + "/missing.xml").commit();
		pull(rows(main));
		refreshed(rows(main));
		// After the failed reload ends, the row count and the cached configuration string must
		// both equal their values from before the pull.
		assertEquals(9, rowCount(rows(main)));
		assertEquals(config, AppConstant.xml);
	}

	@Test
	public void homeLoadsOverMobileDataOnATabletAndOverWifiWithoutACellularRadio() {
		signIn();
		// The shadow of the application's ConnectivityManager sets what each network type reports
		// before a new MainActivity is built.
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
		// The +large qualifier builds the next activity as a tablet, where mobile data alone must
		// be enough to load the rows.
		RuntimeEnvironment.setQualifiers("+large");
		final MainActivity tablet = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor("rows on the tablet", () -> rowCount(rows(tablet)) == 9);

		RuntimeEnvironment.setQualifiers("+normal");
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
		// Clearing the mobile network info models a device with no cellular radio, so only Wi-Fi
		// is connected.
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		final MainActivity phone = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor("rows on the phone", () -> rowCount(rows(phone)) == 9);
	}

	/**
	 * Builds a NetworkInfo of the given type. CONNECTED maps to DetailedState.CONNECTED and any
	 * other state maps to DISCONNECTED. The subtype is 0 and the network is marked available.
	 */
	private static NetworkInfo network(int type, NetworkInfo.State state) {
		return ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state);
	}

	@Test
	public void withoutANetworkHomeSaysSo() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both mobile and Wi-Fi are disconnected before the activity is built, and no signIn runs
		// in this test.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(connectivity).setNetworkInfo(type, network(type, NetworkInfo.State.DISCONNECTED));
		}
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("Please connect working internet connection.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, AppConstant.xml);
	}
}
