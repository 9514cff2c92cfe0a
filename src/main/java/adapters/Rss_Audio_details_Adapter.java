/*
 * Lists the titles of Rss_audio_handlexml items as audio_sub_menu rows. Each row has a speaker
 * icon, a pressed highlight over a hex background color, and top and bottom separator lines.
 * Colors arrive as hex strings without '#' in the constructor and are parsed again on every
 * getView call. getView looks up its child views on each bind instead of using a holder. getItem
 * and getItemId return null and 0 for every position, so items are read from Items_drawers by
 * position.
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

import gettersetter.Rss_audio_handlexml;

import java.util.ArrayList;

import utils.ImageLoader;

public class Rss_Audio_details_Adapter extends BaseAdapter {

	private Rss_audio_handlexml obj;

	Context context;
	/**
	 * The caller's list, kept by reference: getCount and getView read its current size and
	 * entries.
	 */
	ArrayList<Rss_audio_handlexml> Items_drawers;
	private LayoutInflater mInflater;

	public Rss_Audio_details_Adapter(Context context,
			ArrayList<Rss_audio_handlexml> items, String color_bg,
			String color_text, String color_icon, String top_s_clr,
			String bot_s_clr) {
		this.context = context;
		this.Items_drawers = items;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageloader = new ImageLoader(context.getApplicationContext());
		this.color_text = color_text;
		this.color_bg = color_bg;
		this.color_icon = color_icon;
		this.top_s_clr = top_s_clr;
		this.bot_s_clr = bot_s_clr;
	}

	ImageLoader imageloader;
	private String color_text;
	private String color_bg;
	private String color_icon;
	private String top_s_clr;
	private String bot_s_clr;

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
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		if (vi == null) {
			vi = mInflater
					.inflate(R.layout.audio_sub_menu, parent, false);
		}

		TextView txtSliderName = (TextView) vi.findViewById(R.id.text_menu);
		ImageView speakerImage = (ImageView) vi.findViewById(R.id.img_arrow);
		// The logo slot of the row layout is hidden on every bind, which leaves the title, speaker
		// icon and separators.
		vi.findViewById(R.id.img_menu_logo).setVisibility(View.GONE);
		txtSliderName.setText(Items_drawers.get(position).getTitle());
		txtSliderName.setTextColor(Color.parseColor("#" + color_text));
		// Pressed state first, because StateListDrawable takes the first matching entry and the
		// empty set matches all states.
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, this.context
				.getResources().getDrawable(
						android.R.drawable.list_selector_background));
		states.addState(new int[] {}, new ColorDrawable(Color
				.parseColor("#" + color_bg)));
		Log.e("RSS AUDIO BACKGROUND", color_bg);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			vi.setBackground(states);
		else
			vi.setBackgroundDrawable(states);
		// Any letter case of "black" picks the black speaker image; every other value gets the
		// white one.
		if (color_icon.equalsIgnoreCase("black"))
			speakerImage.setBackgroundResource(R.drawable.speaker_image_black);
		else
		{
			
			speakerImage.setBackgroundResource(R.drawable.speaker_image_white);
		}
		
		// Separators t and t2 are made visible and colored from top_s_clr and bot_s_clr; for
		// example "CCCCCC" is parsed as "#CCCCCC".
		TextView top = (TextView) vi.findViewById(R.id.t);
		top.setVisibility(View.VISIBLE);
		top.setBackgroundColor(Color.parseColor("#" + top_s_clr));
		TextView bottom = (TextView) vi.findViewById(R.id.t2);
		bottom.setVisibility(View.VISIBLE);
		bottom.setBackgroundColor(Color.parseColor("#" + bot_s_clr));

		return vi;
	}

	/**
	 * Builds a ViewHolder1 from the support library's text ids and image_link, and stores it as
	 * the view's tag.
	 */
	private void setViewHolder(View v) {
		ViewHolder1 holder = new ViewHolder1();

		holder.txtTitle = (TextView) v.findViewById(android.support.v4.R.id.text);
		holder.txtTitle2 = (TextView) v
				.findViewById(android.support.v4.R.id.text2);
		holder.img = (ImageView) v.findViewById(R.id.image_link);

		holder.needInflate = false;
		v.setTag(holder);
	}

}
