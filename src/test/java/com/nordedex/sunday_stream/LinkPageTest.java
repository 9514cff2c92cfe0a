/*
 * Checks the links screen link_page. Opened from home row 7, it must show its title, description,
 * header image and four links. Each link type must start its own intent: web view, SMS, e-mail
 * through a chooser, and dial. A links page opened from the Ministries sub-menu must keep its
 * links through both a good and a failed reload. The static helpers connect and links open the
 * page and find its list.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import base.AppConstant;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class LinkPageTest extends AppTest {

	static PullToRefreshListView links(link_page page) {
		return (PullToRefreshListView) page.findViewById(R.id.list1_nv);
	}

	/** Opens the links page "Connect" from its home row and waits for its links. */
	static link_page connect() {
		// Index 7 of the home list is the link_page row, the same row HomeTest expects to carry
		// list_pos 8.
		clickRow(rows(signIn()), 7);
		final link_page page = next(link_page.class);
		// The links load after the activity starts, so the helper returns only once at least one
		// link row shows.
		waitFor("links", () -> rowCount(links(page)) > 0);
		return page;
	}

	@Test
	public void homeRowOpensTheLinksPageWithDescriptionImageAndLinks() {
		final link_page page = connect();
		assertEquals("Connect", title(page));
		assertEquals("Stay in touch with us during the week.", text(page, R.id.descriptionTextView));
		assertEquals(4, rowCount(links(page)));
		assertEquals("Visit our website", rowText(links(page), 0, R.id.text_menu));
		assertEquals("Call us", rowText(links(page), 3, R.id.text_menu));
		waitFor("header image",
				() -> ((ImageView) page.findViewById(R.id.imagevideourl)).getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void eachLinkTypeFiresItsIntent() {
		link_page page = connect();

		clickRow(links(page), 0);
		Intent web = nextIntent();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://www.example.org", web.getDataString());

		clickRow(links(page), 1);
		Intent sms = nextIntent();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:5551234", sms.getDataString());
		// The SMS link puts its number in an smsto: URI and its text in the sms_body extra.
		assertEquals("Hello", sms.getStringExtra("sms_body"));

		// address?body=B&subject=S
		clickRow(links(page), 2);
		Intent chooser = nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The e-mail link goes through a chooser; the ACTION_SEND intent itself is carried as the
		// chooser's EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "info@example.org" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Question", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body keeps its percent-encoding: %20 reaches EXTRA_TEXT undecoded.
		assertEquals("Hello%20there", mail.getStringExtra(Intent.EXTRA_TEXT));

		clickRow(links(page), 3);
		Intent call = nextIntent();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:5550100", call.getDataString());
	}

	@Test
	public void aSubMenuLinksPageKeepsItsLinksWhenPulled() throws Exception {
		// Index 2 of the Ministries sub-menu opens a second link_page, one with two links.
		clickRow(rows(ministries()), 2);
		final link_page page = next(link_page.class);
		waitFor("links", () -> rowCount(links(page)) == 2);
		assertEquals("The church office is open Monday to Thursday.", text(page, R.id.descriptionTextView));

		// Nulling the cached configuration lets the wait tell when the pull has reloaded it.
		AppConstant.xml = null;
		pull(links(page));
		waitFor("the reloaded page", () -> AppConstant.xml != null);
		assertEquals(2, rowCount(links(page)));
		assertEquals("Call the office", rowText(links(page), 1, R.id.text_menu));
		refreshed(links(page));
		// The list is as tall as its links.
		assertEquals(fullHeight(links(page)), links(page).getLayoutParams().height);

		// A second pull against nodata.xml must still leave both links listed once the refresh
		// ends.
		AppConstant.xml_url = BASE + "/nodata.xml";
		pull(links(page));
		refreshed(links(page));
		assertEquals(2, rowCount(links(page)));
	}
}
