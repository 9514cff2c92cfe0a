/*
 * An activity that shows an about page inside a right-side menu drawer. A background task gets the
 * XML feed, either the cached AppConstant.xml or a fresh download from AppConstant.xml_url, and
 * parses it into DOM documents. From these it fills the description text, the title, a header
 * image and a pull-to-refresh list of external links, and it builds the drawer menu. The parsed
 * link list goes to the static adapter abt_App and to AppConstant.abtdata, which the list's click
 * handler reads to open the tapped link with an ACTION_VIEW intent. Pulling to refresh always
 * downloads again.
 */
package com.nordedex.sunday_stream;

import adapters.abt_Adpater;
import adapters.drawer_apadter;
import adapters.siding_menu_apadter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import base.AppConstant;
import base.TypeDetermine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gettersetter.HandleDrawer;
import gettersetter.HandleXML;
import gettersetter.about_getter_setter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import utils.ImageLoaderNew;
import utils.XMLfunctions;

public class About_App extends Activity {

	Context context;

	String title = "", image_url = "", drwer_title = "", page_image = "",
			page_type = "", nav_image_icons = "", image_logo_url = "",
			imagemain = "", web_url = "", external_web_url = "";
	static abt_Adpater abt_App;
	drawer_apadter drwap;
	siding_menu_apadter siding_App;
	ArrayList<about_getter_setter> listing_about;
	ArrayList<HandleDrawer> listvideo_drawer;
	ImageView img;
	PullToRefreshListView list, lst1;
	TextView name;
	FrameLayout topbar;
	Button btnback;
	String xml;
	private BufferedReader reader;
	private StringBuilder builder;
	Document doc;
	WebView webv;
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	private MenuDrawer mMenuDrawer, right;
	private int mActiveViewId;
	public volatile boolean parsingComplete = true;
	Document doc1;
	LinearLayout about_ll;
	private TextView descriptionTextView, about_txt;
	private HandleXML obj;
	int sizeDevice = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the activity is recreated, this restores the view id saved under
		// STATE_ACTIVE_VIEW_ID.
		if (savedInstanceState != null) {
			mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
		}

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		// The menu takes four fifths of the screen width, e.g. 1080 - 216 = 864px.
		int menusize = width - (width / 5);

		// Content and menu layouts are both set through the drawer, so the findViewById calls
		// below can only resolve their views after these calls.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND,
				Position.RIGHT);
		mMenuDrawer.setContentView(R.layout.navigation_about_page);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(menusize);
		mMenuDrawer.setOffsetMenuEnabled(false);
		context = this;
		topbar = (FrameLayout) findViewById(R.id.topbar);
		name = (TextView) findViewById(R.id.text);
		img = (ImageView) findViewById(R.id.imagevideourl);
		listvideo_drawer = new ArrayList<HandleDrawer>();
		list = (PullToRefreshListView) findViewById(R.id.list1_nv);
		webv = (WebView) findViewById(R.id.Webview_details);
		descriptionTextView = (TextView) findViewById(R.id.descriptionTextView);
		about_txt = (TextView) findViewById(R.id.about_txt);
		// The header image gets a third of the screen height before any data arrives.
		setheightvideo();

		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The pull-to-refresh header occupies the first position
				int positn = position - 1;
				try {
					// AppConstant.abtdata is set only after a successful parse. The catch turns
					// any failure here, including a bad index such as -1 from a header tap, into a
					// printed stack trace, so the tap does nothing.
					String getweburl = AppConstant.abtdata.get(positn)
							.getLink_data();
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(getweburl));
					startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		list.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Passing true makes the task skip the cached AppConstant.xml and fetch the feed
				// again.
				new background(true).execute();

			}
		});
		// The first load passes false, so the cached XML is used when it is present.
		new background(false).execute();

	}

	/**** Method for Setting the Height of the ListView dynamically. *** */
	public static void setListViewHeightBasedOnChildren(PullToRefreshListView mListView) {
		// This reads the static adapter rather than the list's own adapter, so it only works after
		// onPostExecute has assigned abt_App.
		ListAdapter listAdapter = abt_App;
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		View listItem = null;
		// The UNSPECIFIED mode lets each row measure at its preferred size instead of being
		// limited to the list's current width.
		int desiredWidth = MeasureSpec.makeMeasureSpec(mListView.getWidth(),
				MeasureSpec.UNSPECIFIED);

		for (int i = 0; i < listAdapter.getCount(); i++) {

			// Each call passes the previous row as convertView, so an adapter that reuses it also
			// keeps the layout params set on the first row.
			listItem = listAdapter.getView(i, listItem, mListView);
			if (i == 0) {
				listItem.setLayoutParams(new ViewGroup.LayoutParams(
						desiredWidth, LayoutParams.WRAP_CONTENT));
			}

			listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = mListView.getLayoutParams();
		// The height is the sum of the rows plus one divider between each pair, e.g. 3 rows of
		// 100px with 2px dividers give 300 + 2*2 = 304.
		params.height = totalHeight
				+ (mListView.getRefreshableView().getDividerHeight() * (listAdapter.getCount() - 1));
		mListView.setLayoutParams(params);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * This is a blocking network call, so it must run off the main thread. An IOException is
	 * printed and null is returned.
	 */
	public Bitmap loadImage(String imag) {
		Bitmap bm = null;
		URL aURL = null;
		try {
			aURL = new URL(imag);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		// Calls the method decodeStream with the conn.getInputStream (which
		// opens a connection to the specified resource url)
		// as an InputStream to decode.
		try {
			HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
			conn.setDoInput(true);
			// calls the method .connect i.e. opens the the communications link
			// to the resource referenced by the URL.
			conn.connect();
			bm = BitmapFactory.decodeStream(conn.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bm;
	}

	/**
	 * It reads the whole response line by line and joins the lines with no separator. Any
	 * exception gives null. builder and reader are fields, so overlapping calls would share them.
	 */
	public String fetchData() {
		builder = new StringBuilder();
		reader = null;
		try {
			URL url = new URL(AppConstant.xml_url);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("GET");
			con.setDoInput(true);
			con.connect();
			reader = new BufferedReader(new InputStreamReader(con
					.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}

			return builder.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * It reads the same URL through a plain URLConnection. On failure it shows a dialog whose OK
	 * button finishes the activity. Building that dialog needs the UI thread.
	 */
	public String getXmlFromUrl() {
		builder = new StringBuilder();
		reader = null;
		try {

			URL url = new URL(AppConstant.xml_url);
			URLConnection conn = url.openConnection();
			reader = new BufferedReader(new InputStreamReader(conn
					.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			return builder.toString();
		} catch (Exception ex) {
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			alert.setMessage("Connection Not Responding").setCancelable(false)
					.setPositiveButton("ok",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									About_App.this.finish();

								}
							});
			AlertDialog alt = alert.create();
			alt.show();

		}
		return null;
	}

	/**
	 * It parses the string into a DOM tree through a StringReader and returns null on a
	 * configuration, parse or I/O error.
	 */
	public Document getXmlFromString(String xml) {

		Document doc = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {

			DocumentBuilder db = dbf.newDocumentBuilder();

			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			doc = db.parse(is);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return doc;

	}

	/**
	 * The task gets the feed text in the background and then, on the UI thread, parses it and
	 * fills every view. getXml chooses whether the cache may be used.
	 */
	class background extends AsyncTask<String, Void, String> {
		/**
		 * The dialog is created with the activity context when the task object is constructed.
		 */
		ProgressDialog loading = new ProgressDialog(context);
		private boolean getXml;

		public background(boolean getXml) {
			this.getXml = getXml;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loading.setMessage("\tLoading...");
			loading.setCanceledOnTouchOutside(false);
			// The spinner only shows when no links are loaded yet, so a refresh of a filled page
			// relies on the pull indicator alone.
			if (listing_about != null && listing_about.size() > 0) {

			} else {
				loading.show();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			// For example, background(false) with a non-null AppConstant.xml returns that text
			// with no network access, while background(true) always calls fetchData.
			return getXml ? fetchData()
					: AppConstant.xml != null ? AppConstant.xml : fetchData();
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// Both indicators are dismissed before parsing, so they stop even if a later step
				// throws.
				loading.cancel();
				list.onRefreshComplete();
				super.onPostExecute(result);
				// The same text is parsed into two separate documents. doc1 supplies the
				// description colour, the page image and part of the drawer data.
				doc = getXmlFromString(result);
				doc1 = getXmlFromString(result);

				Element rootElement1 = doc.getDocumentElement();

				Node child = doc
						.getElementsByTagName("response").item(0);
				String status = XMLfunctions.getValue((Element) child,
						"status");
				// A status of "0" leaves the page as it is. Any other value rebuilds the list and
				// the views.
				if (status.equalsIgnoreCase("0")) {
				} else {
					if (listing_about != null && listing_about.size() > 0) {
						// Clearing also empties the list that AppConstant.abtdata may still point
						// to, so taps find no rows until it is reassigned below.
						listing_about.clear();
					}
					listing_about = new ArrayList<about_getter_setter>();

					NodeList nl = doc
							.getElementsByTagName("about_app");
					NodeList nl1 = doc1
							.getElementsByTagName("about_app");
					String about_btn_color = XMLfunctions
							.getValue(rootElement1,
									"color_articles_button_bg");
					String about_txt_color = XMLfunctions
							.getValue(rootElement1,
									"color_articles_button_text");
					String desc_txt_color = XMLfunctions
							.getValue(doc1.getDocumentElement(),
									"color_articles_text");
					// Each about_app element overwrites the title and the description text, so
					// with several elements the last one wins. Its description is also copied into
					// every link row it owns.
					for (int i = 0; i < nl.getLength(); i++) {
						Element el = (Element) nl.item(i);
						String desc = el.getElementsByTagName(
								"page_description").item(0)
								.getTextContent();

						AppConstant.aboutus_string = el.getElementsByTagName(
								"title").item(0)
								.getTextContent();

						// =============================Listing
						// Of External Link
						// Elements=================================
						NodeList nl2 = el
								.getElementsByTagName("external_link");
						// Each external_link becomes one row of title, link_data and the parent's
						// description. drwer_title and page_type are fields reused here as
						// temporaries.
						for (int j = 0; j < nl2.getLength(); j++) {
							Element el1 = (Element) nl2.item(j);
							drwer_title = XMLfunctions.getValue(el1,
									"title");
							page_type = XMLfunctions.getValue(el1,
									"link_data");
							listing_about.add(new about_getter_setter(
									drwer_title, page_type, desc));
						}

						descriptionTextView.setText(desc);
					}

					// The feed gives colours as hex without a '#', e.g. "333333" becomes
					// "#333333". A bad value makes parseColor throw, which the catch below
					// handles.
					descriptionTextView.setTextColor(Color.parseColor("#"
							+ desc_txt_color));
					// The header image comes only from the first about_app element.
					Element el1 = (Element) nl1.item(0);
					imagemain = XMLfunctions.getValue(el1,
							"page_image");

					abt_App = new abt_Adpater(context, listing_about,
							about_txt_color, about_btn_color); // ========Adapter
																// Defined
																// For
																// ListView======
					name.setText(AppConstant.aboutus_string + "");

					list.setAdapter(abt_App);
					abt_App.notifyDataSetChanged();

					// The list is resized to show every row after the adapter is set, using the
					// abt_App just assigned.
					About_App.setListViewHeightBasedOnChildren(list);
					img.setScaleType(ScaleType.FIT_XY);
					ImageLoaderNew imageLoader = ImageLoaderNew
							.getImLoader(context);
					imageLoader.DisplayImageBackground(imagemain, img);
					setheightvideo();
					// ======================Side Menu Implement==============
					 new TypeDetermine(context, 1).drawerdata(doc, doc1, mMenuDrawer);
					AppConstant.abtdata = listing_about;

				}
			} catch (Exception e) {
				 // Any failure in parsing or in filling the views ends up here. The drawer is
				 // still built from whatever doc and doc1 hold, and the cached XML is logged.
				 new TypeDetermine(context, 1).drawerdata(doc, doc1, mMenuDrawer);
				Log.d("XMLDATA:::", "" + AppConstant.xml);
			}
		}
	}

	public void setheightvideo() {

		int height = getWindowManager().getDefaultDisplay().getHeight();
		// For example, a 1920px-tall display gives an image height of 640px.
		height = height / 3;
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		// Display height is sorted into three size buckets: up to 800 gives 0, 801 to 1024 gives
		// 1, and above 1024 gives 2.
		if (screenHeight <= 800) {
			sizeDevice = 0;
		} else if (screenHeight > 800 && screenHeight <= 1024) {
			sizeDevice = 1;
		} else if (screenHeight > 1024) {
			sizeDevice = 2;
		}
		ViewGroup.LayoutParams params = img.getLayoutParams();
		// This changes the image's existing LayoutParams object in place rather than setting new
		// params.
		params.height = height;

	}

	class backgroundlogoimage extends AsyncTask<Void, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// It downloads image_logo_url off the main thread.
			return loadImage(image_logo_url);

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			try {
				BitmapDrawable ob = new BitmapDrawable(result);
			} catch (Exception e) {
			}
		}
	}

	class backgrounddealimage extends AsyncTask<Void, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// It downloads imagemain off the main thread. onPostExecute sets it as the header
			// image's background and ignores any error.
			return loadImage(imagemain);

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			try {
				BitmapDrawable ob = new BitmapDrawable(result);
				img.setBackgroundDrawable(ob);

			} catch (Exception e) {
			}
		}
	}

}
