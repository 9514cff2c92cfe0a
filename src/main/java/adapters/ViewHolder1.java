/*
 * Caches a row's title views, icon, arrow image and inflate flag for view reuse.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder1 {
	public TextView txtTitle, txtTitle2, txtTitle3, txtTitle4;
	public ImageView img;
	public boolean needInflate;
	public ImageView arrow;
	

	
}
