/*
 * Signs in and opens About from home row 8. Checks the page's title, description, two links and
 * image, then taps the second link and pulls the list to refresh.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class AboutTest extends AppTest {

	@Test
	public void aboutRowShowsTheAboutPageAndItsLinkOpens() throws Exception {
		clickRow(rows(signIn()), 8);
		final About_App about = next(About_App.class);
		final PullToRefreshListView links = (PullToRefreshListView) about.findViewById(R.id.list1_nv);
		// The links load in the background, so the test waits before counting them.
		waitFor("about links", () -> rowCount(links) > 0);
		assertEquals("About Hillside", title(about));
		assertEquals("Hillside Fellowship is a church family that meets every Sunday at 10 am.",
				text(about, R.id.descriptionTextView));
		assertEquals(2, rowCount(links));
		assertEquals("Privacy policy", rowText(links, 1, R.id.text_menu));
		// A BitmapDrawable background shows the image was set as the view's background, not as its
		// content.
		waitFor("about image",
				() -> ((ImageView) about.findViewById(R.id.imagevideourl)).getBackground() instanceof BitmapDrawable);

		clickRow(links, 1);
		Intent open = nextIntent();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://www.example.org/privacy", open.getDataString());

		// The list is as tall as its links.
		pull(links);
		refreshed(links);
		// fullHeight sums each measured row and the dividers between them.
		assertEquals(fullHeight(links), links.getLayoutParams().height);
	}
}
