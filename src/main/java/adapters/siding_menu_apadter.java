/*
 * getView inflates a row only when no recycled view is given, and keeps its two views in a
 * ViewHolder_sider tag. It then rebinds the colours, title and icon on every call. One ImageLoader
 * per adapter, built from the application context, loads the icons in the background.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordedex.sunday_stream.R;

import gettersetter.HandleDrawer;

import java.util.ArrayList;

import utils.ImageLoader;

/**
 * Side menu rows, one per entry of the list, in its order: the title in the text colour on the
 * menu colour, and the nav_image icon (the Logout row gets the logout icon). Colours are hex
 * strings without '#'; separator is a colour value.
 */
public class siding_menu_apadter extends BaseAdapter {

	Context context;
	ArrayList<HandleDrawer> Items_drawers;
	private LayoutInflater mInflater;
	ImageLoader imageloader;
	private String color_menu_bg;
	private String color_menu_text;
	private int separator;

	public siding_menu_apadter(Context context, ArrayList<HandleDrawer> list,
			String color_menu_bg, String color_menu_text, int separator) {
		this.context = context;
		this.Items_drawers = list;
		this.color_menu_bg = color_menu_bg;
		this.color_menu_text = color_menu_text;
		this.separator = separator;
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
		return Items_drawers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its holder in the tag, so the findViewById lookups run
		// once per inflated view.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.divider_sub_menu, parent, false);
			ViewHolder_sider vh = new ViewHolder_sider();
			vh.txtTitle = (TextView) convertView.findViewById(R.id.text_menu);
			vh.img = (ImageView) convertView.findViewById(R.id.img_menu_logo);
			convertView.setTag(vh);
		}
		ViewHolder_sider holder = (ViewHolder_sider) convertView.getTag();
		HandleDrawer item = Items_drawers.get(position);

		// The stored hex gets its '#' here, so "2B2D42" becomes 0xFF2B2D42. A string
		// Color.parseColor cannot read throws IllegalArgumentException.
		convertView.setBackgroundColor(Color.parseColor("#" + color_menu_bg));
		convertView.findViewById(R.id.t).setBackgroundColor(separator);
		holder.txtTitle.setText(item.getTitle());
		holder.txtTitle.setTextColor(Color.parseColor("#" + color_menu_text));

		// Cleared first, so a recycled row does not keep the previous row's icon when the new URL
		// is empty, not http, or still loading.
		holder.img.setImageDrawable(null);
		imageloader.DisplayImage(item.getNav_image(), holder.img);
		// The page type is matched without regard to case. The resource is set after the loader
		// call, replacing any image that call showed from its cache.
		if ("logout".equalsIgnoreCase(item.getPage_type())) {
			holder.img.setImageResource(R.drawable.logout);
		}
		return convertView;
	}
}
