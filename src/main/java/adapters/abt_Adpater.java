/*
 * Shows about_getter_setter titles as rounded, colored button rows from about_inflater. A row view
 * is inflated only when the list passes no recycled view. setViewHolder then tags it with a
 * ViewHolder12, and every later bind reads the cached title and container from that tag. The
 * button text and background colors are hex strings without '#', given once in the constructor.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordedex.sunday_stream.R;

import gettersetter.about_getter_setter;

import java.util.ArrayList;

import utils.ImageLoader;

public class abt_Adpater extends BaseAdapter {

	private about_getter_setter obj;

	Context context;
	ArrayList<about_getter_setter> Items_drawers;
	private LayoutInflater mInflater;

	public abt_Adpater(Context context, ArrayList<about_getter_setter> items, String color_articles_button_text, String color_articles_button_bg) {
		this.context = context;
		this.Items_drawers = items;
		
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageloader = new ImageLoader(context.getApplicationContext());
	
		this.color_articles_button_bg = color_articles_button_bg;
		this.color_articles_button_text = color_articles_button_text;
	}

	ImageLoader imageloader;
	private String color_articles_button_bg;
	private String color_articles_button_text;

	@Override
	public int getCount() {
		Log.e("adapter size", "msg" + Items_drawers.size());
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

			vi = mInflater.inflate(R.layout.about_inflater, parent, false);

			setViewHolder(vi);
		}
		// Each view this adapter inflates is tagged by setViewHolder right after inflation, so the
		// cast finds a ViewHolder12.
		ViewHolder12 holder = (ViewHolder12) vi.getTag();
		holder.txtTitle.setText(Items_drawers.get(position).getTitle());
		// The GradientDrawable built below is set as the background after this line and takes its
		// place, so the visible background is a rounded shape in the same color.
		holder.about_row.setBackgroundColor(Color.parseColor("#" + color_articles_button_bg));
		holder.txtTitle.setTextColor(Color.parseColor("#" + color_articles_button_text));
		GradientDrawable gd = new GradientDrawable();
		gd.setGradientRadius(10);
		gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		// The corner radius is in pixels, so corners are 5 px on every screen density.
		gd.setCornerRadius(5);
		gd.setColor(Color.parseColor("#" + color_articles_button_bg));
		// setBackground needs API 16; older versions use setBackgroundDrawable.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
		{
		holder.about_row.setBackground(gd);
		}

		else
		{

			holder.about_row.setBackgroundDrawable(gd);
		}
		
		
		
		return vi;	
	}

	private void setViewHolder(View v) {
		ViewHolder12 holder = new ViewHolder12();

		holder.txtTitle = (TextView) v.findViewById(R.id.text_menu);
		

		holder.about_row = (LinearLayout) v.findViewById(R.id.about_row);
		
		holder.needInflate = false;
		v.setTag(holder);
	}

}
