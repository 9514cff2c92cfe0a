/*
 * Caches row views for abt_Adpater: txtTitle holds the entry text, and about_row holds the colored
 * container.
 */
package adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder12{

	public TextView txtTitle, txtTitle2, txtTitle3, txtTitle4;
	public ImageView img;
public	LinearLayout about_row;
	public boolean needInflate;
}
