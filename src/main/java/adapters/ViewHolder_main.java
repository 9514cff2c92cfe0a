/*
 * Holds a row's text views, icon, arrow image and inflate flag for reuse.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder_main {
	public TextView txtTitle, txtTitle2, txtTitle3, txtTitle4;
	public ImageView imgv;
	public boolean needInflate;
	public ImageView arrow;

}
