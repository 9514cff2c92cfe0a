/*
 * Shows HandleDrawer entries as menu rows from divider_sub_menu, taking the title text colour, the
 * colours of views t and t2 and the normal row background from hex strings given without the hash.
 * getView recycles rows through the inner ViewHolder1 tag and chooses the icon the same way on
 * every bind: an empty value hides it, "lg" shows the logout drawable, and other values load by
 * URL. It also sets a pressed-state background. All the binding sits in one try block, so a bad
 * colour or a null image value is printed and the row is still returned.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordedex.sunday_stream.R;

import gettersetter.HandleDrawer;
import gettersetter.HandleXML;

import java.util.ArrayList;

import utils.ImageLoader;

public class rss_adapter extends BaseAdapter {
	Context context;
	ArrayList<HandleDrawer> Items_drawers;
	private LayoutInflater mInflater;
	private HandleXML obj;
	ImageLoader imageloader;
	String top, bottom, color_nav_menu_bg, color_nav_menu_text;

	/**
	 * Argument order is the list, the row background, the text colour, then the top and bottom
	 * colours for t and t2.
	 */
	public rss_adapter(Context context,
			ArrayList<HandleDrawer> list, String color_nav_menu_bg,
			String color_nav_menu_text, String top, String bottom) {
		this.top = top;
		this.bottom = bottom;

		this.color_nav_menu_bg = color_nav_menu_bg;
		this.color_nav_menu_text = color_nav_menu_text;

		this.context = context;
		Items_drawers = list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageloader = new ImageLoader(context.getApplicationContext());
	}

	@Override
	public int getCount() {
		Log.e("In adapter", ">>>>>" + Items_drawers.size());
		return Items_drawers.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder = null;
		// Any exception, such as IllegalArgumentException from parseColor, is caught below. The
		// returned row then keeps whatever was set before the failure, and if inflation itself
		// threw, convertView is still the null that was passed in.
		try {
			if (convertView == null) { // if it's not recycled, initialize some
										// attributes
				convertView = mInflater.inflate(R.layout.divider_sub_menu,
						parent, false);
				setViewHolder(convertView);
			}
			holder = (ViewHolder1) convertView.getTag();

			holder.txtTitle
					.setTextColor(Color.parseColor("#" + color_nav_menu_text));
			holder.txtTitle.setText(Items_drawers.get(position).getTitle());
			String image = Items_drawers.get(position).getNav_image();

			// An empty image hides the icon but keeps its space, and any other shows it again on a
			// recycled row. "lg" shows the bundled logout drawable. Other non-empty values are
			// loaded as URLs.
			if (image.equalsIgnoreCase("")) {
				holder.img.setVisibility(View.INVISIBLE);
			} else {
				holder.img.setVisibility(View.VISIBLE);
			}
			if (image.equalsIgnoreCase("lg")) {
				holder.img.setImageResource(R.drawable.logout);
			} else if (image != null && !image.equalsIgnoreCase("")) {
				holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageloader.DisplayImage(image, holder.img);
			}
			// t and t2 are found on each bind rather than cached, and only their background
			// colours change; their visibility is left as the layout or an earlier bind set it.
			convertView.findViewById(R.id.t).setBackgroundColor(
					Color.parseColor("#" + top));
			convertView.findViewById(R.id.t2).setBackgroundColor(
					Color.parseColor("#" + bottom));
			// The pressed entry goes first, since the first matching state wins and the empty set
			// matches every state.
			StateListDrawable stateListDrawable = new StateListDrawable();
			stateListDrawable.addState(
					new int[] { android.R.attr.state_pressed },
					context.getResources().getDrawable(
							android.R.drawable.list_selector_background));
			stateListDrawable
					.addState(
							new int[] {},
							new ColorDrawable(Color.parseColor("#"
									+ color_nav_menu_bg)));

			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				convertView.setBackground(stateListDrawable);
			} else {
				convertView.setBackgroundDrawable(stateListDrawable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	private void setViewHolder(View view) {
		ViewHolder1 vh = new ViewHolder1();
		vh.txtTitle = (TextView) view.findViewById(R.id.text_menu);
		vh.img = (ImageView) view.findViewById(R.id.img_menu_logo);
		vh.needInflate = false;
		view.setTag(vh);

	}

	/**
	 * Caches the title and icon views found in setViewHolder; getView reads only these two.
	 */
	class ViewHolder1 {
		public boolean needInflate;
		public TextView txtTitle;
		public TextView txtTitle2;
		public TextView txtTitle3;
		public TextView txtTitle4;
		public ImageView img;

	}

}
