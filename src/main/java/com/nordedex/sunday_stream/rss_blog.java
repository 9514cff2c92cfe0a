/*
 * Shows an RSS feed as a pull-to-refresh list inside a right-side sliding menu. onCreate takes the
 * header image and feed URL either from a sub-menu element of AppConstant.xml or from
 * AppConstant.maindata at the passed position, then starts background1. That task downloads the
 * feed off the UI thread through fetchData and parses it on the UI thread with getXmlFromString.
 * It copies article colours from the app XML into AppConstant, turns each item into a
 * Rss_audio_handlexml row shared through AppConstant.rss_blog_data, and fills the menu. The
 * remaining methods size the header image and layout for portrait, landscape and full-screen
 * display.
 */
package com.nordedex.sunday_stream;

import adapters.rss_blog_adpater;
import adapters.siding_menu_apadter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import base.AppConstant;
import base.TypeDetermine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gettersetter.Rss_audio_handlexml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserFactory;

import utils.ImageLoader;
import utils.XMLfunctions;

public class rss_blog extends Activity {

	LinearLayout about_ll;
	Button bt;
	int list_position;
	ProgressDialog pd;
	ImageView img, imgm, img_logo;
	VideoView videoview;
	FrameLayout line;
	ProgressBar progressBar = null;
	public volatile boolean parsingComplete = true;
	MediaPlayer mp;
	private String url_xml = "";
	String main_image = "";
	Document doc, doc1;
	/**
	 * Set by setheightvideo from the display height: 0 up to 800 px, 1 up to 1024 px, 2 above
	 * that.
	 */
	int pos_listing, sizeDevice = 0;
	/**
	 * These start as tag names but are overwritten for every feed item, so after a parse they hold
	 * the last item's values.
	 */
	private String title = "title", link = "link", description = "description";
	private String pub_date = "pubdate", url_image = "url_image";
	RelativeLayout show_all;
	private XmlPullParserFactory xmlFactoryObject;
	private StringBuilder builder, builder1;
	/**
	 * Null until the first parse; onPreExecute shows the loading dialog only while this is null or
	 * empty, so a refresh after a loaded feed runs without a dialog.
	 */
	ArrayList<Rss_audio_handlexml> rss;
	private BufferedReader reader, reader1;
	TextView name;
	PullToRefreshListView list11;
	String video_url;
	ImageLoader imggeloder;

	Context con;
	rss_blog_adpater rss_App;
	private static ProgressDialog progressDialog;
	/**
	 * Keys for saved state; onCreate reads only STATE_ACTIVE_VIEW_ID.
	 */
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";

	private MenuDrawer mMenuDrawer;
	private int mActiveViewId;

	siding_menu_apadter siding_App;
	ListView listdrawer;

	private MenuDrawer right;

	String drwer_title = "", page_image = "", page_type = "",
			nav_image_icon = "", external_web_url = "", web_url = "",
			image_logo_url = "";
	int pos;
	String position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			mActiveViewId = savedInstanceState
					.getInt(STATE_ACTIVE_VIEW_ID);
		}
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		// The menu takes four fifths of the screen width, e.g. a 1080 px screen gives width_total
		// 216 and a 864 px menu.
		int width_total = width / 5;
		int width_main = width - width_total;
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT);
		// The screen layout is set through the drawer, so the findViewById calls below must come
		// after this line to find its views.
		mMenuDrawer.setContentView(R.layout.rss_blog);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(width_main);
		mMenuDrawer.setOffsetMenuEnabled(false);
		con = this;
		list11 = (PullToRefreshListView) findViewById(R.id.list_blog);
		img = (ImageView) findViewById(R.id.imagevideourl);
		show_all = (RelativeLayout) findViewById(R.id.show_all);
		imggeloder = new ImageLoader(con);
		img_logo = (ImageView) findViewById(R.id.imageicon);
		imgm = (ImageView) findViewById(R.id.imagemenu);
		line = (FrameLayout) findViewById(R.id.topbar);
		name = (TextView) findViewById(R.id.text);
		name.setText("" + AppConstant.Top_title);

		String postion = getIntent().getStringExtra("positionitem");
		Log.e("postionrsss", ">>" + postion);

		// Throws NumberFormatException when the "positionitem" extra is missing or not a number;
		// for a home or side-menu row the value must be a valid index into AppConstant.maindata.
		int pos = Integer.parseInt(postion);
		String page_image;
		// A sub-menu row names its own element by id in list_pos, as on the links page.
		if (AppConstant.from_navi == 1) {
			// The page image and feed URL come from that element's child tags; resetting from_navi
			// makes the next screen use the position path unless a sub-menu sets the flag again.
			Element row = getXmlFromString(AppConstant.xml).getElementById(getIntent().getStringExtra("list_pos"));
			page_image = XMLfunctions.getValue(row, "page_image");
			url_xml = XMLfunctions.getValue(row, "rss_url");
			AppConstant.from_navi = 0;
		} else {
			page_image = AppConstant.maindata.get(pos).getPage_image();
			url_xml = AppConstant.maindata.get(pos).getRss_url();
		}

		Log.e("URL IMAGE FOR BLOG>>>", ">>>>" + page_image);
		// "lg" shows the local logout drawable, any other non-empty value is loaded as an image
		// URL and centre-cropped, and an empty value leaves the image as the layout set it.
		if (page_image.equalsIgnoreCase("lg")) {
			img.setImageResource(R.drawable.logout);
		} else if (page_image != null && !page_image.equalsIgnoreCase("")) {
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imggeloder.DisplayImage(page_image, img);
		}
		setheightvideo();
		img_logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent ii2 = new Intent(getApplicationContext(),
						MainActivity.class);
				ii2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ii2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(ii2);

			}
		});
		// An AsyncTask instance runs only once, so each pull starts a new task that downloads and
		// parses the whole feed again.
		list11.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				new background1(true).execute();
			}
		});
		list11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list reports one extra leading row, so the data index is one less, e.g.
				// tapping the first article gives position 1 and index 0.
				int pos=position-1;
				// The title is stored before the detail screen starts, and that screen receives
				// only the index into AppConstant.rss_blog_data.
				AppConstant.Top_title_Inner = AppConstant.rss_blog_data.get(pos)
						.getTitle();
				Intent intent = new Intent(getApplicationContext(),
						rss_blog_details.class);
				intent.putExtra("position", pos);
				startActivity(intent);
			}
		});
		imgm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the right menu if closed and closes it if open.
				mMenuDrawer.toggleMenu();
			}
		});
		setheightvideo();
		img_logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent ii2 = new Intent(getApplicationContext(),
						MainActivity.class);
				ii2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ii2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(ii2);
			}
		});

		Log.e("rss_blog", "rss_blog");
		// First load; the dialog shows because rss is still null.
		new background1(true).execute();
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
	 * Returns true whenever getAttribute returns a value without throwing, and false if the call
	 * throws, for instance when the element is null because an item has no media:content.
	 */
	private boolean isAttribtuePresent(Element element, String attribute) {
		boolean isAttributePresent = false;
		try {
			String value = element.getAttribute(attribute);
			if (null != value) {
				isAttributePresent = true;
			}
		} catch (Exception e) {
		}
		return isAttributePresent;
	}

	/**
	 * Returns null and prints the stack trace on any configuration, SAX or I/O failure; a null
	 * string makes StringReader throw a NullPointerException that is not caught here.
	 */
	public Document getXmlFromString(String strXml) {

		Document doc = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities; parsers that do not know these features are left as they are
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
		}
		// Entity references stay as reference nodes instead of being replaced by their text.
		dbf.setExpandEntityReferences(false);
		try {

			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(strXml));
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
	 * Runs on the background thread and reads from url_xml, which onCreate must set first.
	 * readLine strips line breaks, so the lines are joined without them. Any failure, including a
	 * bad URL or an HTTP error, returns null.
	 */
	public String fetchData() {
		builder = new StringBuilder();
		reader = null;
		try {
			Log.e(">>url pass", "Blog dataurl>>" + url_xml);
			URL url = new URL(url_xml);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("GET");
			con.setDoInput(true);
			con.connect();

			reader = new BufferedReader(
					new InputStreamReader(con.getInputStream()));
			String line = "";
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			return builder.toString();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same download as fetchData, but from AppConstant.xml_url, with its own builder and reader
	 * fields.
	 */
	public String fetchDataDrwer() {
		builder1 = new StringBuilder();
		reader1 = null;
		try {
			URL url = new URL(AppConstant.xml_url);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("GET");
			con.setDoInput(true);
			con.connect();

			reader1 = new BufferedReader(
					new InputStreamReader(con.getInputStream()));
			String line = "";
			while ((line = reader1.readLine()) != null) {
				builder1.append(line);
			}
			return builder1.toString();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Only the download runs off the UI thread; parsing, the AppConstant updates and all view
	 * changes happen in onPostExecute on the UI thread.
	 */
	class background1 extends AsyncTask<Void, Void, String> {

		/**
		 * Each task has its own dialog, so a later task cannot dismiss an earlier one's.
		 */
		ProgressDialog loading = new ProgressDialog(con);
		private boolean getXml;

		public background1(boolean getXml) {
			this.getXml = getXml;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loading.setMessage("\tLoading...");
			loading.setCanceledOnTouchOutside(false);
			if (rss == null || rss.size() <= 0) {
				loading.show();
			}
			
		}

		@Override
		protected String doInBackground(Void... arg0) {
			// With getXml false no request is made and an empty string is returned. It does not
			// parse, so doc becomes null, the catch below runs and only the menu is built.
			String res = "";
			if (getXml) {
				res = fetchData();
			}

			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// Cancelled first so the dialog closes even when parsing throws.
				loading.cancel();
				// A null download result makes this call throw; the catch then still builds the
				// menu, so the screen keeps a working menu when the feed fails.
				doc = getXmlFromString(result);
				doc1 = getXmlFromString(AppConstant.xml);
				// Colours come from the root of the app's own XML and are copied into AppConstant
				// statics below for other screens to read.
				String color_articles_button_bg = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_articles_button_bg");
				String color_articles_button_text = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_articles_button_text");
				String color_articles_bg = XMLfunctions.getValue(
						doc1.getDocumentElement(), "color_articles_bg");
				String color_articles_text = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_articles_text");
				XMLfunctions.getValue(doc1.getDocumentElement(),
						"color_nav_menu_separator_top");
				XMLfunctions.getValue(doc1.getDocumentElement(),
						"color_nav_menu_separator_bottom");
				AppConstant.button_bg = color_articles_button_bg;
				AppConstant.txt_color = color_articles_button_text;
				AppConstant.color_articles_blog = color_articles_bg;
				AppConstant.color_articles_text_blog = color_articles_text;

			
				// A new list on every run, so a refresh replaces the earlier rows rather than
				// adding to them.
				rss = new ArrayList<Rss_audio_handlexml>();
				Element element = null;
				// Each item element becomes one row, in document order.
				NodeList nl = doc.getElementsByTagName("item");

				for (int i = 0; i < nl.getLength(); i++) {
					element = (Element) nl.item(i);
					title = XMLfunctions.getValue(element, "title");
					Log.e("drwer_title", "title>>" + title);
					// The default DocumentBuilderFactory is not namespace-aware, so prefixed names
					// such as content:encoded and media:content are matched as literal tag names.
					description = XMLfunctions.getValue(element,
							"content:encoded");
					pub_date = XMLfunctions.getValue(element, "pubDate");
					link = XMLfunctions.getValue(element, "link");
					url_image = "url_image";// no image unless this item names one
					Element ele_item = (Element) nl.item(i);

					if (ele_item.getElementsByTagName("media:content") != null) {
						Element ele_media = (Element) ele_item
								.getElementsByTagName("media:content").item(0);
						if (isAttribtuePresent(ele_media, "url")) {
							if (ele_media.getAttribute("url") != null) {

								url_image = ele_media.getAttribute("url");
							}
							Log.e("url image", "url image>>>>>" + url_image);
						}
					}

					rss.add(new Rss_audio_handlexml(title, link, description,
							pub_date, url_image));
				}
				// Published before the adapter is set, because the item click handler reads titles
				// from this list.
				AppConstant.rss_blog_data = rss;
				rss_App = new rss_blog_adpater(con, rss, color_articles_button_bg,
						color_articles_button_text, color_articles_text,
						color_articles_text);
				list11.setAdapter(rss_App);
				rss_App.notifyDataSetChanged();
				// The menu is built on both the success and the failure path.
				new TypeDetermine(con, 1).drawerdata(null, null,
						mMenuDrawer);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Post catch", "in catch at post");
				new TypeDetermine(con, 1).drawerdata(null, null,
						mMenuDrawer);
			}
			// The refresh indicator stops whether the feed loaded or not.
			list11.onRefreshComplete();

			super.onPostExecute(result);
		}
	}

	/**
	 * The header image gets the full width and a height of a third of the display on screens up to
	 * 800 px tall, or height divided by 2.3 on taller ones. E.g. 800 px tall gives 266, and 1920
	 * px tall gives sizeDevice 2 and 1920 / 2.3 = 834.
	 */
	public void setheightvideo() {
		Display display = getWindowManager().getDefaultDisplay();
		int y = getWindowManager().getDefaultDisplay().getHeight() / 3; // height
		int width = display.getWidth(); // deprecated
		int height = display.getHeight(); // deprecated
		int height_new = getWindowManager().getDefaultDisplay()
				.getHeight();
		if (height_new <= 800) {
			sizeDevice = 0;
		} else if (height_new > 800 && height_new <= 1024) {
			sizeDevice = 1;
		} else if (height_new > 1024) {
			sizeDevice = 2;
		}
		if (sizeDevice == 1 || sizeDevice == 2) {
			y = (int) (height / 2.3);
		}
		img.setMinimumHeight(y);
		img.setMinimumWidth(width);
		show_all.setMinimumWidth(width);
		// The layout params height is set as well as the minimum, so the image does not grow past
		// y in layouts that would stretch it.
		img.getLayoutParams().height = y;
	}

	/**
	 * Locks portrait, shows the list and top bar again, and sizes videoview to full width and a
	 * third of the display height.
	 */
	public void setheightvideo1() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		list11.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(width);
		ViewGroup.LayoutParams LP = videoview.getLayoutParams();
		int h = getWindowManager().getDefaultDisplay().getHeight() / 3;
		show_all.setMinimumWidth(width);
		Log.e("w=" + width, "h=" + h);
		LP.height = h;
		LP.width = width;

		videoview.setLayoutParams(LP);
	}

	/**
	 * Like setheightvideo1 but changes no orientation and resizes the header image rather than
	 * videoview.
	 */
	public void setheightvideo1Config() {
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(width);
		int h = getWindowManager().getDefaultDisplay().getHeight() / 3;
		img.getLayoutParams().height = h;
		show_all.setMinimumWidth(width);
		Log.e("w=" + width, "h=" + h);
	}

	/**
	 * Requests landscape and hides the top bar; the list stays as it was.
	 */
	public void SetViewfull() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindowManager().getDefaultDisplay().getHeight();
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(width);

	}

	/**
	 * For use once the configuration has already changed: the header image takes the whole display
	 * height and the top bar is hidden, without an orientation request.
	 */
	public void SetViewfullConfig() {
		int h = getWindowManager().getDefaultDisplay().getHeight();

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		img.getLayoutParams().height = h;
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(width);
	}

	/**
	 * Returns to portrait with the list and top bar visible and show_all at least a third of the
	 * display height.
	 */
	public void SetViewSmall() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int h = getWindowManager().getDefaultDisplay().getHeight() / 3;
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		list11.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumHeight(h);
		show_all.setMinimumWidth(width);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
