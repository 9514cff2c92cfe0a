/*
 * Builds drawer rows from HandleDrawer items using the nevigation_listing layout, giving every row
 * one text colour and one background colour, both hex strings without the hash. getView recycles
 * rows through the inner ViewHolder1 tag, then sets the title, the colours and the icon. The icon
 * value picks among three cases: an empty value hides it, "lg" shows the bundled logout drawable,
 * and any other value is loaded by ImageLoader as a URL.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordedex.sunday_stream.R;

import gettersetter.HandleDrawer;
import gettersetter.HandleXML;

import java.util.ArrayList;

import utils.ImageLoader;

public class navigation_adapter extends BaseAdapter {
	Context context;
	ArrayList<HandleDrawer> Items_drawers;
	private LayoutInflater mInflater;
	private HandleXML obj;
	ImageLoader imageloader;
	String textclor, bck_color, list_sp_color;

	/**
	 * Note the argument order: the background colour comes before the text colour.
	 */
	public navigation_adapter(Context context,
			ArrayList<HandleDrawer> list, String bck_color,
			String textclor) {
		this.context = context;
		Items_drawers = list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageloader = new ImageLoader(context.getApplicationContext());
		this.bck_color = bck_color;
		this.textclor = textclor;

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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder = null;
		if (convertView == null) { // if it's not recycled, initialize some
									// attributes
			convertView = mInflater.inflate(R.layout.nevigation_listing,
					parent, false);
			setViewHolder(convertView);
		}
		holder = (ViewHolder1) convertView.getTag();

		holder.txtTitle.setText(Items_drawers.get(position).getTitle());
		// The colours are parsed on every bind. For example textclor "000000" becomes "#000000",
		// black, and a value parseColor cannot read throws out of getView.
		holder.txtTitle.setTextColor(Color.parseColor("#" + textclor));
		holder.ll.setBackgroundColor(Color.parseColor("#" + bck_color));
		String image = Items_drawers.get(position).getNav_image();
		Log.e("Link img", "" + image);

		// image must not be null, because equalsIgnoreCase runs before any null check. An empty
		// value hides the icon with INVISIBLE, which keeps its space; any other shows it again
		// on a recycled row.
		if (image.equalsIgnoreCase("")) {
			holder.img.setVisibility(View.INVISIBLE);
		} else {
			holder.img.setVisibility(View.VISIBLE);
		}
		// "lg" is matched ignoring case, so "LG" also gives the logout drawable, with no change of
		// scale type and no load through ImageLoader.
		if (image.equalsIgnoreCase("lg")) {
			holder.img.setImageResource(R.drawable.logout);
		} else if (image != null && !image.equalsIgnoreCase("")) {
			holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageloader.DisplayImage(image, holder.img);
		}
		return convertView;
	}

	private void setViewHolder(View view) {
		ViewHolder1 vh = new ViewHolder1();
		vh.txtTitle = (TextView) view.findViewById(R.id.text_menu);
		vh.ll = (LinearLayout) view.findViewById(R.id.liner_sub);
		vh.img = (ImageView) view.findViewById(R.id.img_menu_logo);
		vh.needInflate = false;
		view.setTag(vh);

	}

	/**
	 * Holds the row's views, found once in setViewHolder; getView uses txtTitle, img and ll.
	 */
	class ViewHolder1 {
		public boolean needInflate;
		public TextView txtTitle;
		public TextView txtTitle2;
		public TextView txtTitle3;
		public TextView txtTitle4;
		public ImageView img;
		public LinearLayout ll;
	}
}
