/*
 * Checks the side menu that menu() waits for: its rows and colours, the pages its rows open, the
 * menu button and two header views. Logout clears the stored address and starts Login in a task of
 * its own. Pulling the menu on another screen re-reads the cached configuration text instead of
 * fetching it.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.AppConstant;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.time.Duration;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DrawerTest extends AppTest {

	@Test
	public void theSideMenuListsTheRowsPlusLogoutAndOpensThem() {
		MainActivity main = signIn();
		PullToRefreshListView menu = menu(main);
		assertEquals("Welcome", rowText(menu, 0, R.id.text_menu));
		assertEquals("Logout", rowText(menu, 9, R.id.text_menu));
		assertEquals(0xFF2B2D42, ((ColorDrawable) menu.getBackground()).getColor());
		// Asks the wrapped adapter for position 1, header rows included, unlike rowText.
		View row = menu.getRefreshableView().getAdapter().getView(1, null, menu.getRefreshableView());
		// Row text takes the menu text colour, which the adapter reads from hex with a '#' added.
		assertEquals(0xFFEDF2F4, ((TextView) row.findViewById(R.id.text_menu)).getCurrentTextColor());

		clickRow(menu, 7);
		// Here row 7 opens link_page with list_pos "8".
		assertEquals("8", next(link_page.class).getIntent().getStringExtra("list_pos"));
		// Opening a page from the menu leaves MainActivity running underneath.
		assertFalse(main.isFinishing());
		// A sub-menu replaces one already open above it.
		clickRow(menu, 2);
		Intent sub = nextIntent();
		assertEquals(home.class.getName(), sub.getComponent().getClassName());
		assertTrue((sub.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		View drawer = menu;
		// Walks up the parents to the MenuDrawer that holds the list.
		while (!(drawer instanceof MenuDrawer)) {
			drawer = (View) drawer.getParent();
		}
		main.findViewById(R.id.imagemenu).performClick();
		// Two seconds of main-looper time let the drawer finish opening before isMenuVisible is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(((MenuDrawer) drawer).isMenuVisible());

		main.findViewById(R.id.about_ll).performClick();
		next(About_App.class);
		main.findViewById(R.id.drawerAppLogo).performClick();
		next(MainActivity.class);
	}

	@Test
	public void logoutSignsOutAndShowsLoginWithTheLoadingImage() {
		MainActivity main = signIn();
		final File loading = new File(Environment.getExternalStorageDirectory(), AppConstant.app_name + ".png");
		// MainActivity saves the loading image in the background, and Login later shows it from
		// that file.
		waitFor("the loading image", () -> loading.length() > 0);
		clickRow(menu(main), 9);
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE)
				.contains(AppConstant.sp_login));
		assertTrue(main.isFinishing());
		// Login starts a task of its own, so no signed-in screen stays below it.
		int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		// Masking keeps only the two flags, so other flags on the intent do not matter.
		assertEquals(clear, shadowOf(main.getApplication()).peekNextStartedActivity().getFlags() & clear);
		Login login = next(Login.class);
		assertNotNull(((ImageView) login.findViewById(R.id.login_image)).getDrawable());
	}

	@Test
	public void otherScreensHaveTheMenuAndPullingItRereadsTheCachedConfiguration() throws Exception {
		MainActivity main = signIn();
		clickRow(rows(main), 7);
		link_page links = next(link_page.class);
		PullToRefreshListView menu = menu(links);
		// Only the cached text changes, so the new title can come only from re-reading
		// AppConstant.xml.
		AppConstant.xml = AppConstant.xml.replace("<title>Welcome</title>", "<title>Hello</title>");
		pull(menu);
		waitFor("the re-read menu", () -> "Hello".equals(rowText(menu, 0, R.id.text_menu)));
		// The top-bar icon closes the screen.
		links.findViewById(R.id.imageicon).performClick();
		assertTrue(links.isFinishing());
	}
}
