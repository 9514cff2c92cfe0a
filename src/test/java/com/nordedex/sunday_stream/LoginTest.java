package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class LoginTest extends AppTest {

	@Test
	public void signingInOpensHomeWithTheConfiguredRows() {
		MainActivity main = signIn();
		PullToRefreshListView rows = (PullToRefreshListView) main.findViewById(R.id.list1);
		assertEquals(9, rowCount(rows));
		assertEquals("Welcome", rowText(rows, 0, R.id.text_menu));
	}
}
