/*
 * Shows a page of external links (web address, SMS, phone call, email) described by an XML
 * configuration, inside a right-hand sliding menu drawer. onCreate wires the views and starts the
 * `background` task, which uses the cached `AppConstant.xml` or downloads `AppConstant.xml_url`.
 * Its onPostExecute parses the XML and collects the `external_link` entries of the nav element
 * whose id equals the "list_pos` intent extra. It then builds the list adapter and publishes the
 * rows to `AppConstant.linkdata`, which the row click handler reads back. Pulling the list down
 * reruns the task with a forced download, and the layout helpers resize the image and video views
 * for portrait or landscape.
 */
package com.nordedex.sunday_stream;

import adapters.drawer_apadter;
import adapters.linkpage_adpater;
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
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import base.AppConstant;
import base.TypeDetermine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gettersetter.HandleDrawer;
import gettersetter.HandleXML;
import gettersetter.handle_link_page;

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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import utils.ImageLoaderNew;
import utils.XMLfunctions;

public class link_page extends Activity {
	/**
	 * Key under which onCreate looks up `mActiveViewId` in a restored instance state bundle.
	 */
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	String image_logo_url = "";

	ImageView imagemenu;
	
	PullToRefreshListView lst;
	/**
	 * Static so the static `setListViewHeightBasedOnChildren` can reach the current adapter; it is
	 * replaced on every successful load.
	 */
	static linkpage_adpater link_app;

	TextView name;

	View view_action;
	ImageView mFullscreenButton;
	TextView textvideo, textabout;
	TextView txt1;
	ImageView selection_size;
	View show_all;
	FrameLayout line;
	private MenuDrawer mMenuDrawer;
	private MenuDrawer right;
	private int mActiveViewId;

	private TextView descriptionTextView;
	
	String title = "", image_url = "", date = "", duration = "",
			video_url = "", video_url_medi = "", video_url_high = "";
	private HandleXML obj;
	private XmlPullParserFactory xmlFactoryObject;
	public volatile boolean parsingComplete = true;
	private XmlPullParser myparser;
	Document doc,doc1;

	ArrayList<HandleXML> listvideo11;
	ArrayList<HandleDrawer> listvideo_drawer;

	ListView listdrawer;
	drawer_apadter drwap;
	siding_menu_apadter siding_App;

	String drwer_title = "", page_image = "", page_type = "";
	String nav_image_icon = "";
	String image_loading_320x480_url = "", image_loading_480x800_url = "",
			image_loading_600x1024_url = "", image_loading_720x1280_url = "",
			image_loading_800x1280_url = "";
	String rss_url = "", external_web_url = "", web_url = "", main_url = "";
	
	private BufferedReader reader;
	private StringBuilder builder;

	/**
	 * Rows of the current page; onPreExecute shows the loading dialog only while this is null or
	 * empty, and the same list object is published as `AppConstant.linkdata`.
	 */
	ArrayList<handle_link_page> listing_link;

	String xml;

	LinearLayout about_ll;

	ListView list1;
	private TextView about_txt;

	ImageView img, imgicon;

	VideoView videoView;
	WebView webview;
	Context context;
	Dialog dialog;
	private static ProgressDialog progressDialog;

	String img_title = "";
	ProgressBar progressBar = null;

	/**
	 * Set to true in landscape and false in portrait by onConfigurationChanged.
	 */
	Boolean check_view = false;
	TextView txt2, txt3, txtabout;
	int list_postiton = 0;
	private boolean isShown = false;
	/**
	 * Height bucket chosen in `setheightvideo`: 0 up to 800 px, 1 above 800 up to 1024, 2 above
	 * 1024.
	 */
	int sizeDevice = 0;
	String img_background = "";
	/**
	 * Id of the page to show, taken from the "list_pos" extra; it is matched against the nav
	 * elements' `id` attributes, so an absent extra yields no rows.
	 */
	String position = "";
	String phoneno = "";
	// The sub-menu level this page was opened from, kept for every reload of the page.
	int from_navi = AppConstant.from_navi;
	String navi_type = AppConstant.navi_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
		}
		// The menu width is the display width minus a fifth of it, e.g. a 1080 px wide display
		// gives 1080 - 216 = 864 px.
		int dm = getWindowManager().getDefaultDisplay().getWidth();

		int mes = dm - (dm / 5);
		// The layout is installed through the drawer rather than setContentView, and this has to
		// happen before the findViewById calls below, which would otherwise find nothing.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT);

		mMenuDrawer.setContentView(R.layout.navigation_about_page);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(mes);
		mMenuDrawer.setOffsetMenuEnabled(false);
		context = this;
		
		position = getIntent().getStringExtra("list_pos");  
		Log.e("link_page class","link page pos>>"+position);
		lst = (PullToRefreshListView) findViewById(R.id.list1_nv);
		
		show_all = findViewById(R.id.show_all);
		

		listvideo11 = new ArrayList<HandleXML>();
		listvideo_drawer = new ArrayList<HandleDrawer>();

		videoView = (VideoView) findViewById(R.id.video_View);

		line = (FrameLayout) findViewById(R.id.topbar);

		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		img = (ImageView) findViewById(R.id.imagevideourl);
		imgicon = (ImageView) findViewById(R.id.imageicon);

		webview = (WebView) findViewById(R.id.Webview_details);
		imagemenu = (ImageView) findViewById(R.id.imagemenu);
		
		name = (TextView) findViewById(R.id.text);
		descriptionTextView=(TextView) findViewById(R.id.descriptionTextView);

		name.setText("" + AppConstant.Top_title);
		listdrawer = (ListView) findViewById(R.id.listing_items);

		// The menu button opens or closes the drawer, whichever state it is in.
		imagemenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMenuDrawer.toggleMenu();

			}
		});

		imgicon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// CLEAR_TOP returns to an existing MainActivity by removing the activities above
				// it instead of stacking a new copy.
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

			}
		});

		lst.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {

				// Passing true makes the task download the XML again instead of reusing the cached
				// copy.
				new background(true).execute();

			}
		});
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				
				// the pull-to-refresh header takes the first row
				int position = i-1;
				
				// The row index, less the header row, indexes `AppConstant.linkdata`, which is the
				// list behind the adapter. The type checks are separate ifs, but the types differ,
				// so at most one branch runs.
				String obj_link_type = AppConstant.linkdata.get(position).link_type;
				
				// A website link's data is used as a URI and handed to whichever app handles
				// ACTION_VIEW.
				if (obj_link_type.equalsIgnoreCase("WEBSITEURL")) {
					
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(AppConstant.linkdata.get(position).link_data));
					startActivity(browserIntent);
				} 
		
				
				if(obj_link_type.equalsIgnoreCase("TEXTMESSAGE")){
					
					try{
						String data = AppConstant.linkdata.get(position).link_data;
						// SMS data has the form "number?message", and the question mark is escaped
						// because split takes a regular expression. For example, "5551234?Hello"
						// gives the number "5551234" and the body "Hello". Without a '?', info[1]
						// throws, the catch shows the toast, and nothing is sent.
						String[] info = data.split("\\?");
						
						String phone_no = info[0];
						String txt_msg = info[1];
						
						Uri uri = Uri.parse("smsto:"+phone_no);
						Intent smsintent = new Intent(Intent.ACTION_SENDTO, uri);
						smsintent.putExtra("sms_body", txt_msg);
		            	startActivity(smsintent);
					}
					catch(Exception ex){
						Toast.makeText(link_page.this, "Your sms has failed...", Toast.LENGTH_LONG).show();
						ex.printStackTrace();
					}
					
					
				}
				
				
				// ACTION_DIAL only opens the dialer with the number filled in; the user still has
				// to place the call.
				if(obj_link_type.equalsIgnoreCase("PHONE")){
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
							+ AppConstant.linkdata.get(position).link_data)));
				}
				
				if(obj_link_type.equalsIgnoreCase("EMAIL")){
					
				
					try{
						String original_data = AppConstant.linkdata.get(position).link_data;
						String[] info = original_data.split("\\?");
						
						String email = info[0];
						
						String data  = info[1];
						//body=textBody&subject=subject
						String info1[] = data.split("=");
						String body_tag = info1[0];//body
						String data1 = info1[1];//textBody&subject
						String subject_text = info1[2];//the subject text
						
						String final_data[] = data1.split("\\&");
						String text_body = final_data[0];//the body text
						String subject_tag = final_data[1];//the word subject
						
						final Intent email_send = new Intent(android.content.Intent.ACTION_SEND);
						email_send.putExtra(
								android.content.Intent.EXTRA_EMAIL, new String[] { email });
						email_send.putExtra(
								android.content.Intent.EXTRA_SUBJECT, subject_text);
						email_send.putExtra(android.content.Intent.EXTRA_TEXT,
								text_body);

						// The message/rfc822 MIME type limits the chooser to apps that handle
						// email messages.
						email_send.setType("message/rfc822");
						startActivity(Intent.createChooser(email_send,
								"Select Email Client"));
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
				}
			}
		});
		
		
		// The first load passes false, so a configuration already cached in `AppConstant.xml` is
		// reused without network access.
		new background(false).execute();
	}

	/**
	 * Sums the measured height of every adapter row plus the dividers between them and sets that
	 * as the list height, so all rows are laid out at full size. For example, 3 rows of 120 px
	 * with a 2 px divider give 360 + 2 * 2 = 364 px. The pull-to-refresh header is not counted.
	 */
	public static void setListViewHeightBasedOnChildren(
			PullToRefreshListView listView) {
		ListAdapter listAdapter = link_app;
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		View view = null;
		int listWidth = listView.getWidth();
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listWidth,
				View.MeasureSpec.UNSPECIFIED);

		for (int i = 0; i < listAdapter.getCount(); i++) {
			// Passing the previous row view back as convertView lets the adapter reuse one view
			// for measuring every row.
			view = listAdapter.getView(i, view, listView);

			if (i == 0) {
				view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getRefreshableView().getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}

	/**
	 * Removes every entry from the "userget" preferences; commit writes synchronously.
	 */
	public void Clear_FirstActivity() {
		SharedPreferences settings = getSharedPreferences("userget",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();

	}

	/**
	 * Does blocking network I/O, so it is called from the background threads of the image tasks.
	 * It returns the decoded bitmap, null when the stream cannot be decoded, or null after an
	 * IOException.
	 */
	public Bitmap loadImage(String imageUrl) {
		URL imageData = null;

		try {
			imageData = new URL(imageUrl);
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		}

		try {
			// Create connection and retrieve image data

			HttpURLConnection conn = (HttpURLConnection) imageData
					.openConnection();
			// Set connection parameters
			conn.setDoInput(true);
			conn.connect();
			// Get the connection's inputstream containing the image
			// data as a stream
			InputStream in = conn.getInputStream();
			// Decode the stream into a bitmap.

			return BitmapFactory.decodeStream(in);

		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	/**
	 * Downloads `image_loading_320x480_url` to "<app_name>.png" in external storage, replacing any
	 * earlier file. It returns the file, or null after any exception, which may leave a partly
	 * written file behind.
	 */
	public File downloadimage() {
		try {
			File file = null;

			File sdCardDirectory = Environment.getExternalStorageDirectory();

			file = new File(sdCardDirectory, AppConstant.app_name + ".png");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			FileOutputStream fos = new FileOutputStream(file);

			URL url = new URL(image_loading_320x480_url);

			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("GET");
			c.setDoOutput(true);
			c.connect();

			InputStream in = c.getInputStream();

			byte[] buffer = new byte[1024];
			int len1 = 0;
			// Copies in 1 KB chunks until read returns -1 at the end of the stream.
			while ((len1 = in.read(buffer)) > 0) {
				fos.write(buffer, 0, len1);
			}
			fos.close();

			return file;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Runs `downloadimage` off the main thread; the JSONArray parameters are not read.
	 */
	class backgroundsplashimage extends
			AsyncTask<JSONArray, Void, File> {
					@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected File doInBackground(JSONArray... params) {
			File file = null;

			try {
				file = downloadimage();
			} catch (Exception e) {
				e.printStackTrace();

			}

			return file;
		}

		@Override
		protected void onPostExecute(File result) {
			super.onPostExecute(result);

		}

	}

	/**
	 * Loads `image_logo_url` in the background, then shows it in the header icon and reapplies the
	 * portrait sizing. Failures here, such as a null bitmap, are silently ignored.
	 */
	class backgroundlogoimage extends AsyncTask<Void, Void, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			return loadImage(image_logo_url);

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);

			try {
				BitmapDrawable ob = new BitmapDrawable(result);
				imgicon.setImageBitmap(result);
				setheightvideo();

			}

			catch (Exception e) {

			}
		}
	}

	/**
	 * Loads `main_url` in the background and sets it as the background of the large image view;
	 * errors are ignored.
	 */
	class backgrounddealimage extends AsyncTask<Void, Void, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			return loadImage(main_url);

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);

			try {
				BitmapDrawable ob = new BitmapDrawable(result);
				img.setBackgroundDrawable(ob);

			}

			catch (Exception e) {

			}
		}
	}

	/**
	 * Downloads `AppConstant.xml_url` with a GET request and returns the body, or null after any
	 * exception. readLine drops line terminators, so the lines are joined with no separator
	 * between them.
	 */
	public String fetchData() {
		builder = new StringBuilder();
		reader = null;

		try {
			URL url1 = new URL(AppConstant.xml_url);
			HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.connect();

			reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String line = null;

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
	 * Reads the same address as `fetchData`. On failure it shows a non-cancelable dialog whose OK
	 * button finishes the activity, and it returns null. The local AlertDialog.Builder named
	 * `builder` shadows the StringBuilder field.
	 */
	public String getXmlFromUrl() {
		builder = new StringBuilder();
		reader = null;

		try {
			URLConnection connection = new URL(AppConstant.xml_url)
					.openConnection();

			reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String line = null;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}

			return builder.toString();
		} catch (Exception e) {

		
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("Connection Not Responding").setCancelable(false)
					.setPositiveButton("ok", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(final DialogInterface dialog, final int id) {
									
									
									finish();
								}
							});

			builder.create().show();
		}
		return null;
	}

	/**
	 * Parses an XML string into a DOM Document, returning null on parser or I/O errors. A null
	 * string makes StringReader throw a NullPointerException, which reaches the caller.
	 */
	public Document getXmlFromString(String xml) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = factory.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			return db.parse(is);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;

	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Cancels the dialog before the layout is recomputed for the new orientation.
		if (isShown) {
			isShown = false;
			dialog.cancel();
		}

		// Checks the orientation of the screen

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape gives the image the full display size and switches to the full-screen
			// layout, which hides the top bar and locks the drawer.
			int dm1 = getWindowManager().getDefaultDisplay().getHeight();
			int dm2 = getWindowManager().getDefaultDisplay().getWidth();

			img.setMinimumHeight(dm1);
			img.setMinimumWidth(dm2);

			check_view = true;

			SetViewfullConfig();

		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

			// Portrait restores the image to a third of the display height, e.g. 1920 / 3 = 640
			// px, and reopens drawer swiping.
			int dm1 = getWindowManager().getDefaultDisplay().getHeight();
			int dm1height = dm1 / 3;
			int dm2 = getWindowManager().getDefaultDisplay().getWidth();

			img.setMinimumHeight(dm1height);
			img.setMinimumWidth(dm2);
			check_view = false;
			setheightvideo1Config();

		}
	}

	/**
	 * Sizes the image and the video view to a third of the display height at full width, enables
	 * full-screen drawer swipes, and records the size bucket. For example, a height of 960 px
	 * gives sizeDevice 1 and a height of 320 px for both views.
	 */
	public void setheightvideo() {

		int dimension = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int dw = getWindowManager().getDefaultDisplay().getWidth();

		img.setMinimumHeight(dimension);

		mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);

		show_all.setMinimumWidth(dw);

		int dm1 = getWindowManager().getDefaultDisplay().getHeight();

		if (dm1 <= 800) {
			sizeDevice = 0;
		}

		else if (dm1 > 800 && dm1 <= 1024) {
			sizeDevice = 1;

		} else if (dm1 > 1024) {
			sizeDevice = 2;
		}

		img.getLayoutParams().height = dimension;
		ViewGroup.LayoutParams params = videoView
				.getLayoutParams();
		params.height = dimension;
		params.width = dw;
		videoView.setLayoutParams(params);

	}

	/**
	 * Forces portrait, shows the top bar, and gives the video view a third of the display height
	 * at full width.
	 */
	public void setheightvideo1() {

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		int dw = getWindowManager().getDefaultDisplay().getWidth();

		line.setVisibility(View.VISIBLE);

		show_all.setMinimumWidth(dw);

		ViewGroup.LayoutParams params = videoView
				.getLayoutParams();

		int dimension = getWindowManager().getDefaultDisplay().getHeight() / 3;

		show_all.setMinimumWidth(dw);

		params.height = dimension;
		params.width = dw;
		videoView.setLayoutParams(params);

	}

	/**
	 * Portrait layout for an orientation change that has already happened, so it requests no
	 * orientation. It also resizes the image view and re-enables drawer swipes.
	 */
	public void setheightvideo1Config() {

		int dw = getWindowManager().getDefaultDisplay().getWidth();

		line.setVisibility(View.VISIBLE);

		show_all.setMinimumWidth(dw);

		mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);

		ViewGroup.LayoutParams params = videoView
				.getLayoutParams();

		int dimension = getWindowManager().getDefaultDisplay().getHeight() / 3;
		img.getLayoutParams().height = dimension;
		show_all.setMinimumWidth(dw);

		params.height = dimension;
		params.width = dw;
		videoView.setLayoutParams(params);

	}

	/**
	 * Forces landscape, hides the top bar, and stretches the video view over the whole display.
	 */
	public void SetViewfull() {

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		int dm = getWindowManager().getDefaultDisplay().getHeight();
		int dw = getWindowManager().getDefaultDisplay().getWidth();

		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(dw);

		ViewGroup.LayoutParams params = videoView
				.getLayoutParams();

		params.height = dm;
		params.width = dw;
		videoView.setLayoutParams(params);

	}

	/**
	 * Landscape layout applied after rotation: the image and video take the full display, the
	 * drawer is closed, and touch opening is turned off so swipes don't pull it out.
	 */
	public void SetViewfullConfig() {

		int dm = getWindowManager().getDefaultDisplay().getHeight();
		int dw = getWindowManager().getDefaultDisplay().getWidth();

		img.getLayoutParams().height = dm;
		line.setVisibility(View.GONE);
		mMenuDrawer.closeMenu();

		mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);

		show_all.setMinimumWidth(dw);

		ViewGroup.LayoutParams params = videoView
				.getLayoutParams();

		params.height = dm;
		params.width = dw;
		videoView.setLayoutParams(params);

	}

	/**
	 * Forces portrait and gives both the container and the video view a third of the display
	 * height.
	 */
	public void SetViewSmall() {

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		int dm = getWindowManager().getDefaultDisplay().getHeight();
		int dm1 = dm / 3;
		int dw = getWindowManager().getDefaultDisplay().getWidth();
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumHeight(dm1);
		show_all.setMinimumWidth(dw);

		ViewGroup.LayoutParams params = videoView
				.getLayoutParams();

		params.height = dm1;
		params.width = dw;
		videoView.setLayoutParams(params);

	}

	/**
	 * Loads the configuration XML off the main thread and rebuilds the link list, drawer,
	 * description and page image from it on the main thread.
	 */
	class background extends AsyncTask<Void, Void, String> {
		/**
		 * Created when the task is constructed, which is after onCreate has assigned `context`.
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
			// The dialog appears only for the first load; later refreshes rely on the
			// pull-to-refresh indicator.
			if (listing_link == null || listing_link.size() <= 0) {
				loading.show();
			}

		}

		@Override
		protected String doInBackground(Void... params) {
			String res = null;

			// A forced refresh always downloads; otherwise the cached XML is used if present, and
			// only a missing cache triggers a download.
			if (getXml) {
				res = fetchData();
			} else {
				if (AppConstant.xml != null) {
					res = AppConstant.xml;
				} else {
					res = fetchData();
				}

			}
			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				loading.cancel();
				Log.e("DATA onpost", ">>>>"+result);
				
				listvideo_drawer.clear();

				// A failed fetch keeps the configuration loaded before.
				if (result != null)
					AppConstant.xml = result;

				// Three separate parses of the same text: `pageDoc` for the id lookup, `doc` for
				// status and nav entries, and `doc1` for colours and the logo. `doc` and `doc1`
				// are also passed to TypeDetermine. With a null result these calls throw and
				// control goes to the catch.
				Document pageDoc = getXmlFromString(result);
				doc = getXmlFromString(result);
				doc1 = getXmlFromString(result);

				Element element = (Element) doc.getElementsByTagName("response")
						.item(0);

				String verification_str = XMLfunctions.getValue(element,
						"status");

				// Status "0" skips all rebuilding, so the rows from the previous load stay on
				// screen.
				if (verification_str.equalsIgnoreCase("0")) {

				} else {

					// Clearing empties the old list, which is the same object as
					// `AppConstant.linkdata` and the previous adapter's data, before a fresh list
					// replaces it.
					if ((listing_link != null) && (listing_link.size() > 0)) {

						listing_link.clear();

					}

					listing_link = new ArrayList<handle_link_page>();

					String fetched_color_articles_button_bg = XMLfunctions
							.getValue(doc1.getDocumentElement(),
									"color_articles_button_bg");
					String fetched_color_articles_button_text = XMLfunctions
							.getValue(doc1.getDocumentElement(),
									"color_articles_button_text");
					String fetched_color_articles_text = XMLfunctions
							.getValue(doc1.getDocumentElement(),
									"color_articles_text");

					NodeList node_array;
					
					// When the page was opened from a sub-menu, links are read from elements named
					// by `navi_type`; otherwise from the "nav_1" elements.
					if (from_navi == 1) {
						Log.e("navi type","navi type>>>>"+navi_type);
						node_array = doc
								.getElementsByTagName(navi_type);
					} else {
						node_array = doc.getElementsByTagName("nav_1");
					}

					// Resets the shared flag so the next page opened defaults to the top level,
					// while this page's own field keeps its value for refreshes.
					AppConstant.from_navi = 0;
					
					// If no page_description element exists, item(0) is null, the call below
					// throws, and the catch takes over.
					Node des = doc.getElementsByTagName("page_description").item(0);
					
					des.getTextContent();
					
					
					//Lets try to find the page
					
					Element pageElement = pageDoc.getElementById(position);
					String pageImage=XMLfunctions.getValue(pageElement, "page_image");
					String pageDesc=XMLfunctions.getLinkText(pageElement, "page_description");
					
					// getElementsByTagName returns nested matches too. Only nav elements whose id
					// equals `position` contribute links, in document order. For example, with nav
					// elements of ids "3" and "4" and position "4", only the external_link entries
					// under id "4" are added.
					for (int i = 0; i < node_array.getLength(); i++) {
						Element ele = (Element) node_array.item(i);

						NodeList external_node = ele
								.getElementsByTagName("external_link");

						for (int j = 0; j < external_node.getLength(); j++) {
							
						
							if (ele.getAttribute("id").equals(position)) {
								
							
								Element e = (Element) external_node.item(j);

								drwer_title = XMLfunctions.getValue(e, "title");
								page_image = XMLfunctions.getValue(e,
										"link_data");
								page_type = XMLfunctions
										.getValue(e, "link_type");
								

								listing_link.add(new handle_link_page(
										drwer_title, page_image, page_type));

						
							}
						}

					}
					// The colour string is prefixed with '#', so a value like "FF0000" becomes
					// "#FF0000"; an invalid value throws here, before the adapter below is set.
					descriptionTextView.setText(pageDesc);
					descriptionTextView.setTextColor(Color.parseColor("#" + fetched_color_articles_text));
					
					// Logo and splash addresses always come from the first nav_1 element,
					// whichever nav list supplied the links.
					Element navElement = (Element) doc1.getElementsByTagName("nav_1")
							.item(0);

					image_logo_url = XMLfunctions.getValue(navElement, "nav_image");
					main_url = XMLfunctions.getValue(navElement, "image_splash_url");

				

					Log.e("List size", "Link page>>>" + listing_link.size());

					// The button text and background colours read above are handed to the adapter
					// for each row.
					link_app = new linkpage_adpater(context, listing_link,
							fetched_color_articles_button_text,
							fetched_color_articles_button_bg);
					lst.setAdapter(link_app);
					setListViewHeightBasedOnChildren(lst);

					// Published for the row click handler, which indexes this list with the
					// clicked position minus one.
					AppConstant.linkdata = listing_link;

					// The drawer call is repeated in the catch, so it also runs when parsing fails
					// partway.
					TypeDetermine td = new TypeDetermine(context, 1);
					td.drawerdata(doc, doc1, mMenuDrawer);
					
					
					link_app.notifyDataSetChanged();
				 
					img.setScaleType(ImageView.ScaleType.FIT_XY);
					Log.e("PageImage Exterlinks","External link>>"+pageImage);
					// The page image loads only when its value is none of the listed placeholders.
					if (!pageImage.equalsIgnoreCase("00000000")
							&& !pageImage.equalsIgnoreCase("null")
							&& !pageImage.equalsIgnoreCase(null)
							&& !pageImage.equalsIgnoreCase("")) {

						ImageLoaderNew.getImLoader(context).DisplayImageBackground(pageImage,img);
					}
					
					// Reapplies the portrait sizing once the content is in place.
					setheightvideo();
					
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			    // After a failure, `doc` and `doc1` hold this run's parses if those succeeded,
			    // otherwise the documents from the previous load, or null on the first.
			    TypeDetermine td = new TypeDetermine(context, 1);
			    td.drawerdata(doc, doc1, mMenuDrawer);

			}
			// The refresh indicator stops on every outcome, status 0 and failures included.
			lst.onRefreshComplete();

			// Calls the AsyncTask base implementation last, after the refresh indicator has been
			// stopped.
			super.onPostExecute(result);
		}
	}

}
