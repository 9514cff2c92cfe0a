/*
 * Binds a list of handle_link_page items into rows inflated from about_inflater, one title per
 * row, with text and background colours given to the constructor as hex strings without the
 * leading hash. The constructor stores the list, the inflater and both colours, and getCount
 * reports the list size. getView inflates a row only when no recycled one is offered and caches
 * its views in a ViewHolder_link tag through setViewHolder. On each bind it then sets the title
 * and builds a fresh rounded background.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordedex.sunday_stream.R;

import gettersetter.HandleXML;
import gettersetter.handle_link_page;

import java.util.ArrayList;

import utils.ImageLoader;

public class linkpage_adpater extends BaseAdapter {
	Context context;
	ArrayList<handle_link_page> Items_drawers;
	private LayoutInflater mInflater;
	private HandleXML obj;
	ImageLoader imageloader;
	private String color_articles_button_bg;
	private String color_articles_button_text;

	/**
	 * Both colours are kept as given and only parsed in getView, so a malformed value fails while
	 * binding a row, not here.
	 */
	public linkpage_adpater(Context context,
			ArrayList<handle_link_page> list, String color_articles_button_text,
			String color_articles_button_bg) {
		this.context = context;
		Items_drawers = list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageloader = new ImageLoader(context.getApplicationContext());
		this.color_articles_button_bg = color_articles_button_bg;

		this.color_articles_button_text = color_articles_button_text;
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
		ViewHolder_link holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.about_inflater, parent,
					false);
			setViewHolder(convertView);
		}
		// A recycled row carries the tag set in setViewHolder, so the views are found once per
		// inflated row rather than on every bind.
		holder = (ViewHolder_link) convertView.getTag();

		holder.txtTitle.setText(Items_drawers.get(position).getTitle());

		// Color.parseColor needs "#RRGGBB" or "#AARRGGBB". For example "FFFFFF" becomes "#FFFFFF",
		// white, while any other value, including null (giving "#null"), throws
		// IllegalArgumentException during binding.
		holder.txtTitle.setTextColor(Color.parseColor("#"
				+ color_articles_button_text));

		// A new drawable per bind keeps each row's background separate. setColor gives it one
		// solid fill, and its corners are rounded by 5 pixels.
		GradientDrawable gd = new GradientDrawable();
		gd.setGradientRadius(10.0f);
		gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		gd.setCornerRadius(5.0f);
		gd.setColor(Color.parseColor("#" + color_articles_button_bg));
		// setBackground exists from API 16, so older devices take the deprecated
		// setBackgroundDrawable; the NewApi suppression above covers the newer call.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			holder.about_row.setBackground(gd);
		} else {
			holder.about_row.setBackgroundDrawable(gd);
		}

		return convertView;
	}

	private void setViewHolder(View view) {
		ViewHolder_link vh = new ViewHolder_link();
		vh.txtTitle = (TextView) view.findViewById(R.id.text_menu);
		vh.about_row = (LinearLayout) view.findViewById(R.id.about_row);
		vh.needInflate = false;
		view.setTag(vh);
	}

}
