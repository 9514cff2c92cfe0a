/*
 * Fills a menu list from handle_mainactivy items using the divider_sub_menu layout, with every
 * colour passed to the constructor as a hex string without its hash. getView recycles rows through
 * a ViewHolder_main tag. On each bind it sets the title and its colour, loads or clears the icon,
 * and colours the views t and t2. It also installs a pressed-state background and picks one of two
 * arrow drawables from AppConstant values. Colours are parsed on every bind, so a malformed one
 * fails inside getView.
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

import base.AppConstant;

import com.nordedex.sunday_stream.R;

import gettersetter.HandleXML;
import gettersetter.handle_mainactivy;

import java.util.ArrayList;

import utils.ImageLoader;

public class main_apadter extends BaseAdapter {
	Context context;
	ArrayList<handle_mainactivy> Items_drawers;
	private LayoutInflater mInflater;
	private HandleXML obj;
	ImageLoader imageloader;
	private String color_nav_menu_bg;
	private String color_nav_menu_text;
	private String top;
	private String bottom;
	private String row_bg;

	/**
	 * Colours are stored unparsed: color_nav_menu_text is used for the title, top and bottom for
	 * views t and t2, and row_bg for the normal row background.
	 */
	public main_apadter(Context context,
			ArrayList<handle_mainactivy> list, String color_nav_menu_bg,
			String color_nav_menu_text, String top, String bottom, String row_bg) {
		this.color_nav_menu_bg = color_nav_menu_bg;
		this.color_nav_menu_text = color_nav_menu_text;

		this.top = top;
		this.bottom = bottom;
		this.row_bg = row_bg;
		this.context = context;
		Items_drawers = list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageloader = new ImageLoader(context.getApplicationContext());
	}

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder_main holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.divider_sub_menu, parent,
					false);
			setViewHolder(convertView);
		}
		holder = (ViewHolder_main) convertView.getTag();

		
		// Adding "#" to a value such as "333333" gives "#333333", dark grey; a value that is not
		// six or eight hex digits makes parseColor throw.
		holder.txtTitle.setTextColor(Color.parseColor("#"
				+ color_nav_menu_text));
		holder.txtTitle.setText(Items_drawers.get(position).getTitle());
		String nav_image = Items_drawers.get(position).getNav_image();
		Log.e(">>", ">>" + nav_image);
		

		// getNav_image must not return null here, or equalsIgnoreCase throws. An empty string
		// means no icon, and clears the one a recycled row showed.
		if (!nav_image.equalsIgnoreCase("")) {
			holder.imgv.setScaleType(ImageView.ScaleType.CENTER_CROP);

			imageloader.DisplayImage(nav_image, holder.imgv);

		} else {
			holder.imgv.setImageDrawable(null);
		}

		// t and t2 are looked up on each bind instead of being cached in the holder, and both are
		// forced visible and given the top and bottom colours.
		TextView txt = (TextView) convertView.findViewById(R.id.t);

		txt.setVisibility(View.VISIBLE);
		txt.setBackgroundColor(Color.parseColor("#" + top));

		TextView t2 = (TextView) convertView.findViewById(R.id.t2);

		t2.setVisibility(View.VISIBLE);
		t2.setBackgroundColor(Color.parseColor("#" + bottom));

		// The pressed entry must be added before the empty state set, because a StateListDrawable
		// uses the first matching entry and an empty set matches every state. In the reverse order
		// the press highlight would never show.
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
				context.getResources().getDrawable(
						android.R.drawable.list_selector_background));
		stateListDrawable
				.addState(
						new int[] {},
						new ColorDrawable(Color.parseColor("#" + row_bg)));

		// setBackground needs API 16, so older versions use setBackgroundDrawable; the NewApi
		// suppression covers the newer call.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			convertView.setBackground(stateListDrawable);
		} else {
			convertView.setBackgroundDrawable(stateListDrawable);
		}

		// When AppConstant.navi_icon equals navi_check, ignoring case, the row gets arrow_black,
		// and otherwise arrow. It is reset on every bind, so recycled rows follow the current
		// values.
		if (AppConstant.navi_icon.equalsIgnoreCase(AppConstant.navi_check)) {
			holder.arrow.setImageResource(R.drawable.arrow_black);
		} else {
			holder.arrow.setImageResource(R.drawable.arrow);
		}

		return convertView;
	}

	private void setViewHolder(View view) {
		ViewHolder_main vh = new ViewHolder_main();
		vh.txtTitle = (TextView) view.findViewById(R.id.text_menu);
		vh.imgv = (ImageView) view.findViewById(R.id.img_menu_logo);
		vh.arrow = (ImageView) view.findViewById(R.id.img_arrow);
		vh.needInflate = false;
		view.setTag(vh);
	}

}
