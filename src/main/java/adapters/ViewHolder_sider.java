/*
 * Holds a row's text views, image, a LinearLayout and an inflate flag for view reuse.
 */
package adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder_sider{

	public TextView txtTitle, txtTitle2, txtTitle3, txtTitle4;
	public ImageView img;
public
LinearLayout ll;
	public boolean needInflate;

	
}
