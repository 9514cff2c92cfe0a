package utils;

import android.content.Context;

/**
 * The blog article's image loader: the shared ImageLoader.
 */
public class ImageLoaderMy extends ImageLoader {

	public ImageLoaderMy(Context context) {
		super(context);
	}
}
