/*
 * Holds a row's text views, image, container layout and inflate flag for view reuse.
 */
package adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder_link {

	public TextView txtTitle, txtTitle2, txtTitle3, txtTitle4;
	public ImageView img;
	public boolean needInflate;
public LinearLayout about_row;
	
}
