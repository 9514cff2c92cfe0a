/*
 * Shows HandleXML entries as rows from the listing layout, each with a title, a subtitle and an
 * optional image fetched by ImageLoader. The list stays in Items rather than being handed to
 * ArrayAdapter, so getCount and getView read Items directly. Each row's views are found once and
 * cached in its tag.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordedex.sunday_stream.R;

import gettersetter.HandleXML;

import java.util.List;

import utils.ImageLoader;

public class listapadter extends ArrayAdapter<HandleXML> {
	Context context;
	List<HandleXML> Items;

	private LayoutInflater mInflater;
	private HandleXML obj;
	ImageLoader imageloader;

	public listapadter(Context context, List<HandleXML> list) {
		// Only the layout id is passed up, and rows come from Items, which getCount and getView
		// read.
		super(context, R.layout.listing);
		this.context = context;
		Items = list;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageloader = new ImageLoader(context.getApplicationContext());
	}

	@Override
	public int getCount() {

		return Items.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listing, parent, false);
			setViewHolder(convertView);
		}
		// The tag set in setViewHolder comes back with a recycled row, so findViewById runs once
		// per inflated view, not once per bind.
		holder = (ViewHolder) convertView.getTag();

		holder.txtTitle.setText(Items.get(position).getitle());
		holder.txtTitle2.setText(Items.get(position).getsubtitle());
		String image = Items.get(position).getimage_url();
		// Only a non-empty URL is handed to the ImageLoader. Rows without one are cleared, so a
		// recycled row does not keep the picture of the row it showed before.
		if (image != null && !image.equalsIgnoreCase("")) {
			holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageloader.DisplayImage(image, holder.img);
		} else {
			holder.img.setImageDrawable(null);
		}

		return convertView;
	}

	private void setViewHolder(View view) {
		ViewHolder vh = new ViewHolder();
		// The listing layout must contain views with the support library's text and text2 ids and
		// with image_link, or these lookups return null and binding fails.
		vh.txtTitle = (TextView) view.findViewById(android.support.v4.R.id.text);
		vh.txtTitle2 = (TextView) view.findViewById(android.support.v4.R.id.text2);
		vh.img = (ImageView) view.findViewById(R.id.image_link);
		vh.needInflate = false;
		view.setTag(vh);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}
}
