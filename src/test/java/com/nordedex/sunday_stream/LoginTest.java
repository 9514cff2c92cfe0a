/*
 * Covers the sign-in screen Login. A successful signIn must store the configuration address under
 * AppConstant.sp_login and open MainActivity with nine rows. An empty address must give a toast
 * and start nothing. An address already stored must send a newly built Login straight on to
 * MainActivity and finish it.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import base.AppConstant;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

	@Test
	public void signingInStoresTheAddressAndOpensHomeWithTheConfiguredRows() {
		MainActivity main = signIn();
		// The stored value must be the full config.xml address, read from the AppConstant.sp_name
		// preferences in private mode.
		assertEquals(BASE + "/config.xml", RuntimeEnvironment.getApplication()
				.getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE).getString(AppConstant.sp_login, null));
		PullToRefreshListView rows = rows(main);
		assertEquals(9, rowCount(rows));
		assertEquals("Welcome", rowText(rows, 0, R.id.text_menu));
		assertEquals("About", rowText(rows, 8, R.id.text_menu));
		assertEquals("Hillside Fellowship", title(main));
	}

	@Test
	public void anEmptyAddressIsRefused() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// Clicking with nothing typed submits an empty address.
		login.findViewById(R.id.login_button).performClick();
		assertEquals("Please enter the configuration address.", ShadowToast.getTextOfLatestToast());
		// With no intent started, MainActivity does not open, and Login must stay open.
		assertNull(nextIntent());
		assertFalse(login.isFinishing());
	}

	@Test
	public void laterStartsSkipTheSignIn() {
		// Storing the address before Login is built plays the part of an earlier sign-in.
		RuntimeEnvironment.getApplication().getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE)
				.edit().putString(AppConstant.sp_login, BASE + "/config.xml").commit();
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		next(MainActivity.class);
		assertTrue(login.isFinishing());
	}
}
