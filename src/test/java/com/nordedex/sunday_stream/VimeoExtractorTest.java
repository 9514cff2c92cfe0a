package com.nordedex.sunday_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import Vimeo.Exceptions.VimeoException;
import Vimeo.Exceptions.VimeoExceptionEnumType;
import Vimeo.VimeoCallback;
import Vimeo.VimeoExtractor;
import Vimeo.VimeoQuality.VimeoQuality;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** What the screens (which only log a failed lookup) don't show: an unknown id is not found. */
public class VimeoExtractorTest extends AppTest {

	/** What one lookup called back with: the stream URL or the failure, and on which looper. */
	static Object[] extract(String id, VimeoQuality quality) {
		final Object[] answer = new Object[2];
		new VimeoExtractor(id, RuntimeEnvironment.getApplication(), quality, new VimeoCallback() {
			@Override
			public void vimeoURLCallback(String url) {
				answer[0] = url;
				answer[1] = Looper.myLooper();
			}

			@Override
			public void videoExceptionCallback(VimeoException e) {
				answer[0] = e;
				answer[1] = Looper.myLooper();
			}
		}).downloadVideoFile();
		waitFor("the Vimeo callback", () -> answer[0] != null);
		assertSame(Looper.getMainLooper(), answer[1]);
		return answer;
	}

	@Test
	public void unknownIdReportsFileNotFound() {
		Object failure = extract("999999", VimeoQuality.mob)[0];
		assertEquals(VimeoExceptionEnumType.VIMEO_FILE_NOT_FOUND, ((VimeoException) failure).getType());
	}
}
