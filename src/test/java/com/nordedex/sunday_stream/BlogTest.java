/*
 * Each test reaches the blog screen from one entry point: home row 6, Ministries sub-menu row 3 or
 * side-menu row 6. It then checks the article list, an article's page, or the link an article
 * opens. blogList waits on R.id.list_blog, because the blog screen's list is not the list1 that
 * rows finds.
 */
package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class BlogTest extends AppTest {

	/** The blog page's article list, once its feed has loaded. */
	static PullToRefreshListView blogList(rss_blog blog) {
		final PullToRefreshListView list = (PullToRefreshListView) blog.findViewById(R.id.list_blog);
		waitFor("blog articles", () -> rowCount(list) > 0);
		return list;
	}

	@Test
	public void homeBlogRowListsTheFeedsTitles() throws Exception {
		clickRow(rows(signIn()), 6);
		rss_blog blog = next(rss_blog.class);
		PullToRefreshListView list = blogList(blog);
		assertEquals(3, rowCount(list));
		assertEquals("Spring Retreat Announced", rowText(list, 0, R.id.text_menu));
		assertEquals("New Small Groups", rowText(list, 2, R.id.text_menu));

		// A reload whose feed cannot be had keeps the articles and ends the refresh.
		ReflectionHelpers.setField(blog, "url_xml", BASE + "/feeds/missing.xml");
		pull(list);
		refreshed(list);
		assertEquals(3, rowCount(list));
	}

	@Test
	public void articleShowsTitleDateTextAndItsOwnImageOrNone() {
		clickRow(rows(signIn()), 6);
		PullToRefreshListView list = blogList(next(rss_blog.class));
		clickRow(list, 0);
		final rss_blog_details article = next(rss_blog_details.class);
		assertEquals("Spring Retreat Announced", text(article, R.id.articleName));
		assertEquals("Mon, 03 Mar 2025 09:00:00 GMT", text(article, R.id.articleDate));
		assertEquals("Our spring retreat runs from April 11 to 13. Sign up at the welcome desk.",
				text(article, R.id.textdisp));
		final ImageView image = (ImageView) article.findViewById(R.id.imagemain);
		// The image arrives from the loader's background thread, hence the wait.
		waitFor("article image", () -> image.getDrawable() != null);

		// The same list is used again after the first article screen. Row 1 is an article with no
		// image.
		clickRow(list, 1);
		rss_blog_details plain = next(rss_blog_details.class);
		assertEquals("Serving Our City", text(plain, R.id.articleName));
		ImageView none = (ImageView) plain.findViewById(R.id.imagemain);
		// An article without an image hides the view and leaves it empty.
		assertEquals(View.GONE, none.getVisibility());
		assertNull(none.getDrawable());
	}

	@Test
	public void continueReadingOpensTheArticlesLink() {
		clickRow(rows(signIn()), 6);
		clickRow(blogList(next(rss_blog.class)), 2);
		rss_blog_details article = next(rss_blog_details.class);
		article.findViewById(R.id.about_row).performClick();
		Intent intent = nextIntent();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Row index 2 is the third article, so its link ends in article3.html.
		assertEquals(BASE + "/pages/article3.html", intent.getDataString());
	}

	@Test
	public void subMenuBlogRowListsItsOwnFeed() {
		PullToRefreshListView rows = rows(ministries());
		// ministries() has already tapped home row 2. Row 3 of its sub-menu is the blog.
		assertEquals("Ministry News", rowText(rows, 3, R.id.text_menu));
		clickRow(rows, 3);
		PullToRefreshListView list = blogList(next(rss_blog.class));
		assertEquals(3, rowCount(list));
		// The sub-menu row brings its own feed, whose first title differs from the home blog's.
		assertEquals("Choir Rehearsals Resume", rowText(list, 0, R.id.text_menu));
	}

	@Test
	public void sideMenuBlogRowListsTheFeed() {
		clickRow(menu(signIn()), 6);
		PullToRefreshListView list = blogList(next(rss_blog.class));
		// The side-menu row lands on the same feed as home row 6.
		assertEquals("Spring Retreat Announced", rowText(list, 0, R.id.text_menu));
	}
}
