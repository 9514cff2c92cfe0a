/*
 * Shows an RSS audio feed as a pull-to-refresh list and plays a tapped episode through a
 * VideoView, with a menu drawer on the right. onCreate reads the page id from the "itemvalue"
 * extra and starts background. background takes the app XML (cached in AppConstant.xml or
 * downloaded from AppConstant.xml_url), picks the nav_2 entry with that id, stores its
 * nav_below_player entries in AppConstant.totaldata and uses the first entry's rss_url as the feed
 * address. It then starts background1, which downloads that feed, turns each item that has an
 * enclosure into an Rss_audio_handlexml, fills the list and shares it as
 * AppConstant.rss_Aduio_Data. A tap plays the row's address; once prepared, the MediaPlayer is
 * kept in mp for the start, pause and stop buttons, and onPause stops and releases it.
 */
package com.nordedex.sunday_stream;

import adapters.Rss_Audio_details_Adapter;
import adapters.siding_menu_apadter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Lists the audio items of an RSS feed and plays the selected one.
 */

public class rss_audio_new extends Activity 
{
	private static ProgressDialog progressDialog;
	/**
	 * Bundle key from which onCreate restores mActiveViewId when the activity is recreated with
	 * saved state.
	 */
	private final static String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	private final static String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	
	private MenuDrawer mMenuDrawer;
	private MenuDrawer right;
	private int mActiveViewId;
	PullToRefreshListView list11;
	ArrayList<HandleDrawer> listvideo_drawer;

	Context con;
	RelativeLayout show_all;
	LinearLayout about_ll;
	Button bt;
	ProgressDialog pd;
	SeekBar seekBar;

	String video_url;
	FrameLayout topbar;
	ProgressBar progressBar = null;
	Rss_Audio_details_Adapter rss_App;
	siding_menu_apadter siding_App;
	/**
	 * Enclosure url of the item being parsed in background1; after a load it holds the url of the
	 * last item kept.
	 */
	String guid = "";
	private StringBuilder builder;
	/**
	 * Like description and pub_date below, these start with fixed text and are overwritten with
	 * each item's values while background1 parses the feed.
	 */
	private String title = "title";
	private String link = "link";
	private String description = "description";
	private String pub_date = "pubdate";
	private String url_image = "url_image";
	/**
	 * Feed address. It stays empty until background copies the first nav_below_player entry's
	 * rss_url into it, and fetchData reads it.
	 */
	private String url_xml = "";
	private StringBuilder builder1;
	private BufferedReader reader;
	private BufferedReader reader1;
	private ProgressDialog ld;
	TextView name;
	ImageLoader imageloader;
	/**
	 * doc holds the parsed feed and doc1 the parsed app XML; both are set in
	 * background1.onPostExecute.
	 */
	Document doc, doc1;
	public volatile boolean parsingComplete = true;
	String position;
	ImageView img, imgm, img_logo;
	ImageLoader imggeloder;
	Button start, pause, stop;
	FrameLayout line;
	/**
	 * Player of the current episode, handed over by the prepared listener in PlayVideo; it is null
	 * before the first episode is ready and after onPause releases it.
	 */
	MediaPlayer mp;
	/**
	 * Items shown in the list. background1 clears and refills this same list object and publishes
	 * it as AppConstant.rss_Aduio_Data, which the item click reads.
	 */
	ArrayList<Rss_audio_handlexml> rss;
	VideoView videoview;
	private XmlPullParserFactory xmlFactoryObject;
	String main_image = "";
	int list_position;
	String image_logo_url = "", duration;
	RelativeLayout mp3layput;
	int song, pos ,pos_listing;

	String drwer_title = "", page_image = "", page_type = "", nav_image_icon = "", external_web_url = "", web_url = "";
	private String imageUrl;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// While song is 1, the back key stops the player and finishes before the default handling
		// also runs; the stop button resets song to 0.
		if (keyCode == KeyEvent.KEYCODE_BACK && song == 1) {
			mp.stop();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Height bucket set by the setheightvideo methods: 0 for displays up to 800 px high, 1 for 801
	 * to 1024 px, 2 above 1024 px.
	 */
	int sizeDevice=0;

	/**
	 * Sets up the menu drawer and the views, then loads the app XML and the RSS feed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Only a recreated activity has saved state; a fresh start leaves mActiveViewId at 0.
		if (savedInstanceState != null) {
			mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
		}
		// Width
		int width = getWindowManager().getDefaultDisplay().getWidth();

		// Setting menu size
		int menuSize = width - (width / 5);
		// The drawer lies behind the content on the right and is four fifths of the display wide:
		// a 1080 px wide screen gives 1080 - 216 = 864 px.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND,
				Position.RIGHT);
		mMenuDrawer.setContentView(R.layout.rss_audio_details);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		Log.e("Class call", "rss_audio_new class");
		mMenuDrawer.setMenuSize(menuSize);
		mMenuDrawer.setOffsetMenuEnabled(false);
		
		con = this;
		ld = new ProgressDialog(con);
		ld.setMessage("\tLoading...");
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
		position = getIntent().getStringExtra("itemvalue");
		// background runs its onPostExecute on the main thread after onCreate returns, so rss,
		// which is created further down, exists before background1 fills it.
		new background(false).execute();
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		
		// Sizes the header image and the audio layout to 16:9 of the display width before any
		// episode is chosen.
		setheightvideo();

		// PullToRefresh....
		list11.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A refresh reloads only the feed at url_xml, reusing the address that background
				// found. rss is not empty by then, so no dialog appears, and onRefreshComplete
				// ends the pull indicator.
				new background1(true).execute();
			}
		});
		
		new ProgressDialog(con);
		list11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// the list has a header row
				arg2 = arg2 - 1;
				
				// ld stays up until the prepared listener in PlayVideo cancels it.
				ld.show();
				try {
					videoview.setVisibility(View.VISIBLE);
					videoview.setBackgroundColor(Color.TRANSPARENT);
					setheightvideo1();
					// With the shift above, tapping the first feed row gives position 1 and index
					// 0 in AppConstant.rss_Aduio_Data.
					String video_url = AppConstant.rss_Aduio_Data.get(arg2).getImage_Url();
					// A running episode is stopped before the new address is set, so the old
					// stream does not keep playing.
					if (videoview != null) {
						if (videoview.isPlaying()) {
							videoview.stopPlayback();
						}
					}
					PlayVideo(video_url);
					
				} catch (Exception e) {									
					e.printStackTrace();
				}
				
			}
		});
		
		//  button start 
		
		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0)
			{
				// Before an episode plays there is no player yet.
				if (mp != null && !mp.isPlaying())
				{
					mp.start();
				}
			}
		});
		
		
		//  button pause
		
		pause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// After onPause sets mp to null, pause does nothing until the next episode is
				// prepared.
				if (mp != null)
					mp.pause();
			}
		});

		//  button stop
		
		stop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
					song = 0;
					if (mp != null)
						mp.stop();
				
			}
		});
		
		rss = new ArrayList<Rss_audio_handlexml>();
		img_logo.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0) 
			{
				// The logo closes the activity; onPause then stops and releases any player.
				finish();
			}
		});

		// sliding menu
		imgm = (ImageView) findViewById(R.id.imagemenu);
		imgm.setOnClickListener(new View.OnClickListener() {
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
	 * convert string into xml and this parser is non validate
	 * @param xml
	 */
	public Document getXmlFromString(String xml) {
		// Parses the whole string with a default DocumentBuilderFactory, which is not
		// namespace-aware, so tags such as itunes:image keep their prefix as part of the tag name.
		// A configuration, SAX or IO error is printed and null is returned, and callers then fail
		// inside their own try blocks.
		Document doc = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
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
		return doc;
	}

	/**
	 * get data of RSS .
	 */
	public String fetchData() {
		// Downloads url_xml with a GET and joins the lines without their line breaks. Any failure
		// is printed and gives null; this includes the empty address before background sets
		// url_xml, because new URL("") throws.
		builder = new StringBuilder();
		reader = null;
		try {
			Log.e("URL", url_xml + "?" + url_xml.length());
			HttpURLConnection connection = (HttpURLConnection) new URL(url_xml)
			.openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.connect();
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				builder.append(line);
			}
			return builder.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * set height of the image and the audio layout
	 */
	public void setheightvideo() {
		float h;
		int getheight = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();
		int height1 = getWindowManager().getDefaultDisplay().getHeight();
		if (height1 <= 800) {
			sizeDevice = 0;
		} else if (height1 > 800 && height1 <= 1024) {
			sizeDevice = 1;
		} else if (height1 > 1024) {
			sizeDevice = 2;
		}
		Log.e("size device", "" + sizeDevice);
		if (sizeDevice == 1) {
			
			h = (264 * getheight) / 250;
			getheight = Math.round(getheight);
		} else if (sizeDevice == 2) {
			h = (264 * getheight) / 250;
			getheight = Math.round(getheight);
		}
		
		// Integer division runs before the multiply: a 1080 px width gives 1080 / 16 = 67, times 9
		// = 603 rather than 607.5, while 720 gives exactly 405.
		int height16x9 = Math.round(width / 16 * 9);
		Log.e("after size device", "after>>>>>>" + height16x9);
		int h1 = height16x9;
		// The image and the audio layout both get the full width and this height as minimums, and
		// the image's layout height is set to the same value.
		img.setMinimumHeight(h1);
		img.setMinimumWidth(width);
		show_all.setMinimumWidth(width);
		mp3layput.setMinimumWidth(width);
		mp3layput.setMinimumHeight(h1);
		ViewGroup.LayoutParams params1 = img.getLayoutParams();
		params1.height = h1;
	}
	
	public void setheightvideoz() {
		// The image and video view height is a third of the display height, or the height divided
		// by 2.3 and truncated on displays over 800 px: 1280 gives 556, and 800 gives 266.
		int getheight = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int width = getWindowManager().getDefaultDisplay().getWidth();
		getWindowManager().getDefaultDisplay().getHeight();
		int height1 = getWindowManager().getDefaultDisplay().getHeight();
		if (height1 <= 800) {
			sizeDevice = 0;
		} else if (height1 > 800 && height1 <= 1024) {
			sizeDevice = 1;
		} else if (height1 > 1024) {
			sizeDevice = 2;
		}
		if (sizeDevice == 1 || sizeDevice == 2) {
			getheight = (int) (height1 / 2.3);
		}

		show_all.setMinimumWidth(width);
		ViewGroup.LayoutParams params1 = img.getLayoutParams();
		params1.height = getheight;
		// Unlike the image's params, the video view's params are set back with setLayoutParams,
		// and the video view also gets the full width.
		ViewGroup.LayoutParams params = videoview.getLayoutParams();
		params.height = getheight;
		params.width = width;
		videoview.setLayoutParams(params);
	}

	
	/**
	 * set height of the image and the video view in 16:9.
	 */
	public void setheightvideo1() {
		int scaledHeight;
		int getheight = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int width = getWindowManager().getDefaultDisplay().getWidth();
		getWindowManager().getDefaultDisplay().getHeight();
		int height1 = getWindowManager().getDefaultDisplay().getHeight();
		if (height1 <= 800) {
			sizeDevice = 0;
		} else if (height1 > 800 && height1 <= 1024) {
			sizeDevice = 1;
		} else if (height1 > 1024) {
			sizeDevice = 2;
		}
		Log.e("size device", "" + sizeDevice);
		if (sizeDevice == 1) {
			
			scaledHeight = (264 * getheight) / 250;
			getheight = Math.round(getheight);
		} else if (sizeDevice == 2) {
			scaledHeight = (264 * getheight) / 250;
			getheight = Math.round(getheight);
		}
		
		// Same 16:9 height as in setheightvideo, shared by the image and the video view, which is
		// also made full width; the item click calls this before playback.
		int getheight1 = Math.round(width / 16 * 9);
		img.setMinimumHeight(getheight1);
		show_all.setMinimumWidth(width);
		if (height1 <= 800) {
			sizeDevice = 0;
		} else if (height1 > 800 && height1 <= 1024) {
			sizeDevice = 1;
		} else if (height1 > 1024) {
			sizeDevice = 2;
		}
		ViewGroup.LayoutParams params1 = img.getLayoutParams();
		params1.height = getheight1;
		ViewGroup.LayoutParams params = videoview.getLayoutParams();
		params.height = getheight1;
		params.width = width;
		videoview.setLayoutParams(params);
	}

	/**
	 * show the top bar and set the image to a third of the screen height.
	 */
	public void setheightvideo1Config() {
		int width = getWindowManager().getDefaultDisplay().getWidth();
		// line and topbar are the same view, R.id.topbar. Here it is shown, and the image gets a
		// third of the display height.
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(width);
		int getheight1 = getWindowManager().getDefaultDisplay().getHeight() / 3;
		ViewGroup.LayoutParams params1 = img.getLayoutParams();
		params1.height = getheight1;
		show_all.setMinimumWidth(width);
		
	}
	
	/**
	 * switch to landscape and hide the top bar.
	 */
	public void SetViewfull() {
		// The sizes read below can still be the pre-rotation ones.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		int getheight = getWindowManager().getDefaultDisplay().getHeight();
		int width = getWindowManager().getDefaultDisplay().getWidth();
		
		// Hiding the top bar gives its space to the content below it.
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(width);
		
	}
	
	/**
	 * hide the top bar and size the image and audio layout to the full screen.
	 */

	public void SetViewfullConfig() {
		// The image and the audio layout take the full display height as read at the moment of the
		// call.
		int getheight = getWindowManager().getDefaultDisplay().getHeight();
		int width = getWindowManager().getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams params1 = img.getLayoutParams();
		params1.height = getheight;

		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(width);
		mp3layput.setMinimumWidth(width);
		mp3layput.setMinimumHeight(getheight);
	}
	
	/**
	 * switch to portrait and show the list and the top bar.
	 */
	
	public void SetViewSmall() {
		
		// Portrait again: the list and top bar are shown, and show_all and the audio layout get a
		// third of the display height as their minimum.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int getheight = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int width = getWindowManager().getDefaultDisplay().getWidth();
		
		list11.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumHeight(getheight);
		show_all.setMinimumWidth(width);
		mp3layput.setMinimumWidth(width);
		mp3layput.setMinimumHeight(getheight);
	}
	
	/**
	 * get data from urls
	 */
	public String fetchDataDrwer() {
		// Same download as fetchData but from AppConstant.xml_url, using its own builder1 and
		// reader1; returns null on any failure.
		builder1 = new StringBuilder();
		reader1 = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(AppConstant.xml_url)
			.openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.connect();
			reader1 = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			
			for (String line = reader1.readLine(); line != null; line = reader1.readLine()) {
				builder1.append(line);
			}
			return builder1.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the RSS feed and fills the list.
	 */
	class background1 extends AsyncTask<Void, Void, String> 
	{
		/**
		 * Kept from the constructor; doInBackground fetches url_xml whatever its value.
		 */
		private boolean getXml;
		ProgressDialog loading =new ProgressDialog(con); 
		
		public background1(boolean getXml) 
		{
			this.getXml=getXml;
		}

		protected void onPreExecute()
		{
			super.onPreExecute();
			loading.setMessage("\tLoading...");
			loading.setCanceledOnTouchOutside(false);
			// Only a first load, while the list is still empty, shows the dialog; a
			// pull-to-refresh relies on the list's own indicator.
			if(rss==null || rss.size()<=0)
			{
				loading.show();
			}
		}

		protected String doInBackground(Void... urls)
		{
			return fetchData();
		}

		protected void onPostExecute(String xml) {
			try {
				// The dialog closes even when the download returned null.
				loading.cancel();
				doc = getXmlFromString(xml);	
				// doc1 is the app XML that background stored in AppConstant.xml; the colours below
				// come from it.
				doc1=getXmlFromString(AppConstant.xml);
				listvideo_drawer.clear();
				// Clearing the same list object that the adapter and AppConstant.rss_Aduio_Data
				// hold makes a refresh replace the items instead of appending to them.
				if (rss != null) {
					if (rss.size() > 0) {
						rss.clear();
					}
				}
				String color_articles_button_bg = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_articles_button_bg");
				String color_articles_button_text = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_articles_button_text");
				String color_navigation_icon = XMLfunctions.getValue(
						doc1.getDocumentElement(),
						"color_navigation_icon");
				String color_nav_menu_separator_top = XMLfunctions
						.getValue(doc1.getDocumentElement(),
								"color_nav_menu_separator_top");
				String color_nav_menu_separator_bottom = XMLfunctions
						.getValue(doc1.getDocumentElement(),
								"color_nav_menu_separator_bottom");
				String color_articles_text = XMLfunctions.getValue(
						doc1.getDocumentElement(), "color_articles_text");
				
				// The feed's itunes:image is read when it has one.
				Element itunesImage= (Element) doc.getElementsByTagName("itunes:image").item(0);
				if (itunesImage != null)
					imageUrl = itunesImage.getAttribute("href");
				// Items are read in document order, so the list rows follow the feed.
				NodeList nl = doc.getElementsByTagName("item");
				for(int i=0;i<nl.getLength();i++)
				{
					Element e = (Element) nl.item(i);
					// Each item overwrites the activity's title, description and duration fields
					// with its own values.
					title=XMLfunctions.getValue(e, "title");
					description=XMLfunctions.getValue(e, "description");
					duration=XMLfunctions.getValue(e, "itunes:duration");
					// Only the first enclosure of each item is read. An item without one has
					// nothing to play and is left out.
					Element em = (Element) e.getElementsByTagName("enclosure").item(0);
					if (em == null)
						continue;
					// The enclosure's url attribute becomes the second constructor argument below;
					// under DOM rules a missing attribute gives an empty string.
					guid = em.getAttribute("url");
					pub_date=XMLfunctions.getValue(e, "pubDate");
					
					rss.add(new Rss_audio_handlexml(title,guid,description,pub_date,duration));
					
				}	
				
				// color_articles_text is passed for both of the last two colour parameters.
				rss_App = new Rss_Audio_details_Adapter(con, rss,
						color_articles_button_bg, color_articles_button_text,
						color_navigation_icon, color_articles_text,
						color_articles_text);
				
				list11.setAdapter(rss_App);
				// Shares the list with the item click, which reads rows by index from
				// AppConstant.rss_Aduio_Data.
				AppConstant.rss_Aduio_Data=rss;
				rss_App.notifyDataSetChanged();
				list11.onRefreshComplete();
				// The drawer is built through TypeDetermine with the menu drawer both here and in
				// the catch, so it is built even when the feed fails to load.
				new  TypeDetermine(con, 1).drawerdata(null, null , mMenuDrawer);
			} catch (Exception e) {
				new  TypeDetermine(con, 1).drawerdata(null, null , mMenuDrawer);
			}
			super.onPostExecute(xml);
		}
	}

	private void PlayVideo(String videoUrl) {
		try {
			
			// The controller is anchored to the video view and shown once playback is ready.
			final MediaController mediaController = new MediaController(this);
			mediaController.setAnchorView(videoview);
			Uri video = Uri	.parse(videoUrl);
			videoview.setMediaController(mediaController);
			videoview.setVideoURI(video);
			videoview.requestFocus();
			videoview.setZOrderOnTop(true);
		
			videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
			{
				public void onPrepared(MediaPlayer mp) 
				{
					mp.start();
					mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
						
						@Override
						public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
							mp.start();
						}
					});
				}
			});
			
			// The player handed over here becomes the field mp, which the buttons, onKeyDown,
			// onPause and onDestroy act on; ld, shown on tap, closes once playback is ready.
			videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				public void onPrepared(MediaPlayer mp) {
					rss_audio_new.this.mp = mp;
					mp.start();
					mediaController.show();
					ld.cancel();
				}
			});

		} catch (Exception e) {
			// A setup failure ends the activity.
			System.out.println("Video Play Error :" + e.toString());
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// onPause has usually stopped, released and cleared mp already; a failure here is
			// swallowed by the empty catch.
			if (mp != null) {
				mp.stop();
				mp.release();
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Leaving the screen ends playback.
			if (mp != null) {
				mp.stop();
				mp.release();
				// Released: the buttons wait for the next episode's player.
				mp = null;
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * Loads the app XML and finds the feed url and page image for this page.
	 */
	class background extends AsyncTask<Void, Void, String> 
	{
		private boolean getXml;
		ProgressDialog loading =new ProgressDialog(rss_audio_new.this);
		ArrayList<HandleDrawer> handDrawerList= new ArrayList<HandleDrawer>();
		public background(boolean getXml) 
		{
			this.getXml=getXml;
		}

		protected void onPreExecute() 
		{
			super.onPreExecute();
			try 
			{
				
				loading.setMessage("\tLoading...");
				loading.setCanceledOnTouchOutside(false);
				loading.show();
			} catch (Exception e) 
			{
				
			}
		}

		protected String doInBackground(Void... urls)
		{
			// true forces a download; false reuses AppConstant.xml when an earlier load cached it
			// and downloads only when it is null. onCreate passes false.
			if(getXml == true)
			{
				return fetchDataXML();
			}
			else
			{
				return (AppConstant.xml!=null)?AppConstant.xml:fetchDataXML();
			}
		}
		
		private String fetchDataXML() 
		{
			// Same GET and line joining as fetchData but from AppConstant.xml_url; it reuses the
			// activity's builder and reader fields and returns null on any failure.
			builder = new StringBuilder();
			reader = null;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(AppConstant.xml_url)
				.openConnection();
				connection.setRequestMethod("GET");
				connection.setDoInput(true);
				connection.connect();
				reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					builder.append(line);
				}
				return builder.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String xml) 
		{
			super.onPostExecute(xml);
			// Whatever the answer, this task's dialog closes; background1 shows its own.
			loading.hide();
			try {
				handDrawerList.clear();
				// A null or unparsable answer throws inside this try, so the catch ends the method
				// without starting background1.
				Document doc = getXmlFromString(xml);
				getXmlFromString(xml);
				// A status of "0" skips the whole block.
				String response_status = XMLfunctions.getValue((Element) doc.getElementsByTagName("response").item(0), "status");
				if (!response_status.equalsIgnoreCase("0")) {
					// Fetched when nothing was cached: background1 reads its colours from it.
					AppConstant.xml = xml;
					ArrayList<HandleDrawer> arrHandleXml = new ArrayList<HandleDrawer>();
					// Every nav_2 is visited, but only one whose id matches position, the
					// itemvalue extra, gives a page image and drawer entries.
					NodeList nl = doc.getElementsByTagName("nav_2");
					String pagedata="";
						for (int k = 0; k < nl.getLength(); k++) {
							Element e = (Element) nl.item(k);
							Log.e("posdata", "k >>>" + k +"<<<pos>>" + position);

							// The page image match ignores case, while the drawer entries below
							// need the id to match exactly.
							if (e.getAttribute("id").equalsIgnoreCase(position)) {
								pagedata = XMLfunctions.getValue(e,
										"image_splash_url");
								Log.e("Pageimage", "rss audio new >>>>" + pagedata);
							}

							NodeList node = e.getElementsByTagName("nav_below_player");
							for (int k1 = 0; k1 < node.getLength(); k1++)
							{
									if (e.getAttribute("id").equals(position)) {

											Element e1 = (Element) node.item(k1);
		
		
											String title = XMLfunctions.getValue(e1,"title");
		
											String page = XMLfunctions.getValue(e1,"page_type");
		
											String page_image = XMLfunctions.getValue(e1,"page_image");
		
											String nav_image_icon = XMLfunctions.getValue(e1,"nav_image");
											String web_url = XMLfunctions.getValue(e1,"rss_url");
											String external_web_url = XMLfunctions.getValue(e1,"external_url");
		
											// Arguments in order: title, page_type, page_image,
											// nav_image, rss_url, external_url.
											arrHandleXml.add(new HandleDrawer(title,page,page_image,nav_image_icon,web_url,external_web_url));

									}
							}
						}
						// Stored even when empty.
						AppConstant.totaldata = arrHandleXml;
						Log.e("pos size",position+"___>>>>>> "+AppConstant.totaldata.size());
						// The first entry's rss_url becomes the feed address and its title the
						// inner title. With no matching entries, get(0) throws, the catch runs and
						// no feed is loaded.
						url_xml=AppConstant.totaldata.get(0).getWeb_url();
						AppConstant.Top_title_Inner=AppConstant.totaldata.get(0).title;
						Log.e(" rss Audio New", "Title>>>>>>>"+AppConstant.Top_title_Inner);
						// The feed load starts only here, after url_xml has been set.
						new background1(true).execute();
						// show the page image
						
						if (pagedata.equalsIgnoreCase("") || pagedata.equalsIgnoreCase("null")	|| pagedata.equalsIgnoreCase(null)) 
						{
							Log.e("Url call bg", ">>>>> rss audio new blank if condition>>" + pagedata);

							}else 
							{
								// Hands the address and img to
								// ImageLoaderNew.DisplayImageBackground.
								ImageLoaderNew.getImLoader(con).DisplayImageBackground(pagedata, img);

							}
				}
			} catch (Exception e) 
			{
			  e.printStackTrace();
			}
		}
	}
}
