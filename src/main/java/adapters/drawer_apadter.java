/*
 * Binds HandleDrawer navigation entries to divider_sub_menu rows. Each row gets a title, an icon,
 * a pressed highlight over a hex background, colored top and bottom separators and an arrow. New
 * rows get a ViewHolder1 tag from setViewHolder, and recycled rows reuse it, so each bind sets
 * every shown field again. The icon comes from getNav_image: a fixed logout drawable, a picture
 * passed to the adapter's ImageLoader, or none. Colors are hex strings without '#', and the
 * arrow's dark or light variant follows an AppConstant comparison.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base.AppConstant;

import com.nordedex.sunday_stream.R;

import gettersetter.HandleDrawer;
import gettersetter.HandleXML;

import java.util.ArrayList;

import utils.ImageLoader;

public class drawer_apadter extends BaseAdapter {

	private HandleXML obj;

	Context context;
	ArrayList<HandleDrawer> Items_drawers;
	private LayoutInflater mInflater;

	public drawer_apadter(Context context, ArrayList<HandleDrawer> items,
			String color_nav_menu_bg, String color_nav_menu_text, String top,
			String bottom) {

		this.top = top;
		this.bottom = bottom;
		this.color_nav_menu_bg = color_nav_menu_bg;
		this.color_nav_menu_text = color_nav_menu_text;
		this.context = context;
		// Kept by reference; getCount and getView read its current contents.
		this.Items_drawers = items;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageloader = new ImageLoader(context.getApplicationContext());

	}

	ImageLoader imageloader;
	private String color_nav_menu_bg;
	private String color_nav_menu_text;
	private String top;
	private String bottom;

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		if (vi == null) {

			vi = mInflater.inflate(R.layout.divider_sub_menu, parent, false);

			setViewHolder(vi);
		}

		ViewHolder1 holder = (ViewHolder1) vi.getTag();

		holder.txtTitle.setText(Items_drawers.get(position).getTitle());
		holder.txtTitle.setTextColor(Color.parseColor("#" + color_nav_menu_text));

		String image_url = Items_drawers.get(position).getNav_image();
		StateListDrawable states = new StateListDrawable();
		// The pressed state comes before the catch-all empty state set; StateListDrawable picks
		// the first match, so this order lets the highlight show.
		states.addState(new int[] { android.R.attr.state_pressed }, this.context
				.getResources().getDrawable(
						android.R.drawable.list_selector_background));
		states.addState(new int[] {}, new ColorDrawable(Color
				.parseColor("#" + color_nav_menu_bg)));

		// "lg" marks the logout entry
		if (image_url.equalsIgnoreCase("lg"))
			holder.img.setImageResource(R.drawable.logout);
		else if (image_url != null && !image_url.equalsIgnoreCase("")) {
			// Every non-empty value other than "lg" is handed to the image loader; an empty one
			// clears the icon a recycled row showed.
			holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageloader.DisplayImage(image_url, holder.img);
		} else {
			holder.img.setImageDrawable(null);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			vi.setBackground(states);
		else
			vi.setBackgroundDrawable(states);

		final TextView line = (TextView) vi.findViewById(R.id.t);
		line.setVisibility(View.VISIBLE);
		final TextView line2 = (TextView) vi.findViewById(R.id.t2);
		line2.setVisibility(View.VISIBLE);

		// Example: top "DDDDDD" gives "#DDDDDD"; a malformed string makes Color.parseColor throw
		// IllegalArgumentException during the bind.
		line.setBackgroundColor(Color.parseColor("#" + top));
		line2.setBackgroundColor(Color.parseColor("#" + bottom));
		// navi_icon equal to navi_check, ignoring case, selects arrow_black; any other value
		// selects arrow.
		if (AppConstant.navi_icon.equalsIgnoreCase(AppConstant.navi_check)) {
			holder.arrow.setImageResource(R.drawable.arrow_black);
		} else {
			holder.arrow.setImageResource(R.drawable.arrow);
		}
		return vi;
	}

	/**
	 * Runs once per inflated view and caches text_menu, img_menu_logo and img_arrow, so later
	 * binds skip findViewById for them; t and t2 are still looked up in getView.
	 */
	private void setViewHolder(View v) {
		ViewHolder1 holder = new ViewHolder1();

		holder.txtTitle = (TextView) v.findViewById(R.id.text_menu);
		holder.img = (ImageView) v.findViewById(R.id.img_menu_logo);
		holder.arrow = (ImageView) v.findViewById(R.id.img_arrow);

		holder.needInflate = false;
		v.setTag(holder);
	}

}
