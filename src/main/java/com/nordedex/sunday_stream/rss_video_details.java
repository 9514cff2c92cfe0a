/*
 * Runs a video feed screen. On create it attaches a right-side menu drawer, sizes the player area
 * and starts a task that takes the app's configuration XML from AppConstant.xml or downloads it
 * from AppConstant.xml_url. That task finds the nav_1 entry whose id matches the "list_pos" intent
 * extra, builds spinner tabs from its nav_below_player children and publishes them as
 * AppConstant.totaldata. A second task then downloads the selected tab's feed and parses YouTube
 * "entry" or Vimeo "item" elements into the shared rss list behind the list view. Tapping a row
 * either resolves a Vimeo id to a stream for the video view or loads a YouTube embed page in the
 * web view, while orientation changes and the back key switch between full-screen landscape and
 * the portrait layout.
 */
package com.nordedex.sunday_stream;

import Vimeo.Exceptions.VimeoException;
import Vimeo.VimeoCallback;
import Vimeo.VimeoExtractor;
import Vimeo.VimeoQuality.VimeoQuality;

import adapters.HTML5WebView;
import adapters.MySpinnerAdapter2;
import adapters.MyWebViewClient;
import adapters.rss_video_details_adapter;
import adapters.siding_menu_apadter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import base.AppConstant;
import base.TypeDetermine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gettersetter.BibleGetter2;
import gettersetter.HandleDrawer;
import gettersetter.Rss_Video_HandleXML;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.MenuDrawer.Type;
import net.simonvt.menudrawer.Position;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserFactory;

import utils.ImageLoader;
import utils.ImageLoaderNew;
import utils.XMLfunctions;

/**
 * Activity whose views, feed list and tab state are all held in instance fields shared by the
 * inner AsyncTasks, whose onPostExecute methods run on the main thread.
 */
@SuppressLint("SetJavaScriptEnabled")
public class rss_video_details extends Activity {
	ImageView img, img_logo;
	TextView name;
	FrameLayout line;
	FrameLayout show_all;
	CustomVideoView videoview;
	private MenuDrawer mMenuDrawer;
	private PullToRefreshListView drawerListView, list11;
	private Spinner spinner;
	WebView innerWebView;
	View topbar;
	private String web_url, external_web_url;
	WebView mWebView;
	private HTML5WebView myWebView;
	ProgressBar progressBar = null;
	private XmlPullParserFactory xmlFactoryObject;
	/**
	 * These five fields serve as scratch values that fetchVimeoList and fetchYoutubeList overwrite
	 * for each feed item, so their initial strings are replaced before any row is built.
	 */
	private String title = "title";
	private String link = "link";
	private String description = "description";
	private String pub_date = "pubdate";
	private String url_image = "url_image";
	/**
	 * videoType is set by fetchData from the tab url and read by background1 to choose between the
	 * YouTube and Vimeo parsers.
	 */
	private String videoType, position;
	private StringBuilder builder;
	private BufferedReader reader;
	private siding_menu_apadter siding_App;
	String pos_listing;
	private String nav_image_icons;
	private String url_xml = "http://feeds.example/app/apps-v2-xml-8.xml";
	private String urlString = null;
	/**
	 * Index of the selected spinner tab; it indexes both AppConstant.totaldata in fetchData and
	 * headerList in the spinner listener, so the two lists must stay in step.
	 */
	private int onitem_position;
	public volatile boolean parsingComplete = true;
	/**
	 * Rows of the current feed; cleared and refilled on every feed load and read by position in
	 * the row click handler.
	 */
	ArrayList<Rss_Video_HandleXML> rss;
	private ArrayList<HandleDrawer> listvideo_drawer;
	ProgressDialog progress;
	String main_image = "";
	int list_position, sizeDevice = 0;
	private Document doc1, doc;
	private NodeList group;
	String drwer_title = "";
	String page_image = "", page_type = "", nav_image_icon = "", guid = "";
	rss_video_details_adapter rss_App;
	Context con;
	String video_url;
	Uri videoUrl;
	String duration;
	ImageLoader imggeloder;
	/**
	 * Static, so the last tapped YouTube link stays readable by YourAsyncTask.getUrlVideoRTSP
	 * after the click handler returns.
	 */
	static String temp_link = "";
	/**
	 * Video length in milliseconds as reported by the video view; set by setDuration and used as
	 * the divisor in updateUI.
	 */
	private int duration_vv = 0;

	/**
	 * Handles the back key: in landscape it only returns to portrait, in portrait it blanks the
	 * web view and closes the screen.
	 */
	@SuppressLint("WrongConstant")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			getResources().getConfiguration();
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// Requesting portrait and then sensor forces an immediate rotation back to
				// portrait while still letting the device rotate again later.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				// Back only leaves full screen; the screen stays open.
				return true;
			} else {
				// Loading an empty url and stopping replaces the embedded player page before the
				// activity finishes.
				if (mWebView != null) {
					mWebView.loadUrl("");
					mWebView.stopLoading();
				}
				finish();
			}

		}

		// Keys other than back fall through here; in portrait the back key also reaches this call
		// after finish().
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds the layout inside the menu drawer, wires the list, spinner and video listeners, and
	 * starts the configuration load.
	 */
	@SuppressLint("WrongConstant")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = this;
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// The drawer takes four fifths of the screen width, e.g. 1080 px gives 1080 - 216 = 864
		// px.
		int Menusize = screenWidth - (screenWidth / 5);

		// The drawer is attached and given the content layout before any findViewById, since the
		// content views only exist once setContentView runs through the drawer.
		mMenuDrawer = MenuDrawer.attach(this, Type.BEHIND, Position.RIGHT);
		mMenuDrawer.setContentView(R.layout.rss_video_details);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(Menusize);
		mMenuDrawer.setOffsetMenuEnabled(false);

		drawerListView = (PullToRefreshListView) findViewById(R.id.listing);
		list11 = (PullToRefreshListView) findViewById(R.id.listingrss);
		img = (ImageView) findViewById(R.id.imagevideourl);
		img_logo = (ImageView) findViewById(R.id.imageicon);
		videoview = (CustomVideoView) findViewById(R.id.video_View);
		show_all = (FrameLayout) findViewById(R.id.show_all);
		imggeloder = new ImageLoader(con);
		topbar = findViewById(R.id.mytopbar);
		spinner = (Spinner) findViewById(R.id.spinner);

		String app_main_image = base.AppConstant.app_main_image;

		Log.e("app main image", "" + app_main_image);
		mWebView = (WebView) findViewById(R.id.mWebView);

		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		progressBar.setBackgroundColor(Color.TRANSPARENT);
		// show_all must already be found because hasWebView adds a new web view into it and
		// replaces the mWebView just looked up.
		hasWebView();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		innerWebView = (WebView) findViewById(R.id.innerWebView);
		name = (TextView) findViewById(R.id.text);
		// This value is matched against the id attribute of nav_1 elements in the configuration
		// XML.
		pos_listing = getIntent().getStringExtra("list_pos");
		Log.e("pos_int", ">>>>[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]" + pos_listing);
		name.setText("" + AppConstant.Top_title_Inner);
		Log.e("video link", ">>>>" + url_xml);

		// The value "lg" shows a local drawable; any other non-empty value is loaded as a remote
		// image and hides the web view so the image shows in the player area.
		if (app_main_image.equalsIgnoreCase("lg")) {
			img.setImageResource(R.drawable.logout);
		} else if (app_main_image != null && !app_main_image.equalsIgnoreCase("")) {
			img.setScaleType(ScaleType.CENTER_CROP);
			imggeloder.DisplayImage(app_main_image, img);
			mWebView.setVisibility(View.GONE);

		}

		img_logo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Pull to refresh reloads only the current tab's feed, downloading it again through
		// fetchData.
		list11.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				new background1(true).execute();
			}
		});

		// Passing false lets the task reuse AppConstant.xml when it is already set instead of
		// downloading the configuration.
		new background(false).execute();
		list11.setOnItemClickListener(new OnItemClickListener() {
			final ProgressDialog ld = new ProgressDialog(con);

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The list has a pull-to-refresh header row at position 0
				int posss = arg2 - 1;
				// Sensor orientation is allowed once playback is chosen, so rotating the device
				// can switch to full screen.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				list_position = posss;
				if (mWebView == null)
					hasWebView();
				// The row index maps straight into rss, so rss must hold the same rows the adapter
				// is showing.
				String vidOrignal = rss.get(posss).getLink();
				Log.e("Orignal link", "" + vidOrignal);
				if (vidOrignal.contains("vimeo.com")) {
					if (videoview.isPlaying()) {
						videoview.stopPlayback();
						videoview.setVisibility(View.GONE);
					}
					progressBar.setVisibility(View.VISIBLE);
					String[] segments = vidOrignal.split("\\/");
					String vidId = "";
					Log.e("arraylenth", ">>" + segments.length);
					// The video id is the last path segment
					for (int j = 0; j < segments.length; j++) {
						// Only the value from the last pass survives, so vidId ends as "123456" in
						// that example.
						vidId = segments[j];
					}
					String nwURLDynamic = "http://player.vimeo.com/video/" + vidId+ "?player_id=player&autoplay=1&title=0&byline=0&portrait=0&api=1&maxheight=480&maxwidth=800";
					Log.e("Play url", "" + nwURLDynamic);
					// On success the placeholder image is hidden and the extracted stream plays in
					// the video view; on failure only the progress bar is hidden and nothing
					// plays.
					VimeoExtractor extractor = new VimeoExtractor(vidId, con, VimeoQuality.mob, new VimeoCallback() {
						@Override
						public void vimeoURLCallback(String vimeoURL) {
							img.setVisibility(View.GONE);
							videoview.setVisibility(View.VISIBLE);
							Log.e("VIMEO URL", vimeoURL + "PASS");
							PlayVideo(vimeoURL);
						}

						@Override
						public void videoExceptionCallback(VimeoException e) {
							Log.e("VIMEO URL", e.getMessage() + "Fail");
							progressBar.setVisibility(View.GONE);
						}
					});
					extractor.downloadVideoFile();

				} else {
					img.setVisibility(View.GONE);
					mWebView.setVisibility(View.VISIBLE);
					mWebView.getSettings().setJavaScriptEnabled(true);
					mWebView.getSettings().setDomStorageEnabled(true);
					mWebView.getSettings().setPluginState(PluginState.ON);
					// Stored in the static field so that a later task can resolve the same link.
					temp_link = rss.get(posss).getLink();
					mWebView.getSettings().setJavaScriptEnabled(true);
					mWebView.getSettings().setPluginState(PluginState.ON);
					mWebView.setWebChromeClient(new WebChromeClient() {
					});
					Log.e("video url", temp_link);
					String videoId = getYoutubeID(temp_link);
					Log.e("video url", videoId + temp_link);
					getHTML(videoId);
					mWebView.loadUrl("http://www.youtube.com/embed/" + videoId);
				}

			}
		});

		// The list is created after the task is started; onPostExecute runs on the main thread
		// only after onCreate returns, so rss exists before any parser uses it.
		rss = new ArrayList<Rss_Video_HandleXML>();
		new TypeDetermine(con, 1).drawerdata(null, null, mMenuDrawer);
		Log.e("rss_video_details", "rss_video_details");
		// Sizes the placeholder image and player container to 16:9 before the first layout.
		setheightvideo();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Play records the clip length; pause records it again and logs the progress percentage.
		videoview.setPlayPauseListener(new CustomVideoView.PlayPauseListener() {
			  @Override
			  public void onPlay() {
				  System.out.println("Video Play DetailsClass!");
				  setDuration();
			  }

			  @Override
			  public void onPause() {
				  System.out.println("Video Pause DetailsClass!");
				  setDuration();
				  updateUI();
			  }
			 });


	}
	/**
	 * Copies the current clip length from the video view so that updateUI has a divisor.
	 */
	private void setDuration() {
		duration_vv = videoview.getDuration();
		Log.e("Duration", ">>>" +duration_vv);
	}

	/**
	 * Logs playback progress as a whole percent, e.g. position 30000 ms of 120000 ms gives 3000000
	 * / 120000 = 25.
	 */
	private void updateUI() {
		int currentPosition= videoview.getCurrentPosition();

		Log.e("Current Duration", ">>>" + currentPosition);
		Log.e("progress", ">>>" + (currentPosition* 100 / duration_vv));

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
	 * Plays a direct stream url in the video view with a media controller; playback starts once
	 * the player is prepared, and any exception is only printed, leaving the progress bar visible.
	 */
	private void PlayVideo(String vimeoURL) {
		try {
			MediaController mediaController = new MediaController(con);

			Uri videoUrl = Uri.parse(vimeoURL);



			mediaController.setAnchorView(videoview);
			mediaController.setMediaPlayer(videoview);

			videoview.setMediaController(mediaController);

			videoview.setVideoURI(videoUrl);

			videoview.requestFocus();
			// Places the video surface above the window so it is not covered by the other views in
			// the player area.
			videoview.setZOrderOnTop(true);
			videoview.setOnPreparedListener(new OnPreparedListener() {

				@Override
				public void onPrepared(final MediaPlayer mp1) {
					mp1.start();
					mp1.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {
						@Override
						public void onVideoSizeChanged(MediaPlayer mp, int arg1, int arg2) {
							// The first reported video size means frames are ready, so the spinner
							// is hidden here rather than in onPrepared.
							progressBar.setVisibility(View.GONE);
							mp.start();
						}
					});

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Queries the YouTube Data API for the id found in the url, parses the reply as XML and picks
	 * a url from media:content attributes; it falls back to the input url on any exception.
	 * Blocking network call, so it must run off the main thread.
	 */
	public static String getUrlVideoRTSP(String urlYoutube) {
		try {
			Log.e("YOUTUBE URL", urlYoutube);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentBuilder = dbf.newDocumentBuilder();
			String id = extractYoutubeId(urlYoutube);
			URL url = new URL("https://www.googleapis.com/youtube/v3/videos?id=" + id + "&key=" + AppConstant.api_key + "&part=snippet");
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			InputStream inStream = urlConnection.getInputStream();
			Document doc = documentBuilder.parse(inStream);
			Element element = doc.getDocumentElement();
			NodeList list = element.getElementsByTagName("media:content");
			String cursor = urlYoutube;
			// Every media:content carrying yt:format and url moves cursor to its url; format "1"
			// returns at once. E.g. format 2 url A then format 1 url B returns B, format 2 url A
			// alone returns A, no match returns the input url.
			for (int i = 0; i < list.getLength(); i++) {

				Node node = list.item(i);
				if (node != null) {
					NamedNodeMap nodeMap = node.getAttributes();
					HashMap<String, String> maps = new HashMap<String, String>();
					for (int j = 0; j < nodeMap.getLength(); j++) {
						Attr att = (Attr) nodeMap.item(j);
						maps.put(att.getName(), att.getValue());
					}

					if (maps.containsKey("yt:format")) {
						String f = maps.get("yt:format");
						if (maps.containsKey("url")) {
							cursor = maps.get("url");
						}
						if (f.equals("1")) {
							return  cursor;
						}
					}
				}
			}
			return cursor;
		} catch (Exception ex) {
			Log.e("UrlVideoRTSPException", ex.toString());
		}
		return urlYoutube;
	}

	/**
	 * Turns Vimeo RSS item elements into rows appended to rss, taking the thumbnail from the
	 * media:thumbnail inside each media:content.
	 */
	public void fetchVimeoList(NodeList nodelist) {
		for (int i = 0; i < nodelist.getLength(); i++) {
			Log.e(">>>", ">>" + i);

			Element e = (Element) nodelist.item(i);

			title = XMLfunctions.getValue(e, "title");
			Log.e("drwer_title", "title>>" + title);

			link = XMLfunctions.getValue(e, "link");
			Log.e("page_image", "" + link);
			Log.e("Link", link);

			description = XMLfunctions.getValue(e, "description");
			Log.e("pagetype", "" + description);

			pub_date = XMLfunctions.getValue(e, "pubDate");
			Log.e("nav_image_icon", "" + pub_date);

			// When an item has several media:content elements the last one's thumbnail wins; with
			// none, url_image keeps the previous item's value because it is a field.
			group = e.getElementsByTagName("media:content");

			for (int s = 0; s < group.getLength(); s++) {
				Node nodes = group.item(s);
				if (nodes.getNodeType() == Node.ELEMENT_NODE) {
					Element elements = (Element) nodes;
					NodeList thumbnails = elements.getElementsByTagName("media:thumbnail");

					// Each media:content element is expected to contain at least one
					// media:thumbnail, since item(0) is cast and read directly.
					url_image = ((Element) thumbnails.item(0)).getAttribute("url");

					Log.e("NodeName:", thumbnails.item(0).getNodeName());
				}

			}
			rss.add(new Rss_Video_HandleXML(title, link, description, pub_date, url_image));
		}
	}

	/**
	 * Turns YouTube Atom entry elements into rows appended to rss; unlike the Vimeo parser, the
	 * row link is the url attribute of media:content inside media:group, not a link element.
	 */
	public void fetchYoutubeList(NodeList nodelist) {
		for (int i = 0; i < nodelist.getLength(); i++) {

			Element e = (Element) nodelist.item(i);

			title = XMLfunctions.getValue(e, "title");
			description = XMLfunctions.getValue(e, "description");
			pub_date = XMLfunctions.getValue(e, "pubDate");
			group = e.getElementsByTagName("media:group");

			for (int s = 0; s < group.getLength(); s++) {
				Node nodes = group.item(s);
				if (nodes.getNodeType() == Node.ELEMENT_NODE) {
					Element elements = (Element) nodes;
					NodeList thumbnails = elements.getElementsByTagName("media:thumbnail");

					url_image = ((Element) thumbnails.item(0)).getAttribute("url");
					Log.e("NodeName:", thumbnails.item(0).getNodeName());
					NodeList contents = elements.getElementsByTagName("media:content");
					// Taking the link from media:content is what gives the "v/" form that
					// getYoutubeID splits on in the click handler.
					link = ((Element) contents.item(0)).getAttribute("url");
				}

			}
			rss.add(new Rss_Video_HandleXML(title, link, description, pub_date, url_image));

		}
	}

	/**
	 * Reads a YouTube id from a watch url query or an embed path and returns null when neither
	 * form matches. Exceptions are logged and swallowed, so callers only ever see an id or null.
	 */
	protected static String extractYoutubeId(String url) throws MalformedURLException {
		String id = null;
		try {
			String query = new URL(url).getQuery();
			if (query != null) {
				String[] param = query.split("&");
				for (String row : param) {
					String[] param1 = row.split("=");
					if (param1[0].equals("v")) {
						id = param1[1];
					}
				}
			} else {
				// Without a query only embed urls are handled, e.g. ".../embed/abc" gives the last
				// segment "abc".
				if (url.contains("embed")) {
					id = url.substring(url.lastIndexOf("/") + 1);
				}
			}
		} catch (Exception ex) {
			Log.e("Exception", ex.toString());
		}
		return id;
	}

	// Takes the part after "v/" up to any query string
	public static String getYoutubeID(String url) {
		String[] parts = url.split("v/");
		for (int i = 0; i < parts.length; i++) {
			Log.e(url, parts[i]);
		}
		// The id is the text between the first "v/" and the next "v/", if any, before the query is
		// cut off.
		String idAndQuery = parts[1];
		return idAndQuery.split("\\?")[0];
	}

	/**
	 * Parses an XML string into a DOM document and returns null for any failure, including a null
	 * input; callers run the result inside try blocks because a null document fails on first use.
	 */
	public Document getXmlFromString(String xmlAsString) {
		Document doc = null;
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder db = dbFactory.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xmlAsString));
			doc = db.parse(is);
			return doc;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Downloads the feed of the selected tab from AppConstant.totaldata and returns it as one
	 * string, or null on any failure. Called on a background thread by background1.
	 */
	public String fetchData() {
		builder = new StringBuilder();
		URL mUrl;
		reader = null;
		try {
			// A url matching neither word leaves videoType as it was from the previous tab.
			if (AppConstant.totaldata.get(onitem_position).getWeb_url().contains("youtube")) {
				videoType = "youtube";

			} else if (AppConstant.totaldata.get(onitem_position).getWeb_url().contains("vimeo")) {
				videoType = "vimeo";
			}
			mUrl = new URL(AppConstant.totaldata.get(onitem_position).getWeb_url());
			HttpURLConnection con = (HttpURLConnection) mUrl.openConnection();
			con.setRequestMethod("GET");
			con.setDoInput(true);
			con.connect();
			reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String line;
			// Lines are joined without separators, which is harmless for XML markup but joins text
			// split across lines.
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			return builder.toString();

		} catch (Exception exp) {
			exp.printStackTrace();
		}

		return null;

	}

	/**
	 * Gives the placeholder image and the player container a 16:9 height for the full screen width
	 * and buckets the screen height into sizeDevice.
	 */
	@SuppressWarnings("deprecation")
	public void setheightvideo() {
		int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		int h = (screenHeight / 3);
		int inch = getWindowManager().getDefaultDisplay().getHeight();
		int density = getWindowManager().getDefaultDisplay().getHeight();
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		// density holds the screen height in pixels: up to 800 gives 0, 801 to 1024 gives 1, above
		// 1024 gives 2.
		if (density <= 800) {
			sizeDevice = 0;
		} else if (density > 800 && density <= 1024) {
			sizeDevice = 1;
		} else if (density > 1024) {
			sizeDevice = 2;
		}

		Log.e("size device", "" + sizeDevice);
		if (sizeDevice != 1) {
			@SuppressWarnings("unused")
			int s = sizeDevice;
		}
		// 16:9 height for the full screen width
		int myheight = Math.round((screenWidth / 16) * 9);
		// The division is integer math before the multiply, e.g. width 1080 gives 67 * 9 = 603
		// rather than 607.5, and 720 gives 45 * 9 = 405.
		Log.e("size device", ">>>>>>" + myheight);
		img.setMinimumHeight(myheight);
		show_all.setMinimumWidth(screenWidth);
		android.view.ViewGroup.LayoutParams paramss = img.getLayoutParams();
		paramss.height = myheight;
		img.setLayoutParams(paramss);
		// show_all takes the full screen width and the same 16:9 height as the image.
		android.view.ViewGroup.LayoutParams param = show_all.getLayoutParams();
		param.height = myheight;
		show_all.setLayoutParams(param);
		param.width = screenWidth;
		show_all.setLayoutParams(param);
	}

	/**
	 * Returns to portrait and gives the video view, web view and container one third of the screen
	 * height at full width; all three share one LayoutParams object.
	 */
	@SuppressWarnings("deprecation")
	public void setheightvideo1() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int w = getWindowManager().getDefaultDisplay().getWidth();
		list11.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(w);
		android.view.ViewGroup.LayoutParams paramss = videoview.getLayoutParams();
		int h = (w / 3);
		h = getWindowManager().getDefaultDisplay().getHeight();
		// The earlier width-based value is discarded, so a 1920 px tall screen gives a height of
		// 640 px.
		h = (h / 3);
		show_all.setMinimumWidth(w);
		Log.e("w=" + w, "h=" + h);
		paramss.height = h;
		paramss.width = w;
		videoview.setLayoutParams(paramss);
		mWebView.setLayoutParams(paramss);
		show_all.setLayoutParams(paramss);
	}

	/**
	 * Same third-of-height sizing as setheightvideo1 but without changing orientation or list
	 * visibility, and it also sets the placeholder image's height.
	 */
	@SuppressWarnings("deprecation")
	public void setheightvideo1Config() {

		int w = getWindowManager().getDefaultDisplay().getWidth();
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(w);
		android.view.ViewGroup.LayoutParams paramss = videoview.getLayoutParams();
		int h = (w / 3);
		h = getWindowManager().getDefaultDisplay().getHeight();
		h = (h / 3);

		android.view.ViewGroup.LayoutParams myImg = img.getLayoutParams();
		myImg.height = h;

		show_all.setMinimumWidth(w);
		Log.e("w=" + w, "h=" + h);
		paramss.height = h;
		paramss.width = w;
		videoview.setLayoutParams(paramss);
		mWebView.setLayoutParams(paramss);
		show_all.setLayoutParams(paramss);
	}

	/**
	 * Switches to landscape and stretches the video view over the whole display while hiding the
	 * line view.
	 */
	@SuppressWarnings("deprecation")
	public void SetViewfull() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		int h = getWindowManager().getDefaultDisplay().getHeight();
		int w = getWindowManager().getDefaultDisplay().getWidth();
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(w);
		android.view.ViewGroup.LayoutParams paramss = videoview.getLayoutParams();
		paramss.height = h;
		paramss.width = w;
		videoview.setLayoutParams(paramss);
	}

	/**
	 * Full-display sizing like SetViewfull without requesting an orientation, also setting the
	 * placeholder image height to the display height.
	 */
	@SuppressWarnings("deprecation")
	public void SetViewfullConfig() {
		int h = getWindowManager().getDefaultDisplay().getHeight();
		int w = getWindowManager().getDefaultDisplay().getWidth();
		android.view.ViewGroup.LayoutParams myImg = img.getLayoutParams();
		myImg.height = h;
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(w);
		android.view.ViewGroup.LayoutParams paramss = videoview.getLayoutParams();
		paramss.height = h;
		paramss.width = w;
		videoview.setLayoutParams(paramss);
	}

	/**
	 * Returns to portrait and gives the video view one third of the display height at full width,
	 * showing the list again.
	 */
	public void SetViewSmall() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int h = getWindowManager().getDefaultDisplay().getHeight();
		int h1 = (h / 3);
		int w = getWindowManager().getDefaultDisplay().getWidth();
		list11.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumHeight(h1);
		show_all.setMinimumWidth(w);
		android.view.ViewGroup.LayoutParams paramss = videoview.getLayoutParams();
		paramss.height = h1;
		paramss.width = w;
		videoview.setLayoutParams(paramss);
	}

	/**
	 * Sizes the video view to one third of the screen height at full width and sets sizeDevice
	 * with the same height buckets as setheightvideo.
	 */
	@SuppressWarnings("deprecation")
	public void setheightvideoview() {
		int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		int h = (screenHeight / 3);
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		img.setMinimumHeight(h);
		show_all.setMinimumWidth(screenWidth);
		int density = getWindowManager().getDefaultDisplay().getHeight();
		if (density <= 800) {
			sizeDevice = 0;
		} else if (density > 800 && density <= 1024) {
			sizeDevice = 1;
		} else if (density > 1024) {
			sizeDevice = 2;
		}
		android.view.ViewGroup.LayoutParams param = videoview.getLayoutParams();
		param.height = h;
		param.width = screenWidth;
		videoview.setLayoutParams(param);

	}

	/**
	 * Builds iframe markup that embeds the given YouTube id full width with "fs=0" added to the
	 * embed url.
	 */
	public String getHTML(String videoId) {
		StringBuilder html = new StringBuilder();
		html.append("<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; height: 95%;");
		html.append("padding:0px; margin:0px\" id=\"ytplayer\" type=\"text/html\" src=\"http://www.youtube.com/embed/");
		html.append(videoId);
		html.append("?fs=0\" frameborder=\"0\" allowfullscreen autobuffer controls onclick=\"this.play()\">\n");
		html.append("</iframe>\n");
		return html.toString();
	}

	/**
	 * The web view is destroyed after the activity teardown so it releases its page and resources.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView.destroy();
	}

	/**
	 * WebView.onPause exists only from API 11, hence the version check; it pauses the embedded
	 * page while the activity is hidden.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			mWebView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			mWebView.onResume();
	}

	/**
	 * Loads the configuration XML, builds the spinner tabs for the entry chosen by pos_listing,
	 * then starts the first feed load.
	 */
	class background extends AsyncTask<Void, Void, String> {
		private boolean getXml;
		ProgressDialog loading = new ProgressDialog(con);
		/**
		 * Parallel lists: each matching nav_below_player adds one drawer entry and one spinner
		 * row, so spinner positions index both.
		 */
		private ArrayList<HandleDrawer> listvideo_drawer1 = new ArrayList<HandleDrawer>();
		ArrayList<BibleGetter2> headerList = new ArrayList<BibleGetter2>();


		public background(boolean getXml) {
			super();
			this.getXml = getXml;
			Log.e("Constructor\t", pos_listing + "constructed");
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loading.setMessage("\tLoading...");
			loading.setCanceledOnTouchOutside(false);
			loading.show();
		}

		/**
		 * With getXml true a download is forced; otherwise the cached AppConstant.xml is used and
		 * only a missing cache triggers a download.
		 */
		@Override
		protected String doInBackground(Void... arg0) {
			if (getXml)
				return fetchDataXML();
			if (AppConstant.xml != null) {
				return AppConstant.xml;
			} else {
				return fetchDataXML();
			}
		}

		/**
		 * Parses the configuration, fills the tab lists, styles the spinner from response colors
		 * and loads the background image; any exception is printed and the screen stays without
		 * tabs.
		 */
		@Override
			protected void onPostExecute(String result) {
			try{
        	loading.cancel();
				super.onPostExecute(result);
				Element e, temp_ele;
				Document doc = getXmlFromString(result);
				Document doc1 = getXmlFromString(result);
				Element e2 = (Element) doc.getElementsByTagName("response").item(0);
				String status = XMLfunctions.getValue(e2, "status");
				// A response status of "0" skips all setup, leaving only the loading dialog
				// dismissed.
				if (!status.equalsIgnoreCase("0")) {
					Log.e("preExe\t", pos_listing + "preExe");

					NodeList nl2, nl;
					try {
						nl2 = doc.getElementsByTagName("nav_1");
					} catch (Exception e1) {
						nl2 = null;
					}

					temp_ele = (Element) doc.getElementById(pos_listing);
					String Pageimage = XMLfunctions.getValue(temp_ele, "image_splash_url");
					Log.e("Pageimage", "show temp>>>>" + Pageimage);
					// Only the nav_1 whose id attribute equals pos_listing adds entries, one per
					// nav_below_player child.
					for (int s = 0; s < nl2.getLength(); s++) {
						e = (Element) nl2.item(s);
						nl = e.getElementsByTagName("nav_below_player");
						for (int j = 0; j < nl.getLength(); j++) {

							if (e.getAttribute("id").equals(pos_listing)) {
								Element e1 = (Element) nl.item(j);

								String title = XMLfunctions.getValue(e1, "title");
								String page_image = XMLfunctions.getValue(e1, "page_image");
								String page_type = XMLfunctions.getValue(e1, "page_type");
								String nav_image_icon = XMLfunctions.getValue(e1, "nav_image");
								String web_url = XMLfunctions.getValue(e1, "rss_url");
								String external_web_url = XMLfunctions.getValue(e1, "external_url");
								String webview_url = XMLfunctions.getValue(e1, "webview_url");
								// An RSS url takes the place of the webview url
								if (!web_url.equalsIgnoreCase("")) {
									webview_url = web_url;
								}

								HandleDrawer newsData = new HandleDrawer(title, page_type, page_image, nav_image_icon, webview_url, external_web_url);
								listvideo_drawer1.add(newsData);
								// Each spinner row is given the activity's rss list, which
								// initListOrWeb later shows for feed-type tabs.
								headerList.add(new BibleGetter2(page_type, title, webview_url, "", external_web_url, false, rss));

							}

						}
					}
					Element e1 = (Element) doc1.getElementsByTagName("nav_1").item(0);
					Element e3 = (Element) doc.getElementsByTagName("response").item(0);
					// The colors are read as hex text; the background one gets a "#" prefix for
					// Color.parseColor, which throws on anything that is not a color and ends
					// setup through the outer catch.
					String color_sub_nav_menu_bg = XMLfunctions.getValue(e3, "color_sub_nav_menu_bg");// Header Color
					String color_sub_nav_menu_text = XMLfunctions.getValue(e3, "color_sub_nav_menu_text");// Text Color
					String color_sub_nav_menu_separator_top = XMLfunctions.getValue(e3, "color_sub_nav_menu_separator_top");
					String color_sub_nav_menu_separator_bottom = XMLfunctions.getValue(e3, "color_sub_nav_menu_separator_bottom");

					String nav_image = XMLfunctions.getValue(e1, "nav_image");
					String background_image = XMLfunctions.getValue(e1, "image_splash_url");
					// Must be published before the background1 started below, because fetchData
					// indexes AppConstant.totaldata by the selected tab.
					AppConstant.totaldata = listvideo_drawer1;

					MySpinnerAdapter2 myAdapter = new MySpinnerAdapter2(con, R.layout.divider_sub_menu, R.id.text_menu, headerList, Color.parseColor("#"+color_sub_nav_menu_bg), color_sub_nav_menu_text, color_sub_nav_menu_separator_bottom, color_sub_nav_menu_separator_top);
					spinner.setAdapter(myAdapter);
					spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

							// A feed download only happens when the tab changes; at start the
							// spinner reports position 0 while onitem_position is already 0, so
							// the load started at the end of this method is not repeated.
							boolean otherTab = position != onitem_position;
							onitem_position = position;
							initListOrWeb(headerList.get(position));
							if (otherTab)
								new background1(true).execute();

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
							// With nothing selected the first tab is shown again.
							onitem_position = 0;
							initListOrWeb(headerList.get(0));

						}
					});

					img.setScaleType(ScaleType.FIT_XY);
					ImageLoaderNew.getImLoader(con).DisplayImageBackground(Pageimage, img);
					new background1(true).execute();

				}
			}catch (Exception e) {
        	e.printStackTrace();	}
			}
	}

	/**
	 * Resolves temp_link through getUrlVideoRTSP off the main thread, then plays the returned url
	 * in the video view with a controller shown.
	 */
	private class YourAsyncTask extends AsyncTask<Void, String, String> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(rss_video_details.this, "", "Loading Video wait...", true);
		}

		@Override
		protected String doInBackground(Void... arg0) {
			String videoUrl = "";
			try {
				Log.e("URL playing>>>>>", "");
				videoUrl = getUrlVideoRTSP(temp_link);
			} catch (Exception e) {
				Log.e("SoapCallinginException", e.toString());
			}
			return videoUrl;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			videoview.setVideoURI(Uri.parse(result));
			MediaController mediaController = new MediaController(rss_video_details.this);
			videoview.setMediaController(mediaController);
			videoview.requestFocus();
			videoview.start();
			mediaController.show();
		}
	}

	/**
	 * Loads and parses the selected tab's feed into rss and rebinds the list.
	 */
	class background1 extends AsyncTask<Void, Void, String> {
		private boolean getXml;
		ProgressDialog loading = new ProgressDialog(con);

		public background1(boolean getXml) {
			super();
			this.getXml = getXml;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loading.setMessage("\tLoading...");
			loading.setCanceledOnTouchOutside(false);
			// The dialog appears only when no rows exist, so pulling to refresh an existing list
			// shows just the list's own indicator.
			if (rss == null || rss.size() <= 0)
				loading.show();

		}

		/**
		 * true downloads the current tab's feed; false returns the cached configuration XML
		 * instead.
		 */
		@Override
		protected String doInBackground(Void... arg0) {
			if (getXml)
				return fetchData();
			return AppConstant.xml;
		}

		/**
		 * Clears rss and refills it by videoType: YouTube feeds are read as Atom "entry" elements,
		 * Vimeo feeds as RSS "item" elements; any other value leaves rss empty.
		 */
		@Override
		protected void onPostExecute(String result) {
		  try {
			loading.cancel();
			doc = getXmlFromString(result);
			if (rss != null && rss.size() > 0)
				rss.clear();
			if (videoType != null) {
				if (videoType.equalsIgnoreCase("youtube")) {
					NodeList nl = doc.getElementsByTagName("entry");
					fetchYoutubeList(nl);
				} else if (videoType.equalsIgnoreCase("vimeo")) {
					NodeList nl = doc.getElementsByTagName("item");
					Log.e(getClass().getName(), "vimeo" + nl.getLength());
					fetchVimeoList(nl);
					Log.e(getClass().getName(), "vimeo" + nl.getLength());
				}

			}
			Log.e("Rss length", ">>>>>>" + rss.size());
			// A new adapter is created each time and the same list is shared through
			// AppConstant.rss_Data.
			rss_App = new rss_video_details_adapter(con, rss);
			list11.setAdapter(rss_App);
			AppConstant.rss_Data = rss;
			rss_App.notifyDataSetChanged();
		}catch (Exception e) {
		}
			// The refresh indicator stops whether the feed loaded or not.
			list11.onRefreshComplete();

			super.onPostExecute(result);

		}

	}

	/**
	 * Resizes the player for the new orientation: landscape fills the display and hides system
	 * bars, portrait restores the 16:9 layout.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Checks the orientation of the screen
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// The web view, video view and container all take the full display size in landscape.
			int h = getWindowManager().getDefaultDisplay().getHeight();
			int w = getWindowManager().getDefaultDisplay().getWidth();

			show_all.setMinimumWidth(w);

			android.view.ViewGroup.LayoutParams paramss1 = mWebView.getLayoutParams();
			paramss1.height = h;
			paramss1.width = w;
			mWebView.setLayoutParams(paramss1);
			topbar.setVisibility(View.GONE);

			mWebView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

			// Before API 16 full screen is set with a window flag; from API 16 on the decor view's
			// system UI flag is used.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;

				getWindow().getDecorView().setSystemUiVisibility(uiOptions);
			}

			// The casts require the video view's parent to be a FrameLayout and show_all's parent
			// a LinearLayout, otherwise a ClassCastException is thrown.
			LayoutParams param1 = (LayoutParams) videoview.getLayoutParams();
			param1.height = h;
			param1.width = w;
			videoview.setLayoutParams(param1);

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) show_all.getLayoutParams();
			params.height = h;
			params.width = w;
			show_all.setLayoutParams(params);
			// Drawer swipes are turned off in landscape so they do not open the menu over the
			// full-screen player.
			mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Bezel swipes open the drawer again once back in portrait.
			mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_BEZEL);

			mWebView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			topbar.setVisibility(View.VISIBLE);

			// The video view goes back to full width and wrapped height, centered; setheightvideo
			// then restores the 16:9 image and container height.
			FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params1.gravity = Gravity.CENTER;
			videoview.setLayoutParams(params1);

			setheightvideo();
		}
	}

	/**
	 * Creates an HTML5WebView with JavaScript and DOM storage, makes it the player web view and
	 * adds its layout to show_all; each call adds another view to the container.
	 */
	public void hasWebView() {
		HTML5WebView webView = new HTML5WebView(con);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setDomStorageEnabled(true);
		mWebView = webView;
		show_all.addView(webView.getLayout());
	}

	/**
	 * Downloads the configuration XML from AppConstant.xml_url as a single string, returning null
	 * on any failure; runs on the background thread of the background task.
	 */
	private String fetchDataXML() {
		builder = new StringBuilder();
		URL mUrl;
		reader = null;
		try {

			mUrl = new URL(AppConstant.xml_url);
			HttpURLConnection con = (HttpURLConnection) mUrl.openConnection();
			con.setRequestMethod("GET");
			con.setDoInput(true);
			con.connect();
			reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			return builder.toString();

		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * Shows a tab either as a web page or as the feed list, depending on its row type.
	 */
	void initListOrWeb(BibleGetter2 bibleGetter) {
		if (bibleGetter.getRowType().equalsIgnoreCase(TypeDetermine.WEBVIEW)) {
			innerWebView.setVisibility(View.VISIBLE);
			list11.setVisibility(View.GONE);
			innerWebView.clearView();
			innerWebView.setVisibility(View.VISIBLE);
			// An empty or "null" webview url hands the external url to another app through
			// ACTION_VIEW instead of loading it here.
			if (bibleGetter.getRowWebviewUrl().equalsIgnoreCase("") || bibleGetter.getRowWebviewUrl().equalsIgnoreCase("null") || bibleGetter.getRowWebviewUrl().equalsIgnoreCase(null)) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bibleGetter.getRowExternalUrl()));
				con.startActivity(intent);
			} else {
				MyWebViewClient helloWebViewClient = new MyWebViewClient(con);
				innerWebView.setWebViewClient(helloWebViewClient);
				innerWebView.loadUrl(bibleGetter.getRowWebviewUrl());
			}
		} else {
			innerWebView.setVisibility(View.GONE);
			// Feed tabs bind a new adapter over the row's video list and end any pending refresh
			// indicator.
			rss_App = new rss_video_details_adapter(con, bibleGetter.getVideoList());
			list11.onRefreshComplete();
			rss_App.notifyDataSetChanged();
			list11.setAdapter(rss_App);
			list11.setVisibility(View.VISIBLE);
		}
	}
}
