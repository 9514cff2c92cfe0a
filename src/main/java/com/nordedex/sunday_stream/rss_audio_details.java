/*
 * Shows an audio feed screen. On creation it loads the app configuration XML, either the cached
 * AppConstant.xml or a download from AppConstant.xml_url, finds the nav_1 entry whose id matches
 * the intent's "itemvalue" extra, and takes the rss_url of its first nav_below_player child as the
 * feed address. A second task then downloads that feed, turns each item with an enclosure into a
 * list row coloured from the configuration, shares the rows through AppConstant.rss_Aduio_Data and
 * fills the right-hand menu drawer. Tapping a row plays its stored URL in the VideoView. The
 * MediaPlayer handed back on preparation is kept in mp, so the buttons, the back key and onPause
 * can act on it. The tasks must run in that order, because the feed task reads url_xml and
 * AppConstant.xml, which the first task sets.
 */
package com.nordedex.sunday_stream;

import adapters.Rss_Audio_details_Adapter;
import adapters.siding_menu_apadter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import base.AppConstant;
import base.TypeDetermine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gettersetter.HandleDrawer;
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
import utils.ImageLoaderNew;
import utils.XMLfunctions;

public class rss_audio_details extends Activity {
	Context con;
	ImageView img;
	PullToRefreshListView list11;
	/**
	 * Nav id taken from the intent's "itemvalue" extra; background compares it with each nav_1
	 * element's id attribute.
	 */
	String position;
	ImageLoader imggeloder;
	FrameLayout line;
	ImageView img_logo;
	ProgressBar progressBar = null;
	String guid = "";
	private String title = "title";
	private String link = "link";
	private String description = "description";
	private String pub_date = "pubdate";
	private String url_image = "url_image";
	ImageView imgm;
	/**
	 * Feed address. It stays empty until background's onPostExecute copies the first drawer
	 * entry's rss_url into it, so fetchData must not run before that.
	 */
	private String url_xml = "";
	public volatile boolean parsingComplete = true;
	ArrayList<HandleDrawer> listvideo_drawer;
	Rss_Audio_details_Adapter rss_App;
	/**
	 * Rows of the current feed. background1 clears and refills this same list object, and
	 * AppConstant.rss_Aduio_Data points at it, so row clicks index into it.
	 */
	ArrayList<Rss_audio_handlexml> rss;
	ImageLoader imageloader;
	int pos, pos_listing;
	String video_url;
	int list_position;
	/**
	 * The back key stops the player itself only while this is 1; the stop button sets it to 0.
	 */
	int song;
	Document doc, doc1;
	private String imageUrl;
	String duration;
	private ProgressDialog ld;
	Button bt, start, pause, stop;
	RelativeLayout mp3layput, show_all;
	LinearLayout about_ll;
	SeekBar seekBar;
	/**
	 * Player of the current episode, captured in PlayVideo's prepared callback. It is null before
	 * the first play and again after onPause.
	 */
	MediaPlayer mp;
	String main_image = "";
	private XmlPullParserFactory xmlFactoryObject;
	private StringBuilder builder, builder1;
	private BufferedReader reader, reader1;
	/**
	 * Height class set by the sizing methods: 0 up to 800 px, 1 for 801 to 1024 px, 2 above that.
	 */
	int sizeDevice = 0;
	private MenuDrawer right;
	String drwer_title = "", page_image = "", page_type = "",
			nav_image_icon = "", external_web_url = "", web_url = "";

	siding_menu_apadter siding_App;

	private MenuDrawer mMenuDrawer;
	private int mActiveViewId;
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	FrameLayout topbar;
	VideoView videoview;
	private static ProgressDialog progressDialog;
	ProgressDialog pd;
	TextView name;
	String image_logo_url = "";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When song is 1, back stops mp and finishes the activity; the key is then passed to the
		// default handling in every case.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (song == 1) {
				mp.stop();
				finish();
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
		}
		// The side menu takes four fifths of the screen width
		WindowManager wm = getWindowManager();
		Display d = wm.getDefaultDisplay();
		// On a screen 1080 px wide, diff is 216, so the menu gets 864 px.
		int diff = d.getWidth() / 5;
		int dif = d.getWidth() - diff;
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT);
		mMenuDrawer.setContentView(R.layout.rss_audio_details);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(dif);
		mMenuDrawer.setOffsetMenuEnabled(false);

		con = this;

		ld = new ProgressDialog(con);
		ld.setMessage("	Loading...");
		ld.setCanceledOnTouchOutside(false);
		listvideo_drawer = new ArrayList<HandleDrawer>();

		imageloader = new ImageLoader(con);
		con = this;
		topbar = (FrameLayout) findViewById(R.id.topbar);
		videoview = (VideoView) findViewById(R.id.video_View);
		name = (TextView) findViewById(R.id.text);
		name.setText("" + AppConstant.Top_title);
		list11 = (PullToRefreshListView) findViewById(R.id.listingrss);
		img = (ImageView) findViewById(R.id.imagevideourl);

		show_all = (RelativeLayout) findViewById(R.id.show_all);
		imggeloder = new ImageLoader(con);

		line = (FrameLayout) findViewById(R.id.topbar);

		img_logo = (ImageView) findViewById(R.id.imageicon);
		start = (Button) findViewById(R.id.button1);
		pause = (Button) findViewById(R.id.button2);
		stop = (Button) findViewById(R.id.button3);

		String app_main_image = AppConstant.app_main_image;
		mp3layput = (RelativeLayout) findViewById(R.id.mp3_layout);
		Intent intent = getIntent();
		position = intent.getStringExtra("itemvalue");
		// Starts the loading chain. false lets background reuse AppConstant.xml when it is already
		// cached, and background then launches background1 to load the feed.
		new background(false).execute();
		Log.e("rss_audio_detail", "rss_audio_detail");
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		// Must come after the findViewById calls above, because it sizes img, show_all and
		// mp3layput.
		setheightvideo();

		list11.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				// Pull-to-refresh reloads only the feed from url_xml, not the configuration; the
				// list header keeps spinning until background1 calls onRefreshComplete.
				new background1(true).execute();

			}
		});
		ProgressDialog progressDialog2 = new ProgressDialog(con);
		list11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
					long id) {

				// the pull-to-refresh header occupies the first row
				int itemIndex = itemPosition - 1;

				// ld stays on screen until the stream is prepared; PlayVideo's prepared listener
				// cancels it.
				ld.show();
				try {

					videoview.setVisibility(View.VISIBLE);

					videoview.setBackgroundColor(Color.TRANSPARENT);

					setheightvideo1();
					// Tapping the first episode gives itemPosition 1, so it reads index 0 of the
					// list that background1 published.
					String video_URL = AppConstant.rss_Aduio_Data.get(itemIndex).getImage_Url();
					// Stops any stream already playing before the new URI is set.
					if (videoview != null && videoview.isPlaying()) {
						videoview.stopPlayback();
					}
					PlayVideo(video_URL);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Starts only when not already playing, so pressing start twice does not restart
				// the track. Before an episode plays there is no player yet.
				if (mp == null || mp.isPlaying()) {
				} else {
					mp.start();
				}
			}
		});
		pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pausing keeps mp prepared, so start can resume from the same point.
				if (mp != null)
					mp.pause();
			}
		});
		stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With song at 0, the back key falls through to the default handling.
				song = 0;
				if (mp != null)
					mp.stop();

			}
		});
		rss = new ArrayList<Rss_audio_handlexml>();
		img_logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		imgm = (ImageView) findViewById(R.id.imagemenu);
		imgm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMenuDrawer.toggleMenu();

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

	/**
	 * Parses a whole XML string with the DOM builder. Any configuration, SAX or I/O error is
	 * printed and returns null. A null input makes StringReader throw a NullPointerException,
	 * which these catches do not take; both callers run inside their own try blocks.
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
	 * Downloads url_xml with a GET and joins its lines with no separator between them. Any failure
	 * is printed and returns null; this includes an empty url_xml, which makes the URL constructor
	 * throw.
	 */
	public String fetchData() {
		String result = null;
		builder = new StringBuilder();
		reader = null;
		try {
			Log.e("URL", url_xml + "?" + url_xml.length());
			URL url = new URL(url_xml);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("GET");
			con.setDoInput(true);
			con.connect();
			reader = new BufferedReader(new InputStreamReader(
					con.getInputStream()));

			String data_output;
			while ((data_output = reader.readLine()) != null) {
				builder.append(data_output);
			}
			result = builder.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sizes the header image and the mp3 layout to the full screen width and a 16:9 height.
	 */
	public void setheightvideo() {
		int diff = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int difwidth = getWindowManager().getDefaultDisplay().getWidth();

		int h = getWindowManager().getDefaultDisplay().getHeight();
		int h1 = getWindowManager().getDefaultDisplay().getHeight();
		// For example, a screen 1280 px tall gives 2 and one 800 px tall gives 0.
		if (h <= 800) {
			sizeDevice = 0;
		} else if (h > 800 && h <= 1024) {
			sizeDevice = 1;
		} else if (h > 1024) {
			sizeDevice = 2;
		}
		Log.e("size device", "" + sizeDevice);
		// 16:9 height for the full screen width
		int diffFinal;
			// The integer division runs first: 1080/16 gives 67, and times 9 that is 603 rather
			// than 607.5. Math.round on an int changes nothing.
			diffFinal = Math.round(difwidth/16*9);
			Log.e("after size device", "after>>>>>>"+diffFinal);
			img.setMinimumHeight(diffFinal);
		img.setMinimumWidth(difwidth);
		show_all.setMinimumWidth(difwidth);
		mp3layput.setMinimumWidth(difwidth);
		mp3layput.setMinimumHeight(diffFinal);
		img.getLayoutParams().height = diffFinal;
		
	}

	/**
	 * Sizes img and the VideoView to one third of the screen height at full width; a screen 1920
	 * px tall gives 640.
	 */
	public void setheightvideoz() {
		int diff = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int difwidth = getWindowManager().getDefaultDisplay().getWidth();
		img.setMinimumHeight(diff);
		show_all.setMinimumWidth(difwidth);
		int h1 = getWindowManager().getDefaultDisplay().getHeight();
		if (h1 <= 800) {
			sizeDevice = 0;
		} else if (h1 > 800 && h1 <= 1024) {
			sizeDevice = 1;
		} else if (h1 > 1024) {
			sizeDevice = 2;
		}
		img.getLayoutParams().height = diff;
		ViewGroup.LayoutParams lp;
		lp = videoview.getLayoutParams();
		lp.height = diff;
		lp.width = difwidth;
		videoview.setLayoutParams(lp);
	}

	/**
	 * Called on a row tap before playback starts. It gives both img and the VideoView the 16:9
	 * height worked out from the screen width.
	 */
	public void setheightvideo1() {
		int diff = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int difwidth = getWindowManager().getDefaultDisplay().getWidth();

		int h = getWindowManager().getDefaultDisplay().getHeight();
		int h1 = getWindowManager().getDefaultDisplay().getHeight();
		if (h <= 800) {
			sizeDevice = 0;
		} else if (h > 800 && h <= 1024) {
			sizeDevice = 1;
		} else if (h > 1024) {
			sizeDevice = 2;
		}
		Log.e("size device", "" + sizeDevice);

		// 16:9 height for the full screen width
		int diffFinal = Math.round(difwidth / 16 * 9);
		img.setMinimumHeight(diffFinal);
		show_all.setMinimumWidth(difwidth);

		int h_res = getWindowManager().getDefaultDisplay().getHeight();
		if (h_res <= 800) {
			sizeDevice = 0;
		} else if (h_res > 800 && h_res <= 1024) {
			sizeDevice = 1;
		} else if (h_res > 1024) {
			sizeDevice = 2;
		}
		img.getLayoutParams().height = diffFinal;
		ViewGroup.LayoutParams lp;
		lp = videoview.getLayoutParams();

		lp.height = diffFinal;
		lp.width = difwidth;
		// Setting the params back makes the VideoView lay itself out again at the new size.
		videoview.setLayoutParams(lp);
	}

	/**
	 * Shows the top bar again and sets img to one third of the screen height.
	 */
	public void setheightvideo1Config() {

		int difwidth = getWindowManager().getDefaultDisplay().getWidth();
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(difwidth);
		int diff = getWindowManager().getDefaultDisplay().getHeight() / 3;
		img.getLayoutParams().height = diff;
		show_all.setMinimumWidth(difwidth);
	}

	/**
	 * Requests landscape and hides the top bar for full-screen viewing.
	 */
	public void SetViewfull() {
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		int h_res = getWindowManager().getDefaultDisplay().getHeight();
		int difwidth = getWindowManager().getDefaultDisplay().getWidth();
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(difwidth);
	}

	/**
	 * Gives img and mp3layput the full screen height and width and hides the top bar.
	 */
	public void SetViewfullConfig() {
		int h_res = getWindowManager().getDefaultDisplay().getHeight();
		int difwidth = getWindowManager().getDefaultDisplay().getWidth();
		img.getLayoutParams().height = h_res;
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(difwidth);
		mp3layput.setMinimumWidth(difwidth);
		mp3layput.setMinimumHeight(h_res);
	}

	/**
	 * Requests portrait, shows the list and the top bar, and limits the header areas to one third
	 * of the screen height.
	 */
	public void SetViewSmall() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int diff = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int difwidth = getWindowManager().getDefaultDisplay().getWidth();
		list11.setVisibility(View.VISIBLE);

		line.setVisibility(View.VISIBLE);
		show_all.setMinimumHeight(diff);
		show_all.setMinimumWidth(difwidth);

		mp3layput.setMinimumWidth(difwidth);
		mp3layput.setMinimumHeight(diff);
	}

	/**
	 * The same download as fetchData but from AppConstant.xml_url. It uses builder1 and reader1,
	 * so it does not overwrite fetchData's buffers. Returns null on failure.
	 */
	public String fetchDataDrwer() {
		String result = null;
		builder1 = new StringBuilder();
		reader1 = null;
		try {
			URL url = new URL(AppConstant.xml_url);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("GET");
			con.setDoInput(true);
			con.connect();

			reader1 = new BufferedReader(new InputStreamReader(
					con.getInputStream()));

			String data_output;
			while ((data_output = reader1.readLine()) != null) {
				builder1.append(data_output);
			}
			result = builder1.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
		// onDestroy follows onPause, which has already released mp and cleared the field; a
		// failure here is absorbed by the empty catch.
		if (mp != null) {
			mp.stop();
			mp.release();
		}
		}catch(Exception e){
			
		}
	}

	/**
	 * Releasing on pause frees the player whenever the screen leaves the foreground, so playback
	 * does not continue behind it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		try{
		if (mp != null) {
			mp.stop();
			mp.release();
			// Released: the buttons wait for the next episode's player.
			mp = null;
		}
		}catch(Exception e){}
	}

	/**
	 * Loads the configuration XML, turns the matching nav entry into drawer rows and a feed
	 * address, and then hands over to background1.
	 */
	class background extends AsyncTask<Void, Void, String> {
		ProgressDialog loading = new ProgressDialog(rss_audio_details.this);
		private boolean getXml;
		ArrayList<HandleDrawer> handDrawerList = new ArrayList<HandleDrawer>();

		public background(boolean getXml) {
			this.getXml = getXml;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				loading.setMessage("	Loading...");
				loading.setCanceledOnTouchOutside(false);
				loading.show();
			} catch (Exception e) {
			}
		}

		@Override
		protected String doInBackground(Void... params) {

			// true always downloads; false reuses AppConstant.xml when it is set and downloads
			// only when it is null.
			if (this.getXml)
				return fetchDataXML();
			else {
				if (AppConstant.xml != null) {
					return AppConstant.xml;
				} else {

					return fetchDataXML();
				}

			}
		}

		/**
		 * Downloads AppConstant.xml_url into the activity's builder and reader fields, which
		 * fetchData uses too. Returns null on any failure.
		 */
		private String fetchDataXML() {
			String result = null;
			builder = new StringBuilder();
			reader = null;
			try {
				URL url = new URL(AppConstant.xml_url);
				HttpURLConnection con = (HttpURLConnection) url
						.openConnection();
				con.setRequestMethod("GET");
				con.setDoInput(true);
				con.connect();

				reader = new BufferedReader(new InputStreamReader(
						con.getInputStream()));

				String data_output;
				while ((data_output = reader.readLine()) != null) {
					builder.append(data_output);
				}
				result = builder.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Whatever the answer, this task's dialog closes; background1 shows its own.
			loading.hide();

			try {

				ArrayList<HandleDrawer> list_main = new ArrayList<HandleDrawer>();
				list_main.clear();

				// A null result makes this parse throw, and the outer catch then ends the task, so
				// neither the drawer nor the feed gets loaded.
				Document doc_xml_drwer = getXmlFromString(result);

				getXmlFromString(result);

				String strstatus = XMLfunctions.getValue(
						(Element) doc_xml_drwer
								.getElementsByTagName("response").item(0),
						"status");
				// A status of 0 leaves the screen empty: nothing is cached and background1 is not
				// started.
				if (strstatus.equalsIgnoreCase("0")) {
				} else {
					// Fetched when nothing was cached: background1 reads its colours from it.
					AppConstant.xml = result;

					ArrayList<HandleDrawer> listnav = new ArrayList<HandleDrawer>();
					NodeList nl_main_nav = doc_xml_drwer.getElementsByTagName("nav_1");

					String Pageimage = "";
					// Pageimage ends up holding the image_splash_url of the last nav_1 whose id
					// matches position.
					for (int i = 0; i < nl_main_nav.getLength(); i++) {
						Element e = (Element) nl_main_nav.item(i);

						if (e.getAttribute("id").equals(position)) {
							Pageimage = XMLfunctions.getValue(e,
									"image_splash_url");
							Log.e("Pageimage", "show temp>>>>" + Pageimage);
						}
						NodeList nl2 = e.getElementsByTagName("nav_below_player");

						// Only the children of the matching nav_1 become drawer rows, and they
						// stay in document order.
						for (int j = 0; j < nl2.getLength(); j++) {
							if (e.getAttribute("id").equals(position)) {

								Element ecurrent = (Element) nl2.item(j);
								String drwer_title = XMLfunctions.getValue(ecurrent,
										"title");
								String page_image = XMLfunctions.getValue(ecurrent,
										"page_image");
								String page_type = XMLfunctions.getValue(ecurrent,
										"page_type");
								String nav_image_icon = XMLfunctions.getValue(ecurrent,
										"nav_image");
								String web_url = XMLfunctions.getValue(ecurrent,
										"rss_url");
								String external_web_url = XMLfunctions.getValue(
										ecurrent, "external_url");

								listnav.add(new HandleDrawer(drwer_title,
										page_type, page_image, nav_image_icon,
										web_url, external_web_url));

							}
						}
					}
					AppConstant.totaldata = listnav;
					Log.e("pos size", position + "___>>>>>> "
							+ AppConstant.totaldata.size());
					// The feed comes from the first nav_below_player entry. If nothing matched,
					// get(0) throws and the catch ends the task before background1 starts.
					url_xml = AppConstant.totaldata.get(0).getWeb_url();
					AppConstant.Top_title_Inner = AppConstant.totaldata.get(0).title;

					Log.e(" rss Audio detail", "Title inner>>>>>>>"
							+ AppConstant.Top_title_Inner);

					String dbImage = Pageimage;
					// Both an empty string and the literal text "null" count as no image, and img
					// is left unchanged.
					if (dbImage.equalsIgnoreCase("")
							|| dbImage.equalsIgnoreCase("null")
							|| dbImage.equalsIgnoreCase(null)) {
						Log.e("Url call bg", ">>>>>blank if condition>>"
								+ dbImage);				
						
					} else {
						ImageLoaderNew imLoader = ImageLoaderNew
								.getImLoader(con);
						
						img.setScaleType(ImageView.ScaleType.FIT_XY);						
						imLoader.DisplayImageBackground(dbImage, img);			

					}

					// Started last, so url_xml and AppConstant.xml are already set when the feed
					// task runs.
					new background1(true).execute();

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Loads the feed from url_xml and rebuilds the list. It is used both for the first load and
	 * for pull-to-refresh.
	 */
	class background1 extends AsyncTask<Void, Void, String> {
		ProgressDialog loading = new ProgressDialog(con);
		private boolean getXml;

		public background1(boolean getXml) {
			this.getXml = getXml;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loading.setMessage("	Loading...");
			loading.setCanceledOnTouchOutside(false);
			// The dialog appears only while the list is empty, which means on the first load; on a
			// refresh the pull header shows progress instead.
			if (rss == null || rss.size() <= 0) {
				loading.show();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			return fetchData();

		}

		@Override
		protected void onPostExecute(String result) {
			try {
				loading.cancel();
				doc = getXmlFromString(result);
				// doc1 is the cached configuration and the source of the colours handed to the
				// adapter.
				doc1 = getXmlFromString(AppConstant.xml);
				listvideo_drawer.clear();

				// The list is cleared in place rather than replaced, so
				// AppConstant.rss_Aduio_Data, which holds this same list, sees the new rows.
				if (rss != null && rss.size() > 0) {
					rss.clear();
				}

				String Color_articles_button_bg = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_articles_button_bg");
				String Color_articles_button_text = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_articles_button_text");
				String Color_navigation_icon = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_navigation_icon");
				String Color_nav_menu_separator_top = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_nav_menu_separator_top");
				String Color_nav_menu_separator_bottom = XMLfunctions
						.getValue(doc1.getDocumentElement(),
								"color_nav_menu_separator_bottom");
				String Color_articles_text = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_articles_text");

				// The feed's itunes:image is read when it has one.
				Element firstelm = (Element) doc.getElementsByTagName(
						"itunes:image").item(0);
				if (firstelm != null)
					imageUrl = firstelm.getAttribute("href");
				NodeList nl = doc.getElementsByTagName("item");

				// looping through all item nodes <item>
				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);
					// title, description, pub_date and duration are fields overwritten for each
					// item; each row receives the values current at the moment it is built.
					title = XMLfunctions.getValue(e, "title");
					description = XMLfunctions.getValue(e, "description");
					duration = XMLfunctions.getValue(e, "itunes:duration");
					// The enclosure's url attribute is the stream address stored for the row; an
					// item without one has nothing to play and is left out.
					Element enclosure = (Element) e.getElementsByTagName(
							"enclosure").item(0);
					if (enclosure == null)
						continue;
					guid = enclosure.getAttribute("url");
					pub_date = XMLfunctions.getValue(e, "pubDate");

					rss.add(new Rss_audio_handlexml(title, guid, description,
							pub_date, duration));

				}
				rss_App = new Rss_Audio_details_Adapter(con, rss,
						Color_articles_button_bg,
						Color_articles_button_text,
						Color_navigation_icon, Color_articles_text,
						Color_articles_text);
				list11.setAdapter(rss_App);
				// Row clicks read from this shared reference at the list position minus one.
				AppConstant.rss_Aduio_Data = rss;
				rss_App.notifyDataSetChanged();
				list11.onRefreshComplete();
				// The drawer is built whether or not the feed parsed; the catch below does the
				// same.
				new TypeDetermine(con, 1).drawerdata(null, null, mMenuDrawer);

				
			} catch (Exception e) {
				new TypeDetermine(con, 1).drawerdata(null, null, mMenuDrawer);
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Plays videourl in the VideoView with a media controller anchored to it. Playback starts
	 * asynchronously once the stream is prepared. Any exception during setup is printed and
	 * finishes the activity.
	 */
	private void PlayVideo(String videourl) {

		try {
			final MediaController mediaController = new MediaController(this);
			mediaController.setAnchorView(videoview);
			Uri video = Uri.parse(videourl);

			videoview.setMediaController(mediaController);
			videoview.setVideoURI(video);
			videoview.requestFocus();
			videoview.setZOrderOnTop(true);
			videoview
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						public void onPrepared(MediaPlayer mp) {
							mp.start();
							mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

								@Override
								public void onVideoSizeChanged(MediaPlayer mp,
										int width, int height) {
									mp.start();

								}
							});
						}

					});

			// Stores the VideoView's MediaPlayer in mp so the buttons and lifecycle methods reach
			// it, then starts it, shows the controls and closes the ld dialog that the row tap
			// opened.
			videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					rss_audio_details.this.mp = mp;
					mp.start();
					mediaController.show();

					ld.cancel();
				}
			});
		} catch (Exception e) {
			System.out.println("Video Play Error :" + e.toString());
			finish();
		}
	}
}
