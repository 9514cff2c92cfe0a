/*
 * Plain holder for a list row's text views, image, inflate flag and web view.
 */
package adapters;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	public TextView txtTitle, txtTitle2, txtTitle3, txtTitle4;
	public ImageView img;
	public boolean needInflate;
	WebView webView;
}
