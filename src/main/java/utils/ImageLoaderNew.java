package utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader that sets the image as the view's background, stretched over it.
 */
public class ImageLoaderNew extends ImageLoader {

	private static ImageLoaderNew instance;

	private ImageLoaderNew(Context context) {
		super(context);
	}

	public static synchronized ImageLoaderNew getImLoader(Context context) {
		if (instance == null) {
			instance = new ImageLoaderNew(context.getApplicationContext());
		}
		return instance;
	}

	public void DisplayImageBackground(String url, ImageView imageView) {
		load(url, imageView, true);
	}
}
