/*
 * Backs a spinner with BibleGetter rows. getView draws the closed selection with its separator
 * lines hidden and an arrow chosen by AppConstant's navigation flags. getDropDownView draws each
 * option with colored top and bottom separators and tags the view with its row. Both build rows
 * through getInflatedView and give them the same pressed/normal background from groupColor, and
 * every color string is hex digits without '#'. initListOrWeb opens a WEBVIEW row's external URL
 * in another app when the row has no usable webview URL.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base.AppConstant;
import base.TypeDetermine;

import com.nordedex.sunday_stream.R;

import gettersetter.BibleGetter;

import java.util.ArrayList;
import java.util.List;

public class MySpinnerAdapter extends ArrayAdapter<BibleGetter> {

	/**
	 * The same list is passed to super, so the ArrayAdapter count and these lookups read the same
	 * data.
	 */
	private List<BibleGetter> headerList;
	private int groupColor;
	/**
	 * Holds the view built most recently by getInflatedView; the convertView parameters in getView
	 * and getDropDownView shadow it.
	 */
	private View convertView;
	private LayoutInflater inflater;
	String color_nav_menu_separator_bottom;
	String color_nav_menu_separator_to;
	String color_nav_menu_text;

	public MySpinnerAdapter(Context context, int resource, int textResourceId,
			ArrayList<BibleGetter> headerList, int groupColor,String color_nav_menu_text, String color_nav_menu_separator_bottom,String color_nav_menu_separator_to) {
		super(context, resource, textResourceId, headerList);

		this.headerList = headerList;
		this.color_nav_menu_separator_bottom=color_nav_menu_separator_bottom;
		this.color_nav_menu_separator_to=color_nav_menu_separator_to;
		this.color_nav_menu_text=color_nav_menu_text;
		
		this.groupColor = groupColor;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// get title header
		BibleGetter header = headerList.get(position);

		// A recycled view is reused. Separator visibility is reset on every call, so a view that
		// was used in the dropdown comes back here with its lines hidden.
		if (convertView == null) {
			convertView = getInflatedView();

		}
		TextView ahd = (TextView) convertView.findViewById(R.id.lblListHeader);
		TextView top = (TextView) convertView.findViewById(R.id.linetop);
		TextView bottom = (TextView) convertView.findViewById(R.id.linebottom);

		top.setVisibility(View.GONE);
		bottom.setVisibility(View.GONE);

		StateListDrawable drawable = new StateListDrawable();

		// setting the selector on item click
		drawable.addState(new int[] { android.R.attr.state_pressed },
				getContext().getResources().getDrawable(
						android.R.drawable.list_selector_background));
		// The pressed state is added first because the empty state set matches everything and
		// StateListDrawable uses the first match.
		drawable.addState(new int[] {}, new ColorDrawable(groupColor));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			convertView.setBackground(drawable);
		} else {
			convertView.setBackgroundDrawable(drawable);
		}

		// Color.parseColor throws if color_nav_menu_text is null or not valid hex once '#' is
		// prepended.
		ahd.setTextColor(Color.parseColor("#"+color_nav_menu_text));
		ahd.setText(header.getRowTitle());

		ImageView side_image = (ImageView) convertView
				.findViewById(R.id.side_image);

		side_image.setVisibility(View.VISIBLE);

		// When navi_icon equals navi_check, ignoring case, the black arrow is used; otherwise the
		// default down arrow is shown.
		if (AppConstant.navi_icon.equalsIgnoreCase(AppConstant.navi_check)) {
			side_image.setImageResource(R.drawable.down_arrow_black);
		} else {
			side_image.setImageResource(R.drawable.down_arrow);
		}

		return convertView;
	}

	@SuppressLint("NewApi")
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		// get title header
		BibleGetter header = headerList.get(position);

		if (convertView == null) {
			convertView = getInflatedView();

		}
		TextView ahd = (TextView) convertView.findViewById(R.id.lblListHeader);
		TextView top = (TextView) convertView.findViewById(R.id.linetop);
		TextView bottom = (TextView) convertView.findViewById(R.id.linebottom);

		top.setVisibility(View.VISIBLE);
		bottom.setVisibility(View.VISIBLE);

		StateListDrawable drawable = new StateListDrawable();

		// setting the selector on item click
		drawable.addState(new int[] { android.R.attr.state_pressed },
				getContext().getResources().getDrawable(
						android.R.drawable.list_selector_background));
		drawable.addState(new int[] {}, new ColorDrawable(groupColor));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			convertView.setBackground(drawable);
		} else {
			convertView.setBackgroundDrawable(drawable);
		}

		ahd.setText(header.getRowTitle());
		ahd.setTextColor(Color.parseColor("#"+color_nav_menu_text));

		Log.e("Top color",""+color_nav_menu_separator_to);
		Log.e("bottom color",""+color_nav_menu_separator_bottom);
		// The top line takes the separator_to color and the bottom line the separator_bottom
		// color; both parse the same way as the text color and throw on bad input.
		top.setBackgroundColor(Color.parseColor("#"+color_nav_menu_separator_to));
		bottom.setBackgroundColor(Color.parseColor("#"+color_nav_menu_separator_bottom));
		convertView.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// The row is stored as the tag so it can be read back from the dropdown view with getTag.
		convertView.setTag(header);

		return convertView;
	}

	public View getInflatedView() {
		inflater = (LayoutInflater) this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout root's params are not applied from a container.
		convertView = inflater.inflate(R.layout.expantable_group, null, false);
		return convertView;
	}

	/**
	 * Acts only on WEBVIEW rows whose webview URL is empty or the text "null" in any case: "" or
	 * "NULL" starts an ACTION_VIEW intent on the external URL, while a non-empty URL does nothing.
	 * A null webview URL throws at the first check.
	 */
	void initListOrWeb(BibleGetter row) {
		if (row.getRowType().equalsIgnoreCase(TypeDetermine.WEBVIEW)) {
			if (row.getRowWebviewUrl().equalsIgnoreCase("")
					|| row.getRowWebviewUrl().equalsIgnoreCase("null")
					|| row.getRowWebviewUrl().equalsIgnoreCase(null)) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(row.getRowExternalUrl()));
				getContext().startActivity(intent);

			}
		}
	}
}
