/*
 * Lists Rss_Video_HandleXML items in listing rows that show a title, a publication date and a
 * thumbnail. getView recycles rows through a ViewHolder1 tag filled once by setViewHolder, then
 * sets both texts and chooses the thumbnail. An empty value hides it, "lg" shows the logout
 * drawable, and any other value is loaded by ImageLoader.
 */
package adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordedex.sunday_stream.R;

import gettersetter.Rss_Video_HandleXML;

import java.util.ArrayList;

import utils.ImageLoader;

public class rss_video_details_adapter extends BaseAdapter {
	Context context;
	ArrayList<Rss_Video_HandleXML> Items_drawers;

	private LayoutInflater mInflater;
	private Rss_Video_HandleXML obj;
	ImageLoader imageloader;

	public rss_video_details_adapter(Context context,
			ArrayList<Rss_Video_HandleXML> list) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder = null;
		if (convertView == null) { // if it's not recycled, initialize some
									// attributes
			convertView = mInflater.inflate(R.layout.listing, parent, false);

			setViewHolder(convertView);
		}
		// A recycled row carries the holder set in setViewHolder, so the cast and the views it
		// holds are reused without new lookups.
		holder = (ViewHolder1) convertView.getTag();
		holder.txtTitle.setText(Items_drawers.get(position).getTitle());

		// The second text line shows getPub_date as returned, with no date parsing or formatting
		// here.
		holder.txtTitle2.setText(Items_drawers.get(position).getPub_date());
		String image = Items_drawers.get(position).getImage();
		Log.e("Link img", "" + image);

		// An empty image hides the thumbnail with INVISIBLE, keeping its space, and any other
		// shows it again on a recycled row. "lg" shows the bundled logout drawable. Anything else
		// is loaded as a URL.
		if (image.equalsIgnoreCase("")) {
			holder.img.setVisibility(View.INVISIBLE);
		} else {
			holder.img.setVisibility(View.VISIBLE);
		}
		// Matching ignores case, and the "lg" case sets a bundled drawable without touching the
		// scale type or calling ImageLoader.
		if (image.equalsIgnoreCase("lg")) {
			holder.img.setImageResource(R.drawable.logout);
		} else if (image != null && !image.equalsIgnoreCase("")) {
			// CENTER_CROP scales the picture to fill the view while keeping its aspect ratio,
			// cropping whatever overflows.
			holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageloader.DisplayImage(image, holder.img);
		}
		return convertView;
	}

	private void setViewHolder(View view) {
		ViewHolder1 vh = new ViewHolder1();
		// The listing layout must hold views with the support library's text and text2 ids plus
		// image_link, because they are read here by those ids.
		vh.txtTitle = (TextView) view.findViewById(android.support.v4.R.id.text);
		vh.txtTitle2 = (TextView) view.findViewById(android.support.v4.R.id.text2);
		vh.img = (ImageView) view.findViewById(R.id.image_link);
		vh.needInflate = false;
		view.setTag(vh);
	}
}
