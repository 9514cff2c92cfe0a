/*
 * Lists Rss_audio_handlexml items by title in divider_sub_menu rows, with the icon hidden and
 * colours given as hex strings without the hash. getView keeps no holder: it inflates only when no
 * recycled row is offered, then looks up every view by id on each bind. Each bind sets the title,
 * its colour and a pressed-state background. It also picks one of two arrow drawables from
 * AppConstant and sets the colours of views t and t2.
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

import gettersetter.Rss_audio_handlexml;

import java.util.ArrayList;

import utils.ImageLoader;

public class rss_blog_adpater extends BaseAdapter {
	Context context;
	ArrayList<Rss_audio_handlexml> Items_drawers;
	private LayoutInflater mInflater;
	private Rss_audio_handlexml obj;
	ImageLoader imageloader;
	String color_articles_text;
	String color_articles_bg;
	private String top;
	private String bottom;

	/**
	 * Colours are stored unparsed and read on every bind in getView.
	 */
	public rss_blog_adpater(Context context,
			ArrayList<Rss_audio_handlexml> list, String color_articles_text,
			String color_articles_bg, String top, String bottom) {
		this.top = top;
		this.bottom = bottom;

		this.color_articles_text = color_articles_text;
		this.color_articles_bg = color_articles_bg;

		this.context = context;
		Items_drawers = list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageloader = new ImageLoader(context.getApplicationContext());
	}

	@Override
	public int getCount() {

		Log.e("count", ">>>>" + Items_drawers.size());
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
		if (convertView == null) { // if it's not recycled, initialize some
									// attributes
			convertView = mInflater.inflate(R.layout.divider_sub_menu, parent,
					false);
		}

		TextView txt = (TextView) convertView.findViewById(R.id.text_menu);

		ImageView icon = (ImageView) convertView
				.findViewById(R.id.img_menu_logo);
		// GONE removes the icon from the layout entirely, so the title takes its space. This runs
		// on every bind, so a recycled row never shows an icon.
		icon.setVisibility(View.GONE);
		// The title colour comes from color_articles_bg, and the unpressed background below comes
		// from color_articles_text. Both need six or eight hex digits, so "1A1A1A" becomes
		// "#1A1A1A".
		txt.setTextColor(Color.parseColor("#" + color_articles_bg));

		txt.setText(Items_drawers.get(position).getTitle());

		// The pressed state is added before the empty state set, since the first matching entry
		// wins and the empty set matches any state.
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
				context.getResources().getDrawable(
						android.R.drawable.list_selector_background));
		stateListDrawable
				.addState(
						new int[] {},
						new ColorDrawable(Color.parseColor("#"
								+ color_articles_text)));

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			convertView.setBackground(stateListDrawable);
		} else {
			convertView.setBackgroundDrawable(stateListDrawable);
		}
		ImageView arow = (ImageView) convertView.findViewById(R.id.img_arrow);
		// Matching ignores case: a match gives arrow_black and anything else gives arrow, and the
		// drawable is set on every bind.
		if (AppConstant.navi_icon.equalsIgnoreCase(AppConstant.navi_check)) {
			arow.setImageResource(R.drawable.arrow_black);
		} else {
			arow.setImageResource(R.drawable.arrow);
		}

		// t and t2 are made visible and coloured with top and bottom on every bind, whether the
		// row was just inflated or recycled.
		TextView txt2 = (TextView) convertView.findViewById(R.id.t);
		txt2.setVisibility(View.VISIBLE);
		txt2.setBackgroundColor(Color.parseColor("#" + top));

		TextView t2 = (TextView) convertView.findViewById(R.id.t2);
		t2.setVisibility(View.VISIBLE);
		t2.setBackgroundColor(Color.parseColor("#" + bottom));

		return convertView;
	}

	private void setViewHolder(View view) {
		ViewHolder1 vh = new ViewHolder1();
		vh.txtTitle = (TextView) view.findViewById(android.support.v4.R.id.text);
		vh.txtTitle2 = (TextView) view.findViewById(android.support.v4.R.id.text2);
		vh.img = (ImageView) view.findViewById(R.id.image_link);
		vh.needInflate = false;
		view.setTag(vh);

	}

}
