/*
 * Drives an expandable menu list whose groups are BibleGetter rows and whose children are the
 * HandleXML entries in each row's video list. getGroupView draws the group header: its title in
 * the configured text color, a pressed/normal background built from groupColor, and an arrow that
 * shows whether the group is expanded. getChildView fills a child only when its group matches
 * AppConstant.groupPosition and AppConstant.groupType. WEBVIEW rows then load their webview URL
 * into an embedded WebView, or hand their external URL to another app, and other rows show a
 * title, subtitle and image through ImageLoader. The externalGroup field persists across
 * getChildView calls so that an external URL opens once per group.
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
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base.AppConstant;
import base.TypeDetermine;

import com.nordedex.sunday_stream.R;

import gettersetter.BibleGetter;
import gettersetter.HandleXML;

import java.util.ArrayList;

import utils.ImageLoader;

public class AwesomeAdapter extends BaseExpandableListAdapter {
	/**
	 * Hex digits without a leading '#', because getGroupView prepends '#' before Color.parseColor;
	 * a null or malformed value makes parseColor throw.
	 */
	private String txtColor;
	private String top;
	private String bottom;
	private Context context;
	/**
	 * Created in the constructor from the application context, and used only for child thumbnails.
	 */
	ImageLoader imageloader;
	// The group whose external URL was last opened, so a rebuilt child does not open it again.
	private int externalGroup = -1;

	@SuppressLint("CutPasteId")
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// Each element of a row's video list is cast to HandleXML, so the list must hold only that
		// type.
		HandleXML child = (HandleXML) getChild(groupPosition,
				childPosition);

		BibleGetter group = (BibleGetter) getGroup(groupPosition);

		// Both branches below inflate a new listing row, so a recycled convertView is replaced
		// rather than reused, and the two branches fill it the same way.
		if (convertView == null) {

			Log.e("ROW TYPE ADAPTER", group.getRowType() + "group row type");
			if (group.getRowType().equalsIgnoreCase(TypeDetermine.WEBVIEW)) {

				LayoutInflater inf = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inf.inflate(R.layout.listing, null, false);

				// Only the child of the group recorded in AppConstant gets content; any other
				// child is returned as the bare inflated layout.
				if (AppConstant.groupPosition == groupPosition
						&& AppConstant.groupType == group.getRowType()) {
					WebView wv = (WebView) convertView
							.findViewById(R.id.rowWebView);

					wv.setWebViewClient(new MyWebViewClient(context));
					wv.setVisibility(View.VISIBLE);

					// With a usable webview URL the page loads inside the row. Otherwise the
					// external URL is handed to another app through ACTION_VIEW, once for the
					// group, not again each time this child view is built.
					if (!group.getRowWebviewUrl().equalsIgnoreCase("")
							&& !group.getRowWebviewUrl().equalsIgnoreCase("null")
							&& !group.getRowWebviewUrl().equalsIgnoreCase(null)) {
						wv.loadUrl(group.getRowWebviewUrl());
					} else if (externalGroup != groupPosition) {
						// Example: externalGroup starts at -1, so the first build of a child of
						// group 2 records 2 and starts the intent; rebuilding that child skips it;
						// a child of group 3 then records 3 and opens that group's URL.
						externalGroup = groupPosition;
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(group.getRowExternalUrl()));
						context.startActivity(intent);
					}
					// For web rows the showHideRow part of the layout is hidden, leaving the
					// WebView visible.
					convertView.findViewById(R.id.showHideRow).setVisibility(
							View.GONE);

				}

			} else {

				LayoutInflater inf = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inf.inflate(R.layout.listing, null, false);

				// getting group information
				if (AppConstant.groupPosition == groupPosition
						&& AppConstant.groupType == group.getRowType()) {
					// The title and subtitle views are looked up by the support library's text and
					// text2 ids, so the listing layout must declare both or setText below hits a
					// null view.
					TextView txtListChild = (TextView) convertView
							.findViewById(android.support.v4.R.id.text);

					TextView txtListChild_sub = (TextView) convertView
							.findViewById(android.support.v4.R.id.text2);

					txtListChild.setText(child.getitle());
					txtListChild_sub.setText(child.getsubtitle());

					ImageView image = (ImageView) convertView
							.findViewById(R.id.image_link);

					// Scales the image to fill and crop its view, and loads it.
					if (!child.getimage_url().equalsIgnoreCase("")
							&& image != null) {
						image.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageloader.DisplayImage(child.getimage_url(), image);
					}
				}

			}
		} else {
			// A recycled view reaches this branch, but it is still discarded and a new row is
			// inflated just as in the branch above.
			Log.e("ELSE", "ELSE");

			Log.e("ROW TYPE ADAPTER", group.getRowType() + "group row type");
			if (group.getRowType().equalsIgnoreCase(TypeDetermine.WEBVIEW)) {
				LayoutInflater inf = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inf.inflate(R.layout.listing, null, false);

				if (AppConstant.groupPosition == groupPosition
						&& AppConstant.groupType == group.getRowType()) {
					WebView wv = (WebView) convertView
							.findViewById(R.id.rowWebView);

					wv.setWebViewClient(new MyWebViewClient(context));
					wv.setVisibility(View.VISIBLE);

					if (!group.getRowWebviewUrl().equalsIgnoreCase("")
							&& !group.getRowWebviewUrl().equalsIgnoreCase("null")
							&& !group.getRowWebviewUrl().equalsIgnoreCase(null)) {
						wv.loadUrl(group.getRowWebviewUrl());
					} else if (externalGroup != groupPosition) {
						externalGroup = groupPosition;
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(group.getRowExternalUrl()));
						context.startActivity(intent);
					}
					convertView.findViewById(R.id.showHideRow).setVisibility(
							View.GONE);

				}

			} else {

				LayoutInflater inf = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inf.inflate(R.layout.listing, null, false);

				// getting group information
				if (AppConstant.groupPosition == groupPosition
						&& AppConstant.groupType == group.getRowType()) {
					TextView txtListChild = (TextView) convertView
							.findViewById(android.support.v4.R.id.text);

					TextView txtListChild_sub = (TextView) convertView
							.findViewById(android.support.v4.R.id.text2);

					txtListChild.setText(child.getitle());
					txtListChild_sub.setText(child.getsubtitle());

					ImageView image = (ImageView) convertView
							.findViewById(R.id.image_link);
					// getimage_url must not return null, because equalsIgnoreCase is called on the
					// result.
					final String imageurl = child.getimage_url();
					if (!imageurl.equalsIgnoreCase("") && image != null) {
						image.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageloader.DisplayImage(imageurl, image);
					}
				}
			}
		}
		return convertView;
	}

	/**
	 * groupColor is an ARGB int used directly as the group background, while the three color
	 * strings are hex digits without '#'. The header list is stored by reference, so any change to
	 * it shows up in the counts and lookups below.
	 */
	public AwesomeAdapter(Context context, ArrayList<BibleGetter> listDataHeader,
			int groupColor,String color_nav_menu_text,String color_nav_menu_separator_bottom,String color_nav_menu_separator_to) {

		txtColor=color_nav_menu_text;
		
		top=color_nav_menu_separator_to;
		bottom=color_nav_menu_separator_bottom;
		
		this.context = context;
		this.groupColor = groupColor;
		this.listDataHeader = listDataHeader;

		// Built from the application context rather than from the context passed in, which is kept
		// only for inflation and starting activities.
		imageloader = new ImageLoader(this.context.getApplicationContext());
	}

	private int groupColor;

	@SuppressLint("NewApi")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// get title header
		BibleGetter headerTitle = (BibleGetter) getGroup(groupPosition);
		// Unlike child rows, group headers reuse a recycled convertView and inflate only when none
		// is supplied; passing the parent with attachToRoot false applies its layout params
		// without attaching.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.expantable_group,
					parent, false);
		}

		// To select list/ selector
		final TextView ahd = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		ahd.setTextColor(Color.parseColor("#"+txtColor));

		// Modifying the selector state
		StateListDrawable drawable = new StateListDrawable();

		// setting the selector on item click
		drawable.addState(new int[] { android.R.attr.state_pressed }, context
				.getResources().getDrawable(
						android.R.drawable.list_selector_background));
		// StateListDrawable picks the first state set that matches, and the empty set matches
		// every state, so the pressed entry has to be added before this catch-all or it would
		// never show.
		drawable.addState(new int[] {}, new ColorDrawable(groupColor));

		// setBackground exists from API 16 on; older devices go through the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			convertView.setBackground(drawable);
		} else {
			convertView.setBackgroundDrawable(drawable);
		}

		// setting the header text
		ahd.setText(headerTitle.getRowTitle());

		ImageView image = (ImageView) convertView
				.findViewById(R.id.img_menu_logo);
		ImageView side_image = (ImageView) convertView
				.findViewById(R.id.side_image);

		// Expanded groups show the down arrow and collapsed groups show the upword arrow.
		if (isExpanded) {
			side_image.setImageResource(R.drawable.down_arrow);
		} else {
			side_image.setImageResource(R.drawable.upword_arrow);
		}

		return convertView;
	}

	private ArrayList<BibleGetter> listDataHeader;

	@Override
	public int getGroupCount() {
		return this.listDataHeader.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A row's video list must not be null, even for WEBVIEW rows, or counting its children
		// throws.
		return listDataHeader.get(groupPosition).getVideoList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.listDataHeader.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.listDataHeader.get(groupPosition).getVideoList()
				.get(childPosititon);

	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions; with hasStableIds false the list does not rely on them staying
		// the same when the data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Only the child position is used, so children at the same index in different groups share
		// an id.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	// open webview
	public boolean openWebView(BibleGetter row, WebView wv) {
		// Returns true for any WEBVIEW row and false for other rows; only a usable URL is loaded.
		// Any exception is swallowed and also yields false.
		try {
			if (row.getRowType().equalsIgnoreCase(TypeDetermine.WEBVIEW)) {
				if (!row.getRowWebviewUrl().equalsIgnoreCase("")
						&& !row.getRowWebviewUrl().equalsIgnoreCase("null")
						&& !row.getRowWebviewUrl().equalsIgnoreCase(null)) {
					String myUrl = row.getRowWebviewUrl();
					wv.setVisibility(View.VISIBLE);

					wv.loadUrl(myUrl);
					return true;
				} else {

					// A WEBVIEW row with no usable URL still returns true even though nothing is
					// loaded, so a true result does not mean a page was shown.
					return true;
				}

			}
		} catch (Exception ex) {

		}
		return false;

	}
}
