/*
 * An Android activity that loads a remote XML configuration and shows a pull-to-refresh list of
 * entries inside a menu drawer that slides in from the right. onCreate reads the "list_pos" extra
 * and starts the background task. That task fetches the XML, takes the nav_below_player items
 * under the nav_2 element whose id matches that position, and binds them to the list. It also
 * publishes them through AppConstant.totaldata, which the row-click handler reads to open
 * rss_audio_details. The remaining methods size the header image and video view for portrait or
 * landscape, and onConfigurationChanged picks between them.
 */
package com.nordedex.sunday_stream;

import adapters.drawer_apadter;
import adapters.rss_adapter;
import adapters.siding_menu_apadter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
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

import gettersetter.HandleDrawer;
import gettersetter.HandleXML;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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

import org.json.JSONArray;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import utils.ImageLoaderNew;
import utils.XMLfunctions;

public class rss_audio extends Activity {
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	/**
	 * Bundle key read in onCreate to restore mActiveViewId when the activity is recreated with
	 * saved state.
	 */
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	private MenuDrawer mMenuDrawer;
	private MenuDrawer right;
	Context context;
	LinearLayout about_ll;
	private TextView about_txt;
	ArrayList<HandleXML> listvideo11;
	private XmlPullParser myparser;
	String xml;
	private StringBuilder builder;
	private BufferedReader reader;
	private int mActiveViewId;
	Dialog dialog;
	Document doc, doc1;
	siding_menu_apadter siding_App;
	drawer_apadter drwap;
	TextView name;
	TextView txt1, txt2, txt3, textabout, textvideo, txtview,
			txtabout;
	ImageView imagemenu, img, selection_size, imgicon;
	WebView webview;
	ListView listdrawer, list1;
	PullToRefreshListView lst;
	rss_adapter rss_App;
	RelativeLayout show_all;
	VideoView videoView;
	FrameLayout topbar, line;
	View view_action;
	ImageView mFullscreenButton;

	String title = "";
	String image_url = "";
	String date = "";
	String duration = "";
	String video_url = "";
	String video_url_medi = "";
	String video_url_high = "";
	String drwer_title = "";
	String page_image = "";
	String page_type = "";
	String nav_image_icon = "";
	String image_logo_url = "";
	String image_loading_320x480_url = "";
	String image_loading_480x800_url = "";
	String image_loading_600x1024_url = "";
	String image_loading_720x1280_url = "";
	String image_loading_800x1280_url = "";
	/**
	 * rss_url, external_web_url and the other per-item fields are overwritten for each matched nav
	 * item, so after parsing they hold the values of the last item added.
	 */
	String rss_url = "";
	String external_web_url = "";
	String web_url = "";
	/**
	 * Set from the first nav_1 element during parsing; backgrounddealimage loads it into img, as
	 * backgroundlogoimage does with image_logo_url into imgicon.
	 */
	String main_url = "";
	public volatile boolean parsingComplete = true;
	/**
	 * Its size decides whether the loading dialog is shown. A successful parse replaces it, and
	 * the new list is shared by reference with AppConstant.totaldata and the adapter.
	 */
	ArrayList<HandleDrawer> listvideo_drawer = new ArrayList<HandleDrawer>();
	private HandleXML obj;

	private XmlPullParserFactory xmlFactoryObject;

	int pos_listing;

	String img_title = "";

	ProgressBar progressBar = null;
	/**
	 * True after a change to landscape and false after a change to portrait.
	 */
	Boolean check_view = false;
	private static ProgressDialog progressDialog;
	int list_postiton = 0;
	/**
	 * Guards dialog.cancel() in onConfigurationChanged, so the dialog is only cancelled when this
	 * flag says it is showing.
	 */
	private boolean isShown = false;
	/**
	 * Screen-height bucket set by setheightvideo: 0 up to 800 px, 1 from 801 to 1024 px, 2 above
	 * 1024 px.
	 */
	int sizeDevice = 0;
	String img_background = "";
	/**
	 * The nav_2 id to show, kept as a string because it is compared with the XML id attribute.
	 */
	String position = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
		}
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();

		int width = display.getWidth();

		// The menu takes four fifths of the screen width, e.g. width 1080 gives 1080 - 216 = 864
		// px.
		int menusize = width - width / 5;

		// The drawer sits behind the content and opens from the right. The activity's content and
		// menu layouts are set through it rather than through setContentView.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT);
		mMenuDrawer.setContentView(R.layout.main_layout);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(menusize);
		
		mMenuDrawer.setOffsetMenuEnabled(false);
		// context must be assigned here, before the background task is built below, because that
		// task creates its ProgressDialog from context when it is constructed.
		context = this;

		// header details
		name = (TextView) findViewById(R.id.text);

		// Concatenating with "" turns a null title into the text "null" instead of throwing.
		name.setText("" + AppConstant.Top_title);

		Intent intent = getIntent();

		position = intent.getStringExtra("list_pos");
		Log.e("pos", ">>>>" + position);
		// Integer.valueOf throws NumberFormatException when the extra is missing (null) or not
		// numeric, so callers must always pass "list_pos".
		pos_listing = Integer.valueOf(position);
		Log.e("pos_int", ">>>>" + pos_listing);

		lst = (PullToRefreshListView) findViewById(R.id.list1);

		show_all = (RelativeLayout) findViewById(R.id.show_all);

		listvideo11 = new ArrayList<HandleXML>();

		listvideo_drawer = new ArrayList<HandleDrawer>();
		videoView = (VideoView) findViewById(R.id.video_View);

		line = (FrameLayout) findViewById(R.id.topbar);

		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		img = (ImageView) findViewById(R.id.imagevideourl);
		imgicon = (ImageView) findViewById(R.id.imageicon);

		webview = (WebView) findViewById(R.id.Webview_details);

		imagemenu = (ImageView) findViewById(R.id.imagemenu);
		listdrawer = (ListView) findViewById(R.id.listing_items);
		// Call Menu Data
		boolean Getxml = true;
		// The first load always goes to the network because getXml is true.
		background item_data = new background(Getxml);
		item_data.execute();

		Log.e("rss_audio", "rss_audio");

		about_txt = (TextView) findViewById(R.id.about_txt);

		imagemenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mMenuDrawer.toggleMenu();
			}
		});

		imgicon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				// CLEAR_TOP removes any activities above an existing MainActivity, so this returns
				// to it instead of stacking a new copy on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		// Each pull starts a new fetch. The task's onPostExecute calls onRefreshComplete on every
		// outcome, which hides the refresh header again.
		lst.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {

				boolean Getxml = true;
				background item_data = new background(Getxml);
				item_data.execute();

			}
		});

		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				// the pull-to-refresh header takes the first row
				int selectpos = pos - 1;
				// selectpos indexes AppConstant.totaldata, which is the same list the adapter
				// shows, so row n of the data matches visible row n. For example, tapping the
				// first data row gives pos 1 and selectpos 0.
				AppConstant.Top_title_Inner = AppConstant.totaldata
						.get(selectpos).getTitle();

				Intent intent = new Intent(getApplicationContext(),
						rss_audio_details.class);
				// Passes the id attribute of the chosen nav_below_player element.
				intent.putExtra("itemvalue", AppConstant.totaldata.get(selectpos).getId());
				startActivity(intent);

			}
		});

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	// Clear Shared Preference
	public void Clear_FirstActivity() {

		// Removes every key in the private "userget" preferences. commit writes the change
		// synchronously before returning.
		SharedPreferences preferences = getSharedPreferences("userget",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();

	}

	// Loadimage
	public Bitmap loadImage(String url) {
		// Opens a connection and decodes the response body into a Bitmap. It returns null when an
		// IOException occurs or when BitmapFactory cannot decode the stream.
		URL newurl = null;
		Bitmap bitmap = null;
		try {
			newurl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) newurl
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			bitmap = BitmapFactory.decodeStream(connection.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	// background image download
	class backgroundsplashimage extends AsyncTask<JSONArray, Void, File> {
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected File doInBackground(JSONArray... params) {
			// The JSONArray parameters are ignored. The result is whatever downloadimage returns,
			// or null if it throws.
			File file = null;
			try {
				file = downloadimage();

			} catch (Exception e) {
				e.printStackTrace();
			}
			return file;
		}

		protected void onPostExecute(File result) {
			super.onPostExecute(result);

		}
	}

	// download image
	public File downloadimage() {

		try {
			File root = Environment.getExternalStorageDirectory();
			File imageFile;

			// Uses a fixed file name in the external storage root, so each download replaces the
			// previous copy instead of adding a new file.
			imageFile = new File(root, AppConstant.app_name + ".png");
			if (imageFile.exists()) {
				imageFile.delete();

			}
			imageFile.createNewFile();

			FileOutputStream fileOutput = new FileOutputStream(imageFile);
			// Always downloads the 320x480 loading image, whatever the screen size.
			URL url = new URL(image_loading_320x480_url);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoOutput(true);
			urlConnection.connect();

			InputStream inputStream = urlConnection.getInputStream();

			byte[] buffer = new byte[1024];
			int bufferLength = 0;
			// read returns -1 at end of stream. The loop copies up to 1024 bytes per pass until
			// then.
			while ((bufferLength = inputStream.read(buffer)) > 0) {
				fileOutput.write(buffer, 0, bufferLength);
			}
			fileOutput.close();

			return imageFile;

		} catch (Exception e) {

			e.printStackTrace();
		}
		// Reached only after an exception, so callers get null when any step fails, including a
		// partially written file.
		return null;
	}

	class backgroundlogoimage extends AsyncTask<Void, Void, Bitmap> {
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Bitmap doInBackground(Void... arg0) {
			return loadImage(image_logo_url);
		}

		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);

			try {
				BitmapDrawable background = new BitmapDrawable(result);
				// Shows the downloaded logo in the header icon, then recomputes the image and
				// video sizes.
				imgicon.setImageBitmap(result);
				setheightvideo();

			} catch (Exception e) {

			}
		}
	}

	// background image
	class backgrounddealimage extends AsyncTask<Void, Void, Bitmap> {
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Bitmap doInBackground(Void... arg0) {
			return loadImage(main_url);
		}

		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);

			try {
				BitmapDrawable background = new BitmapDrawable(result);
				// The bitmap becomes the background of img rather than its image content, then
				// setheightvideo resizes the views.
				img.setBackgroundDrawable(background);
				setheightvideo();

			} catch (Exception e) {

			}
		}
	}

	// Get data
	public String fetchData() {

		// Reads AppConstant.xml_url line by line. readLine drops line terminators, so the lines
		// are joined with no separators. It returns null on any failure, and it reuses the builder
		// and reader fields that getXmlFromUrl also sets.
		builder = new StringBuilder();
		HttpURLConnection connection = null;
		reader = null;
		try {
			URL url = new URL(AppConstant.xml_url);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.connect();
			reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}

			return builder.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Fetches or reuses the XML on a worker thread, then parses it and updates the views on the UI
	 * thread in onPostExecute.
	 */
	class background extends AsyncTask<Void, Void, String> {
		private boolean getXml;
		private String id;
		/**
		 * Built when the task is constructed, so a task must be created on the UI thread after
		 * context is set.
		 */
		ProgressDialog loading = new ProgressDialog(context);

		public background(boolean getXml) {
			this.getXml = getXml;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loading.setMessage("	Loading...");
			loading.setCanceledOnTouchOutside(false);

			// The dialog appears only while nothing has loaded yet, so a pull-to-refresh over an
			// existing list does not block the screen.
			if (listvideo_drawer.size() <= 0) {
				loading.show();

			}
		}

		@Override
		protected String doInBackground(Void... arg0) {
			// Check for getxml varibale
			if (getXml == true) {
				// getXml true always refetches. With false, a non-null AppConstant.xml is reused
				// and only a null one triggers a fetch.
				return fetchData();
			} else if (AppConstant.xml != null) {
				return AppConstant.xml;
			}
			return fetchData();
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				loading.cancel();

				// Any exception from here on, including a null result after a failed fetch, lands
				// in the catch block below, which still builds the drawer from whatever doc and
				// doc1 hold.
				doc = getXmlFromString(result);
				// The same string is parsed into two separate DOM trees. doc serves the response
				// and nav_2 lookups, doc1 the nav_1 lookup, and both go to drawerdata.
				doc1 = getXmlFromString(result);
				// status is read from the first response element. A value of "0" in any letter
				// case skips the list build entirely, leaving the previous list in place.
				String Status = XMLfunctions.getValue(
						(Element) doc.getElementsByTagName("response").item(0),
						"status");
				// Checking Response 0 or 1
				if (!Status.equalsIgnoreCase("0")) {

					listvideo_drawer = new ArrayList<HandleDrawer>();

					NodeList nodes = doc.getElementsByTagName("nav_2");

					// After the loop, splash_url holds the image_splash_url of the last nav_2
					// element, whatever its id. It drives the background image further down.
					String splash_url = "";

					for (int i = 0; i < nodes.getLength(); i++) {

						Element element = (Element) nodes.item(i);

						splash_url = XMLfunctions.getValue(element,
								"image_splash_url");

						Log.e("Pageimage", "show temp>>>>" + splash_url);

						String nav_image = XMLfunctions.getValue(element,
								"nav_image");
						Log.e("Navimage", "show temp>>>>" + nav_image);

						NodeList nav_items = element
								.getElementsByTagName("nav_below_player");

						for (int j = 0; j < nav_items.getLength(); j++) {
							// The id test depends only on the outer nav_2 element, so every
							// nav_below_player of the matching element is added and none from the
							// others. For example, with position "3" and a nav_2 with id="3"
							// holding two nav_below_player items, two HandleDrawer entries are
							// added.
							if (element.getAttribute("id").equals(position)) {

								Element nav_item = (Element) nav_items.item(j);
								// The task's id field keeps the id of the last item added.
								id = nav_item.getAttribute("id");
								drwer_title = XMLfunctions
										.getValue(nav_item, "title");

								page_image = XMLfunctions.getValue(nav_item,
										"page_image");
								page_type = XMLfunctions.getValue(nav_item,
										"page_type");
								nav_image_icon = XMLfunctions.getValue(nav_item,
										"nav_image");

								rss_url = XMLfunctions.getValue(nav_item, "rss_url");
								external_web_url = XMLfunctions.getValue(nav_item,
										"external_url");

								HandleDrawer obj_drawer = new HandleDrawer(id,
										drwer_title, page_type, page_image,
										nav_image_icon, rss_url,
										external_web_url);

								listvideo_drawer.add(obj_drawer);

							}

						}

					}

					// drawer
					Element e2 = (Element) doc1.getElementsByTagName("nav_1")
							.item(0);

					image_logo_url = XMLfunctions.getValue(e2, "nav_image");
					main_url = XMLfunctions.getValue(e2, "image_splash_url");

					Element e3 = (Element) doc.getElementsByTagName("response")
							.item(0);

					// String color selector
					String color_nav_menu_bg = XMLfunctions.getValue(e3,
							"color_nav_menu_bg");
					String color_nav_menu_text = XMLfunctions.getValue(e3,
							"color_nav_menu_text");

					String color_nav_menu_separator_top = XMLfunctions
							.getValue(e3, "color_nav_menu_separator_top");
					String color_nav_mene_separator_bottom = XMLfunctions
							.getValue(e3, "color_nav_menu_separator_bottom");

					Log.e("listvideodrawer", "" + listvideo_drawer.size());

					AppConstant.totaldata = listvideo_drawer;

					// If no nav_2 matched, the list is empty and get(0) throws
					// IndexOutOfBoundsException. Control then goes to the catch block, so the
					// adapter is not replaced.
					AppConstant.Top_title_Inner = AppConstant.totaldata.get(0)
							.getTitle();

					// The four colour values come from the response element and go to the adapter
					// along with the item list.
					rss_App = new rss_adapter(context, listvideo_drawer,
							color_nav_menu_bg, color_nav_menu_text,
							color_nav_menu_separator_top,
							color_nav_mene_separator_bottom);
					lst.setAdapter(rss_App);
					rss_App.notifyDataSetChanged();

					// drawer data
					TypeDetermine drwer_calling = new TypeDetermine(context, 1);
					// Builds the drawer menu from both DOM trees. The catch block below makes the
					// same call, so the drawer is attempted even when list building fails.
					drwer_calling.drawerdata(doc, doc1, mMenuDrawer);

					img.setScaleType(ImageView.ScaleType.FIT_XY);

					// equalsIgnoreCase(null) always returns false, so only an empty string or the
					// literal text "null" skips loading the background image.
					if (splash_url.equalsIgnoreCase("")
							|| splash_url.equalsIgnoreCase("null")
							|| splash_url.equalsIgnoreCase(null)) {

						Log.e("Url call bg", ">>>>>blank if condition>>"
								+ splash_url);
					} else {
						ImageLoaderNew imgloader = ImageLoaderNew
								.getImLoader(context);
						imgloader.DisplayImageBackground(splash_url, img);
					}

					// Resizes after the adapter and background are set, so the header takes its
					// 16:9 height once data arrives.
					setheightvideo();

				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.e("XMLDATA:::", "" + AppConstant.xml);

				TypeDetermine drwer_calling = new TypeDetermine(context, 1);
				drwer_calling.drawerdata(doc, doc1, mMenuDrawer);

			}
			// The refresh indicator stops on every outcome, status 0 and failures included.
			lst.onRefreshComplete();
			super.onPostExecute(result);
		}

	}

	// get xml string
	public String getXmlFromUrl() {

		// An alternative to fetchData that uses a plain URLConnection. On failure it shows a
		// non-cancelable alert whose ok button finishes the activity, and then it returns null.
		builder = new StringBuilder();
		reader = null;
		try {
			URL url = new URL(AppConstant.xml_url);
			URLConnection connection = url.openConnection();

			reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}

			return builder.toString();

		} catch (Exception e) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("Connection Not Responding")
					.setCancelable(false)
					.setPositiveButton("ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									finish();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}

		return null;

	}

	// parsing xml
	public Document getXmlFromString(String xml) {
		// Creates a new factory on each call and returns null when configuration, parsing or
		// reading fails, so callers must expect a null Document.
		Document doc = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// refuse DOCTYPE declarations so no external entities are resolved
			dbf.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl",
					true);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		try {
			// get a new instance of DocumentBuilder
			DocumentBuilder db = dbf.newDocumentBuilder();
			// create the input source
			// from the xml string
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			doc = db.parse(is);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// return DOM
		return doc;
	}

	// set 16/9 ratio
	public void setheightvideo() {
		// The height of a third of the screen is replaced by the 16:9 value computed below.
		int height = getWindowManager().getDefaultDisplay().getHeight() / 3;

		int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int heightpx = getWindowManager().getDefaultDisplay().getHeight();
		// sizeDevice is only computed and logged here. For example, a 1280 px tall screen gives
		// bucket 2.
		if (heightpx <= 800) {
			sizeDevice = 0;
		} else if (heightpx > 800 && heightpx <= 1024) {
			sizeDevice = 1;
		} else if (heightpx > 1024) {
			sizeDevice = 2;
		}
		Log.e("size device", "" + sizeDevice);

		// Integer division truncates before scaling, e.g. width 1080 gives 1080 / 16 = 67, then 67
		// * 9 = 603 px, slightly under the exact 607.5. Math.round on an int changes nothing.
		int a = width / 16;
		int b = a * 9;
		int videoHeight = Math.round(b);
		Log.e("after size device", "after>>>>>>" + videoHeight);
		height = videoHeight;

		img.setMinimumHeight(height);

		// Fullscreen touch mode lets a swipe anywhere on the content open the drawer.
		mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);

		show_all.setMinimumWidth(width);
		img.getLayoutParams().height = height;

		ViewGroup.LayoutParams params = videoView.getLayoutParams();

		params.height = height;
		params.width = width;

		// set layout to videoView
		videoView.setLayoutParams(params);

	}

	// set the portrait height of the video view
	public void setheightvideo1() {
		// Forces portrait, shows the top bar again and gives the video view full width and a third
		// of the screen height, e.g. 1920 px tall gives 640 px.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int width = getWindowManager().getDefaultDisplay().getWidth();

		line.setVisibility(View.VISIBLE);

		show_all.setMinimumWidth(width);

		ViewGroup.LayoutParams params = videoView.getLayoutParams();
		int height = getWindowManager().getDefaultDisplay().getHeight() / 3;

		show_all.setMinimumWidth(width);
		params.height = height;
		params.width = width;

		// set layout to videoView
		videoView.setLayoutParams(params);

	}

	// set the portrait height after a configuration change
	public void setheightvideo1Config() {

		// Applies the portrait sizing without requesting an orientation, for use after the change
		// has already happened. It also sets the header image height and turns drawer swiping back
		// on.
		int width = getWindowManager().getDefaultDisplay().getWidth();

		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(width);
		mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
		ViewGroup.LayoutParams params = videoView.getLayoutParams();
		int height = getWindowManager().getDefaultDisplay().getHeight() / 3;
		img.getLayoutParams().height = height;
		show_all.setMinimumWidth(width);

		params.height = height;
		params.width = width;

		videoView.setLayoutParams(params);

	}

	// SetViewfull height
	public void SetViewfull() {
		// Requests landscape, hides the top bar and stretches the video view to the whole display
		// size as read at this moment.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		int height = getWindowManager().getDefaultDisplay().getHeight();
		int width = getWindowManager().getDefaultDisplay().getWidth();

		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(width);

		ViewGroup.LayoutParams params = videoView.getLayoutParams();

		params.height = height;
		params.width = width;

		videoView.setLayoutParams(params);

	}

	// SetViewfull height
	public void SetViewfullConfig() {
		int height = getWindowManager().getDefaultDisplay().getHeight();

		int width = getWindowManager().getDefaultDisplay().getWidth();

		img.getLayoutParams().height = height;
		line.setVisibility(View.GONE);
		// The drawer is closed and its touch mode disabled, so swipes over the full-screen view
		// cannot open it.
		mMenuDrawer.closeMenu();
		mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);

		show_all.setMinimumWidth(width);
		ViewGroup.LayoutParams params = videoView.getLayoutParams();

		params.height = height;
		params.width = width;

		videoView.setLayoutParams(params);

	}

	/**
	 * Like setheightvideo1, but also sets show_all's minimum height to a third of the screen.
	 */
	public void SetViewSmall() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int height = getWindowManager().getDefaultDisplay().getHeight() / 3;

		int width = getWindowManager().getDefaultDisplay().getWidth();

		line.setVisibility(View.VISIBLE);
		show_all.setMinimumHeight(height);
		show_all.setMinimumWidth(width);

		ViewGroup.LayoutParams params = videoView.getLayoutParams();

		params.height = height;
		params.width = width;

		videoView.setLayoutParams(params);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// dismiss the dialog if it is showing
		if (isShown) {
			isShown = false;
			dialog.cancel();

		}

		// landscape mode
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// In landscape the header image's minimum size becomes the whole display before
			// SetViewfullConfig resizes the video view.
			int height = getWindowManager().getDefaultDisplay().getHeight();

			int width = getWindowManager().getDefaultDisplay().getWidth();

			img.setMinimumHeight(height);
			img.setMinimumWidth(width);

			check_view = true;
			SetViewfullConfig();
		}

		// portrait mode
		else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// In portrait the image's minimum height is a third of the screen, matching the video
			// height set by setheightvideo1Config.
			int height = getWindowManager().getDefaultDisplay().getHeight() / 3;
			int width = getWindowManager().getDefaultDisplay().getWidth();

			img.setMinimumHeight(height);
			img.setMinimumWidth(width);

			check_view = false;
			setheightvideo1Config();

		}
	}

}
