package com.nordedex.sunday_stream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app (run by ./start, not by the test suite): Robolectric is the
 * device; the launcher activity Login starts, the stub's configuration address is typed in and the
 * button tapped, the home screen loads. Prints what the screen shows and saves it as
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		final MainActivity main = signIn();
		waitFor("the header image", () -> main.findViewById(R.id.imagevideourl).getBackground() != null);

		PullToRefreshListView rows = rows(main);
		System.out.println("Title: " + title(main));
		for (int i = 0; i < rowCount(rows); i++) {
			System.out.println("Row " + (i + 1) + ": " + rowText(rows, i, R.id.text_menu));
		}

		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/screen.png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as " + file.getAbsolutePath());
	}
}
