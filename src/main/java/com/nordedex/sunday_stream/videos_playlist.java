/*
 * Shows a playlist screen: a video player above a pull-to-refresh list, a spinner of tabs that
 * picks the list's contents, and a menu drawer on the right. onCreate wires the views and starts
 * the background task. That task reads the app's XML feed, cached or fetched, builds headerList
 * from the page named by the list_pos extra, and fills the spinner. Picking a tab sets
 * AppConstant.groupPosition and shows either a video list or a web page. Tapping a video sets
 * mVPosition and calls PlayVideo, whose player callbacks report play, pause, stop and periodic
 * playing events to analytics and, when the feed enables it, to a stats URL. Turning the device to
 * landscape enlarges the player to the whole display and hides everything else.
 */
package com.nordedex.sunday_stream;

import adapters.AwesomeAdapter;
import adapters.MySpinnerAdapter;
import adapters.MyWebViewClient;
import adapters.drawer_apadter;
import adapters.listapadter;
import adapters.siding_menu_apadter;

import android.annotation.SuppressLint;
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
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import base.AppConstant;
import base.CallIpAddress;
import base.EventSync;
import base.TypeDetermine;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nordedex.sunday_stream.CustomVideoView.PlayPauseListener;

import gettersetter.BibleGetter;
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
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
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
import org.xmlpull.v1.XmlPullParserFactory;

import utils.ImageLoaderNew;
import utils.XMLfunctions;

/**
 * Holds all screen, feed and playback state as fields shared by the UI callbacks and the inner
 * AsyncTasks; the image tasks read URL fields from doInBackground and the feed task writes many
 * fields from onPostExecute.
 */
public class videos_playlist extends Activity {
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";

	/**
	 * Tabs shown in the spinner, rebuilt on each successful load; the index
	 * AppConstant.groupPosition picks the tab whose video list playback and the event calls read
	 * from.
	 */
	private ArrayList<BibleGetter> headerList = new ArrayList<BibleGetter>();
	private MenuDrawer mMenuDrawer;
	private MenuDrawer right;
	private int mActiveViewId;
	private Bundle savedState;
	private XmlPullParserFactory xmlFactoryObject;
	public volatile boolean parsingComplete = true;
	private BufferedReader reader;
	/**
	 * Read only by getXmlFromUrl; the main load path fetches AppConstant.xml_url instead.
	 */
	private String urlString = "https://video-feed.example/apps/v2-xml-8.xml";
	String xml;
	private StringBuilder builder;
	Document doc;
	Document doc1;

	// XML node keys
	String title = "";
	/**
	 * The fields from title down to video_url_high are scratch values overwritten for each node
	 * parsed by SetAllXmlData and fetchVideoList, so afterwards they hold the last node's values.
	 */
	String image_url = "";
	String date = "";
	String duration = "";
	String video_url = "";
	String video_url_medi = "";
	String video_url_high = "";
	String link_title = "";
	String webview_url = "";
	String external_url = "";
	String nav_icon_url = "";
	String image_logo_url = "";
	/**
	 * Holds whichever loading-image URL matches sizeDevice, not only the 320x480 one;
	 * downloadimage reads it.
	 */
	String image_loading_320x480_url = "";
	String image_loading_480x800_url = "";
	String image_loading_600x1024_url = "";
	String image_loading_720x1280_url = "";
	String image_loading_800x1280_url = "";
	ListView list1, listdrawer;
	FrameLayout line;
	FrameLayout show_all;
	PullToRefreshListView lst;
	ArrayList<HandleXML> listvideo11;
	ArrayList<HandleDrawer> listvideo_drawer;
	listapadter app;
	TextView texxtabt;
	/**
	 * img is the image shown in place of the player when no video is on screen.
	 */
	ImageView imgicon, selection_size, img;
	TextView textvideo, name;
	private TextView about_txt;
	TextView txt1, txt2, txt3;
	Dialog dialog;
	drawer_apadter drwap;
	private HandleXML obj;
	public CustomVideoView videoView;
	Context context;
	View view_action;
	WebView webview;
	ImageView imagemenu;
	public AlertDialog alertDialog;
	private MySpinnerAdapter sap;
	private Spinner spinner;
	private AwesomeAdapter adapter;
	private View[] views;
	private String position;
	String img_title = "";
	ProgressBar progressBar = null;
	Boolean check_view = false;
	/**
	 * Index into listvideo11 read by the quality dialog and its buttons.
	 */
	int list_postiton = 0;
	/**
	 * True while the quality dialog is open, so a rotation can cancel it.
	 */
	private boolean isShown = false;
	siding_menu_apadter siding_App;
	ImageView mFullscreenButton;
	/**
	 * Height bucket set by setheightvideo: 0 for at most 800 px, 1 for 801 to 1024, 2 above; it
	 * picks which loading-image URL is read from the feed.
	 */
	int sizeDevice = 0;
	String drwer_title = "";
	String page_image = "";
	String page_type = "";
	String nav_image_icons = "";
	String web_url = "";
	String external_web_url = "";
	/**
	 * Set when a video was playing at onPause; onResume then shows the progress bar.
	 */
	private boolean showLoad = false;
	// event api sync
	String temp_link="";
	private long duration_vv = 0;
	
	/**
	 * Filled asynchronously by CallIpAddress in onCreate; stats URLs built before it returns carry
	 * an empty viewer_ip.
	 */
	String ipAdd="";
	/**
	 * Analytics category, replaced by ga_eventCategory from the feed.
	 */
	String mEventName ="Videos";
	
	/**
	 * Stats base URL with api_user and api_token appended, built by getEventXmlData;
	 * setEventSyncUrl appends the per-event parameters.
	 */
	String urlEvent="";
	/**
	 * Only the value "1", in any case, turns stats calls on; the default "0" keeps them off until
	 * the feed says otherwise.
	 */
	String urlCallCheck = "0";
	/**
	 * Seconds between playing reports; the timer uses it for both the first delay and the period.
	 */
	long mPlayInterval = 1 ;
	
	/**
	 * Index of the current video inside the selected tab's list; every event lookup reads it.
	 */
	int mVPosition = 0;
	TimerTask task;
	/**
	 * Non-null while the periodic playing reporter runs; the pause, item-click, error and onStop
	 * paths cancel, purge and null it.
	 */
	Timer timer;

	/**
	 * True after a pause, false after play or completion; leaving the screen sends stop when the
	 * video is playing or paused.
	 */
	public boolean mVideoPauseState = false; 
	/**
	 * Set when a list item starts a new video and cleared once that video's first play event is
	 * sent; the error dialog also reads it.
	 */
	public boolean mVideoPlayFirst = false; 
	/**
	 * Duration captured when a new video first reports its size; used as the timestamp of the
	 * completion stop event.
	 */
	long mVideo_duration = 0;
	/**
	 * Back or Home in landscape returns to portrait instead of leaving. In portrait it sends stop
	 * for a playing or paused video, finishes, and still passes the key on to the default
	 * handling.
	 */
	@SuppressLint("WrongConstant")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// Asking for portrait forces the rotation back; switching to sensor straight after
				// lets the device rotate again later.
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				// Back only leaves full screen: the video plays on and the screen stays open.
				return true;
			} else {
				// A paused video counts as in progress, so the stats side also hears stop for it.
				if(videoView!=null && (videoView.isPlaying() || mVideoPauseState)){
					sendFirebaseEvent("stop");
				}
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Builds a TLS context from the default key and trust managers and installs its socket factory
	 * as the default for every HttpsURLConnection created afterwards in the process. A failure
	 * only prints a stack trace and leaves the previous default in place.
	 */
	private static void disableSSLCertificateChecking() {
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			// null trust managers keep the platform's certificate validation
			sc.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}
	/**
	 * background's onPostExecute runs on the main thread only after onCreate returns, so the views
	 * and listeners set after its execute call are ready when it fills them.
	 */
	@SuppressLint("StaticFieldLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		int dWidth = getWindowManager().getDefaultDisplay().getWidth();
		// The drawer takes four fifths of the display width: 1080 px gives 1080 - 216 = 864.
		int menuWidth = dWidth - (dWidth / 5);
		// The drawer wraps the activity, so the content layout is set through it first; only then
		// can findViewById find the views below.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT);
		mMenuDrawer.setContentView(R.layout.playlist_videos);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(menuWidth);
		mMenuDrawer.setOffsetMenuEnabled(false);
			
		// Id of the page element whose nav_below_player entries become the tabs.
		position = getIntent().getStringExtra("list_pos");
		name = (TextView) findViewById(R.id.text);
		name.setText("" + AppConstant.Top_title);

		list1 = (ListView) findViewById(R.id.listing_items);
		lst = (PullToRefreshListView) findViewById(R.id.listingvideo);
		spinner = (Spinner) findViewById(R.id.spinner);
		show_all = (FrameLayout) findViewById(R.id.show_all);
		listvideo11 = new ArrayList<HandleXML>();
		listvideo_drawer = new ArrayList<HandleDrawer>();
		videoView = (CustomVideoView) findViewById(R.id.video_View);
		line = (FrameLayout) findViewById(R.id.topbar);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		img = (ImageView) findViewById(R.id.imagevideourl);
		imgicon =(ImageView) findViewById(R.id.imageicon);
		webview = (WebView) findViewById(R.id.Webview_details);
		imagemenu = (ImageView) findViewById(R.id.imagemenu);
		about_txt = (TextView) findViewById(R.id.about_txt);
		topbar = findViewById(R.id.myTopBar);
		views = new View[] { name, list1, lst, spinner, line, webview, imagemenu, about_txt, topbar, };
		imagemenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mMenuDrawer.toggleMenu();
			}
		});
		// Sizes the image and the player container and sets sizeDevice before any feed parsing
		// reads it.
		setheightvideo();
		// The IP lookup runs in the background; its result lands in ipAdd for the stats URLs.
		new CallIpAddress() {
			protected void onPostExecute(String result) {
			super.onPostExecute(result);
			ipAdd = result;
		};
	}.execute();
		// The first load may use the cached feed in AppConstant.xml; only pull-to-refresh forces a
		// network fetch.
		new background(false).execute();
			
			// The logo icon at the top leaves the screen the same way Back does in portrait,
			// sending stop first for a video in progress.
			imgicon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(videoView!=null && (videoView.isPlaying() || mVideoPauseState)){
						sendFirebaseEvent("stop");
					}
					finish();
				}
			});

		lst.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				 // A refresh always fetches the feed again.
				 new background(true).execute();
			}
		});

		lst.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Reports stop for the old video before mVPosition is replaced below, so the
					// event carries the old video's ids.
					if (videoView.isPlaying()) {
						sendFirebaseEvent("stop");
						videoView.stopPlayback();
					}		

				// Stops the old video's playing reports; a new timer starts once the new video
				// plays.
				if (timer != null) {
					timer.cancel();
					timer.purge();
					timer = null;
				}
				// The clicked row position is one above the video index: row 3 picks video 2 of
				// the selected tab.
				mVPosition = position -1 ;
					img.setVisibility(View.GONE);
					videoView.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.VISIBLE);
					setheightvideo();
					// Plays the medium-quality stream of the tab chosen by
					// AppConstant.groupPosition.
					temp_link = headerList.get(AppConstant.groupPosition).getVideoList().get(position - 1).getVideo_url_medium();
					// Tells PlayVideo's size-change callback to send the first play event and
					// start the timer for this video.
					mVideoPlayFirst = true;
					if (videoView.isPlaying()) {
						videoView.stopPlayback();
						PlayVideo(temp_link);
					} else {
						PlayVideo(temp_link);
					}
				
			}
		});
		// Portrait stays locked until PlayVideo allows the sensor.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Each play through the player sends play and starts the periodic reporter; each pause
		// sends pause with the current position and stops the reporter.
		videoView.setPlayPauseListener(new PlayPauseListener() {
			public void onPlay() {
				setDuration();
				sendFirebaseEvent("play");
				mVideoPauseState = false;
				setRepeatingAsyncTask();
			}
			public void onPause() {
				setDuration();
				Log.e("Pause!", "pause!");
				mVideoPauseState = true;
				getCurrentSecondString();
				sendFirebaseEvent("pause");
				 if(timer != null){
			    	  timer.cancel();
			    	  timer.purge();
			    	  timer = null;
				 }
			}
		});
		// Event Call Dismiss
		if(timer !=null){
			timer.cancel();
			timer.purge();
			timer=null;
		}
		// One dialog reused for every playback error; checking whether it is already showing keeps
		// errors from stacking.
		alertDialog = new AlertDialog.Builder(videos_playlist.this).create();
		
		disableSSLCertificateChecking();
	}
	/**
	 * Reports one player action for the current video, taking label, value and id from the
	 * selected tab's entry at mVPosition. SendEvent sends it to analytics, and when urlCallCheck
	 * is "1" EventSync calls the stats URL with the current position in seconds. Any failure is
	 * caught, such as an index outside the list before the feed loads, and then nothing more is
	 * sent.
	 */
	public void sendFirebaseEvent(String type){
		try{
		String videoName = headerList.get(AppConstant.groupPosition).getVideoList().get(mVPosition).getEventLabel();
		String videoId = headerList.get(AppConstant.groupPosition).getVideoList().get(mVPosition).getVideoId();
		String videoPrice = headerList.get(AppConstant.groupPosition).getVideoList().get(mVPosition).getEventValue();
		Bundle mBundle = new Bundle();
		mBundle.putString("Action", type);
		mBundle.putString("EventLabel", videoName);
		mBundle.putString("EventValue", videoPrice);
		mBundle.putString("VideoId", videoId);
		
		new SendEvent().execute(mEventName,type,videoName,videoPrice);
		
		String url = setEventSyncUrl(type,getCurrentSecondString());
		if(urlCallCheck.equalsIgnoreCase("1")){
			new EventSync() {
				
				protected void onPostExecute(String result) {
				super.onPostExecute(result);
				};
			}.execute(url);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Same as sendFirebaseEvent, except the stats timestamp is the duration captured at start, so
	 * completion reports the full length instead of the player's position.
	 */
	public void sendFirebaseEventComplet(String type){
		try{
		String videoName = headerList.get(AppConstant.groupPosition).getVideoList().get(mVPosition).getEventLabel();
		String videoId = headerList.get(AppConstant.groupPosition).getVideoList().get(mVPosition).getVideoId();
		String videoPrice = headerList.get(AppConstant.groupPosition).getVideoList().get(mVPosition).getEventValue();
		Bundle mBundle = new Bundle();
		mBundle.putString("Action", type);
		mBundle.putString("EventLabel", videoName);
		mBundle.putString("EventValue", videoPrice);
		mBundle.putString("VideoId", videoId);
		
		new SendEvent().execute(mEventName,type,videoName,videoPrice);
		
		String url = setEventSyncUrl(type,getSecondString(mVideo_duration));
		if(urlCallCheck.equalsIgnoreCase("1")){
			new EventSync() {
				protected void onPostExecute(String result) {
				super.onPostExecute(result);
				};
			}.execute(url);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Called on each timer tick. It sends playing with the current position only when stats are on
	 * and the video is actually playing, so a tick after playback stops sends nothing.
	 */
	public void sendPlayingSeverEvent(){
		if(urlCallCheck.equalsIgnoreCase("1")){
			if(videoView.isPlaying()){
			String url = setEventSyncUrl("playing",getCurrentSecondString());
			new EventSync() {
				protected void onPostExecute(String result) {
				super.onPostExecute(result);
				};
			}.execute(url);
		}
		}
	}
	/**
	 * Starts a Timer whose ticks post to a Handler bound to the calling thread, so
	 * sendPlayingSeverEvent runs on the main thread where the video view can be read. The first
	 * tick and the period are both mPlayInterval seconds: an interval of 5 gives reports at 5 s,
	 * 10 s and 15 s.
	 */
	private void setRepeatingAsyncTask() {
		final Handler handler = new Handler();

	    timer = new Timer();

	    task = new TimerTask() {
	        @Override
	        public void run() {

	            handler.post(new Runnable() {
	                public void run() {
	                    try {
	                    	sendPlayingSeverEvent();
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                    }
	                }
	            });
	        }
	    };
	    long delay = mPlayInterval * 1000;
	    long period = mPlayInterval * 1000;
	    timer.scheduleAtFixedRate(task, delay, period);
	}
	private void setDuration(){
		duration_vv = videoView.getDuration();
	}
	private String getCurrentSecondString(){
		 return getSecondString(videoView.getCurrentPosition());
	}
	/**
	 * Reads the stats and analytics settings from the response element. The interval must parse as
	 * a long; otherwise NumberFormatException reaches the caller's catch and the rest of that
	 * setup is skipped. Example: live URL L, user U and token T give urlEvent
	 * L&api_user=U&api_token=T.
	 */
	public void getEventXmlData(Element element){
		String url_live = XMLfunctions.getValue(element, "live_stats_web_services_url");
		mEventName = XMLfunctions.getValue(element,"ga_eventCategory");
		urlCallCheck = XMLfunctions.getValue(element,"live_stats_web_services_active");
		String api_user="&api_user="+XMLfunctions.getValue(element,"live_stats_web_services_api_user");
		String api_token="&api_token="+XMLfunctions.getValue(element,"live_stats_web_services_api_token");
		mPlayInterval = Long.parseLong(XMLfunctions.getValue(element,"live_stats_web_services_playing_interval"));
	
		urlEvent = url_live + api_user + api_token ;
	}
	/**
	 * Appends the per-event parameters for the current video to urlEvent. For play at 12 s the
	 * tail is &location_id=..&video_id=..&viewer_ip=..&viewer_action=play&video_timestamp=12.
	 */
	private String setEventSyncUrl(String event_type,String time){
		String location_id = "&location_id="+headerList.get(AppConstant.groupPosition).getVideoList().get(mVPosition).getLocationId();
		String video_id = "&video_id="+headerList.get(AppConstant.groupPosition).getVideoList().get(mVPosition).getVideoId();
		String viewer_ip = "&viewer_ip="+ipAdd;
		String viewer_action="&viewer_action="+event_type;
		String videoT="&video_timestamp="+time;
		String url_service = location_id + video_id + viewer_ip + viewer_action + videoT;
		return urlEvent + url_service;
	}
	/**
	 * Whole seconds, zero-padded to at least two digits: 5000 ms gives "05", 12345 gives "12" and
	 * 125000 gives "125".
	 */
	private String getSecondString(long mili){
		int seconds = (int) (mili / 1000);
		StringBuffer playTime = new StringBuffer();
		playTime.append(String.format("%02d", seconds));
		return playTime != null?playTime.toString():"80";
	}
	/**
	 * Formats as hh:mm:ss: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 5 seconds, so
	 * "01:02:05".
	 */
	private String getTimeString(long millis) {
		StringBuffer buf = new StringBuffer();
		int hours = (int) (millis / 3600000);
		int minutes = (int) ((millis / 60000) - (hours * 60));
		int seconds = (int) ((millis / 1000) % 60);
		buf.append(String.format("%02d", hours)).append(":").append(String.format("%02d", minutes)).append(":")
				.append(String.format("%02d", seconds));
		return buf.toString();
	}
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	@Override
	protected void onStop() {
		
		super.onStop();
		// Stops the periodic playing reports whenever the screen leaves view.
		if(timer !=null){
			timer.cancel();
			timer.purge();
			timer=null;
		}
	}
	
	
	/**
	 * Clears every entry in the userget preferences; commit writes them synchronously.
	 */
	public void Clear_FirstActivity() {
		SharedPreferences settings = getSharedPreferences("userget", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Shows a borderless quality picker for listvideo11 entry list_postiton. Top-left gravity
	 * makes x and y pixel offsets from the window's top-left, and the dialog sits 10 px below y.
	 * Each button plays that quality's URL and closes the dialog.
	 */
	public void DailogCopyOrDelete(int listposition, int x, int y) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dailogcopyordelete);
		dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView txthigh = (TextView) dialog.findViewById(R.id.highbtn);
		TextView txtmedium = (TextView) dialog.findViewById(R.id.mediumbtn);
		TextView txtlow = (TextView) dialog.findViewById(R.id.lowbtn);

		// A quality whose URL is empty or the text "null" gets no button.
		if (listvideo11.get(list_postiton).getvideourl().equalsIgnoreCase("")
				|| listvideo11.get(list_postiton).getvideourl().equalsIgnoreCase("null")
				|| listvideo11.get(list_postiton).getvideourl().equalsIgnoreCase(null)) {
			txtlow.setVisibility(View.GONE);

		}
		if (listvideo11.get(list_postiton).getVideo_url_medium().equalsIgnoreCase("")
				|| listvideo11.get(list_postiton).getVideo_url_medium().equalsIgnoreCase("null")
				|| listvideo11.get(list_postiton).getVideo_url_medium().equalsIgnoreCase(null)) {
			txtmedium.setVisibility(View.GONE);

		}
		if (listvideo11.get(list_postiton).getVideo_url_high().equalsIgnoreCase("")
				|| listvideo11.get(list_postiton).getVideo_url_high().equalsIgnoreCase("null")
				|| listvideo11.get(list_postiton).getVideo_url_high().equalsIgnoreCase(null)) {
			txthigh.setVisibility(View.GONE);

		}
		txthigh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = listvideo11.get(list_postiton).getVideo_url_high();
				progressBar.setVisibility(View.VISIBLE);
				PlayVideo(url);
				dialog.cancel();
			}
		});
		txtmedium.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = listvideo11.get(list_postiton).getVideo_url_medium();
				progressBar.setVisibility(View.VISIBLE);
				PlayVideo(url);
				dialog.cancel();
			}
		});
		txtlow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = listvideo11.get(list_postiton).getvideourl();
				progressBar.setVisibility(View.VISIBLE);
				PlayVideo(url);
				dialog.cancel();
			}
		});
		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.x = x; // x position
		wmlp.y = y + 10; // y position
		isShown = true;
		dialog.show();

	}

	/**
	 * Blocking download and decode of one image. It returns null for a malformed URL, an I/O error
	 * or data BitmapFactory cannot decode, so it runs off the main thread, as the image tasks do.
	 */
	public Bitmap loadImage(String url) {
		URL imageUrl = null;
		Bitmap bitmap = null;
		try {
			imageUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (imageUrl == null) {
			return bitmap;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Streams path in the video view with a fresh MediaController and attaches the prepare, error
	 * and completion callbacks. It allows sensor orientation, so turning the device switches to
	 * the landscape layout in onConfigurationChanged. Any exception while setting up finishes the
	 * activity.
	 */
	private void PlayVideo(String path) {
		try {
			Log.e("Url video",">>" + path);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			MediaController mediacontroller = new MediaController(this);
			mediacontroller.setAnchorView(videoView);
			Uri video = Uri.parse(path);
			Log.e("Url video","Uri>>" + video);
			videoView.setMediaController(mediacontroller);
			videoView.setVideoURI(video);
			videoView.requestFocus();
			videoView.setBackgroundColor(Color.BLACK);
			// Draws the video surface above the window's other views.
			videoView.setZOrderOnTop(true);
			videoView.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(final MediaPlayer mp) {
					mp.start();
					mp.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {
						@Override
						public void onVideoSizeChanged(MediaPlayer mp1, int width1, int height1) {
							Log.e("as on","as on start play thread");
							mp1.start();
							progressBar.setVisibility(View.GONE);
							// The first size report means frames are arriving. For a video just
							// picked from the list, this reports play, starts the timer and clears
							// the flag, so later size reports send nothing more.
							if(mVideoPlayFirst){
								mVideo_duration = videoView.getDuration();
								sendFirebaseEvent("play");
								setRepeatingAsyncTask();
								mVideoPlayFirst = false;
							}
							
						}
					});

				}
			});
			// Returning true marks the error as handled, so the MediaPlayer does not also call the
			// completion listener.
			videoView.setOnErrorListener( new OnErrorListener() {
				public boolean onError( MediaPlayer mp, int what, int extra ) {
					try{
					if(alertDialog!=null && !alertDialog.isShowing()){
						alertDialog.setCancelable(false);
						alertDialog.setMessage("Can't play this video.");
						alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Ok", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Stops playback and the timer only when the current video had
								// already reported play, which cleared the flag.
								if(!mVideoPlayFirst){
								try{
								if(videoView!=null){
								videoView.stopPlayback();
									if(timer != null){
								    	  timer.cancel();
								    	  timer.purge();
								    	  timer = null;
									}
								}
								}catch(Exception ex){
									
								}	
								}
								dialog.cancel();	
							}
						});
						 alertDialog.show();
					 }
					}catch(Exception e){
						
					}
					return true;
				}
			});
			// On completion: sends stop stamped with the full duration, returns to portrait and
			// swaps the player back for the image.
			videoView.setOnCompletionListener(new OnCompletionListener() {
				@SuppressLint("WrongConstant")
				@Override
				public void onCompletion(MediaPlayer arg0) {
					Log.e("Complet Listener","Video complet listener");
						mVideoPauseState = false;
						sendFirebaseEventComplet("stop");
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						img.setVisibility(View.VISIBLE);
						videoView.setVisibility(View.GONE);
				}
			});
		} catch (Exception e) {
			// progressDialog is static and is dismissed only when something has set it.
			if (videos_playlist.progressDialog != null) {
				videos_playlist.progressDialog.dismiss();
			}
			finish();
		}

	}

	/**
	 * Rebuilds listvideo11 from every nav_4 element and reads the splash, logo and size-matched
	 * loading-image URLs from response. It then starts the three image tasks, fills the drawer and
	 * shows the list. An error inside the try is printed, and the adapter is still set with
	 * whatever items were added.
	 */
	public void SetAllXmlData(String xmlString) {
		listvideo11.clear();
		// Two separate documents are parsed from the same text: the nav items come from one, the
		// response fields from the other.
		doc = getXmlFromString(xmlString);
		doc1 = getXmlFromString(xmlString);
		XMLfunctions.getValue((Element) doc.getElementsByTagName("response").item(0), "status");
		NodeList nList = doc.getElementsByTagName("nav_4");
		try {
			for (int l = 0; l < nList.getLength(); l++) {
				Element el = (Element) nList.item(l);
				title = XMLfunctions.getValue(el, "title");
				date = XMLfunctions.getValue(el, "subtitle");
				image_url = XMLfunctions.getValue(el, "image_url");
				duration = XMLfunctions.getValue(el, "duration");
				video_url = XMLfunctions.getValue(el, "m3u8_url_low_quality");
				video_url_medi = XMLfunctions.getValue(el, "m3u8_url_medium_quality");
				video_url_high = XMLfunctions.getValue(el, "m3u8_url_high_quality");
				listvideo11.add(new HandleXML(title, image_url, date, duration, video_url, video_url_medi,
						video_url_high));
			}
			Element temp = (Element) doc1.getElementsByTagName("response").item(0);
			img_title = XMLfunctions.getValue(temp, "image_splash_url");
			image_logo_url = XMLfunctions.getValue(temp, "image_logo_url");
			// The height bucket picks the loading image: a 1280 px tall display gives sizeDevice 2
			// and the 800x1280 URL.
			if (sizeDevice == 0) {
				image_loading_320x480_url = XMLfunctions.getValue(temp, "image_loading_480x800_url");
			} else if (sizeDevice == 1) {
				image_loading_320x480_url = XMLfunctions.getValue(temp, "image_loading_600x1024_url");
			} else {
				image_loading_320x480_url = XMLfunctions.getValue(temp, "image_loading_800x1280_url");
			}
			// The image tasks read img_title, image_logo_url and image_loading_320x480_url in the
			// background, so these are set first.
			new backgrounddealimage().execute();
			new backgroundlogoimage().execute();
			new backgroundsplashimage().execute();
			new TypeDetermine(context, 1).drawerdata(doc, doc1, mMenuDrawer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		app = new listapadter(context, listvideo11);
		lst.setAdapter(app);
	}

	/**
	 * Downloads the splash image off the main thread, sets it as the background of the image shown
	 * in place of the player and reapplies the 16:9 size; errors while applying it are ignored.
	 */
	class backgrounddealimage extends AsyncTask<Void, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(Void... arg0) {
			return loadImage(img_title);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			try {
				BitmapDrawable ob = new BitmapDrawable(result);
				img.setBackgroundDrawable(ob);
				setheightvideo();
			} catch (Exception e) {
			}
		}
	}
	/**
	 * Downloads the logo into the top icon, which also acts as the exit button; errors while
	 * applying it are ignored.
	 */
	class backgroundlogoimage extends AsyncTask<Void, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(Void... arg0) {
			return loadImage(image_logo_url);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			try {
				BitmapDrawable ob = new BitmapDrawable(result);
				imgicon.setImageBitmap(result);
				setheightvideo();
			} catch (Exception e) {
			}
		}
	}
	/**
	 * Saves the size-matched loading image to external storage through downloadimage; the result
	 * is null on any failure, and onPostExecute does nothing with it.
	 */
	class backgroundsplashimage extends AsyncTask<JSONArray, Void, File> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected File doInBackground(JSONArray... arg) {

			File result = null;
			try {

				result = downloadimage();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(File result) {
			super.onPostExecute(result);
		}
	}
	private static ProgressDialog progressDialog;

	/**
	 * Loads the feed and rebuilds the tabs. isRefresh true always fetches from
	 * AppConstant.xml_url; false reuses AppConstant.xml when it is set. The loading dialog shows
	 * only while there are no tabs yet, so a pull-to-refresh shows just the list's own indicator.
	 */
	class background extends AsyncTask<Void, Void, String> {
		private String color_nav_menu_bg;
		ProgressDialog loading = new ProgressDialog(context);
		private Document doc2;
		private String exRowTitle="";
		private boolean getXml ;
		public background(boolean isRefresh){
			getXml = isRefresh;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loading.setMessage("\tLoading...");
			loading.setCanceledOnTouchOutside(false);
			if(headerList.size()<=0){
			loading.show();
			}
		}

		@Override
		protected String doInBackground(Void... arg0) {
			// A refresh fetches; otherwise the cached feed is used, and only a null cache falls
			// back to fetching. A failed fetch returns null.
			return (getXml)?fetchData():(AppConstant.xml!=null)?AppConstant.xml:fetchData();
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			try{
				loading.cancel();
			// Three documents from the same text: doc and doc1 go to the drawer, and doc2 supplies
			// the page and tab elements.
			doc = getXmlFromString(result);
			doc1 = getXmlFromString(result);
			doc2 = getXmlFromString(result);
			
			Element response = (Element) doc.getElementsByTagName("response").item(0);
			// A status of 0 leaves the current tabs, spinner and lists untouched.
			boolean statuss = !XMLfunctions.getValue(response, "status").equalsIgnoreCase("0");
			if (statuss) {
				if (headerList.size() > 0) {
					headerList.clear();
				}
				try{
				// The page element named by the list_pos extra; each nav_below_player child refers
				// by its id attribute to another element that describes one tab.
				Element pageElement = doc2.getElementById(position);
   			 	NodeList belowPlayerNodes = pageElement.getElementsByTagName("nav_below_player");
   			 for (int l2 = 0; l2 < belowPlayerNodes.getLength(); l2++) {
					Element navRef = (Element) belowPlayerNodes.item(l2);
					String refar = navRef.getAttribute("id");
					Element subPage = doc2.getElementById(refar);
					String page_type = XMLfunctions.getValue(subPage, "page_type");
  	            	String title = XMLfunctions.getValue(subPage, "title");
					String webview_url = XMLfunctions.getValue(subPage, "webview_url");
					String nav_image = XMLfunctions.getValue(subPage,"nav_image");
					String external_Url = XMLfunctions.getValue(subPage, "external_url");
					
					// Web tabs carry a one-item list holding their own fields. Video tabs get the
					// videos found anywhere under the whole page element. Other page types add no
					// tab.
					if (page_type.equalsIgnoreCase(TypeDetermine.WEBVIEW)) {
						List<HandleXML> webList = new ArrayList<HandleXML>();
  	            		webList.add(new HandleXML(page_type, title, nav_image, webview_url, external_Url, "true", ""));
  	            		BibleGetter bible_td = new BibleGetter(page_type, title, webview_url, nav_image, external_Url, true, webList);
  	            		headerList.add(bible_td);
					}else if(page_type.equalsIgnoreCase(TypeDetermine.SUNS_VIDEO_SUB_TYPE)){
						NodeList videoNodes = pageElement.getElementsByTagName("video");
  	            		List<HandleXML> videoList = fetchVideoList(videoNodes, false);
						BibleGetter bible_td = new BibleGetter(page_type, title, webview_url, nav_image, external_Url,false, videoList);
						headerList.add(bible_td);
					}
   			 	 }
				Element temp = (Element) doc1.getElementsByTagName("response").item(0);	
   			 	color_nav_menu_bg = XMLfunctions.getValue(temp, "color_sub_nav_menu_bg");
   			 	String color_nav_menu_text = XMLfunctions.getValue(temp, "color_sub_nav_menu_text");
   			 	String color_menu_horizontal_separator_bg_bottom = XMLfunctions.getValue(temp,"color_sub_nav_menu_separator_bottom");
   			 	String color_menu_horizontal_separator_bg_top = XMLfunctions.getValue(temp, "color_sub_nav_menu_separator_top");
   			 	// Stats settings are read on every successful load, so a refresh can switch them
   			 	// on or off.
   			 	getEventXmlData(temp);
   			 	// The background colour gets a leading # and must then be a colour
   			 	// Color.parseColor accepts; otherwise the catch below skips the rest of this
   			 	// setup.
   			 	sap = new MySpinnerAdapter(context, R.layout.divider_sub_menu, R.id.text_menu, headerList,
						Color.parseColor("#" + color_nav_menu_bg), color_nav_menu_text,
						color_menu_horizontal_separator_bg_bottom, color_menu_horizontal_separator_bg_top);
   			 	// image logo url
   	            image_logo_url = XMLfunctions.getValue(temp, "image_logo_url");

				img_title = XMLfunctions.getValue(temp, "image_splash_url");
				if (sizeDevice == 0) {
						image_loading_320x480_url = XMLfunctions.getValue(temp, "image_loading_480x800_url");
					} else if (sizeDevice == 1) {
						image_loading_320x480_url = XMLfunctions.getValue(temp, "image_loading_600x1024_url");
					} else {
						image_loading_320x480_url = XMLfunctions.getValue(temp, "image_loading_800x1280_url");
					}
   	            new backgroundsplashimage().execute();
   	            img.setScaleType(ImageView.ScaleType.FIT_XY);
				// The image shown in place of the player uses the app-wide main image, not the
				// splash URL read above.
				ImageLoaderNew imageLoader = ImageLoaderNew.getImLoader(context);
				imageLoader.DisplayImageBackground( AppConstant.app_main_image, img);
				setheightvideo();
   	            
				new TypeDetermine(context, 1).drawerdata(doc, doc1, mMenuDrawer);
   				}catch(Exception ex){
   					ex.printStackTrace();
   				}
				spinner.setAdapter(sap);
				// Selecting a tab stores its index in AppConstant.groupPosition, which the list
				// click, the event lookups and the stats URL all read, then shows that tab's
				// videos or web page.
				spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						AppConstant.groupPosition = arg2;
						BibleGetter getter = headerList.get(arg2);
						initListOrWeb(getter);
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						if (headerList.size() > 0) {
							BibleGetter getter = headerList.get(0);
							initListOrWeb(getter);
						}
					}
				});
				app.notifyDataSetChanged();
				sap.notifyDataSetChanged();
				lst.onRefreshComplete();
				
			}
			super.onPostExecute(result);
			}catch(Exception e){
				// A failed reload keeps the tabs shown and stops the refresh indicator.
				lst.onRefreshComplete();
				new TypeDetermine(context, 1).drawerdata(doc, doc1, mMenuDrawer);
			}
		}	
	}

	/**
	 * Writes the image at image_loading_320x480_url to a file named after AppConstant.app_name in
	 * external storage. It deletes any old copy first, so the file holds only the new bytes, and
	 * copies in 1024-byte chunks until read returns no more. Returns null on any failure.
	 */
	public File downloadimage() {
		try {

			File fileb = null;
			File root = Environment.getExternalStorageDirectory();
			fileb = new File(root, AppConstant.app_name + ".png");

			if (fileb.exists()) {
				fileb.delete();
			}

			fileb.createNewFile();
			FileOutputStream fos = new FileOutputStream(fileb);
			URL url = new URL(image_loading_320x480_url);
			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("GET");
			c.setDoInput(true);
			c.connect();
			InputStream is = c.getInputStream();
			byte[] buffer = new byte[1024];
			int len1 = 0;
			while ((len1 = is.read(buffer)) > 0) {
				fos.write(buffer, 0, len1);
			}
			fos.close();
			return fileb;
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}
	}

	/**
	 * Tablets, where AppConstant.istablet is 1, count as online only on Wi-Fi; other devices need
	 * mobile data or Wi-Fi connected.
	 */
	private boolean isNetworkAvailable() {
		if (AppConstant.istablet == 1) {
			ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				Log.d("wifi", conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState().toString());
			} else {
				return false;

			}
		} else {

			ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if ( conMgr.getNetworkInfo(conMgr.TYPE_MOBILE).getState()!= NetworkInfo.State.CONNECTED && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()!= NetworkInfo.State.CONNECTED) {
				return false;
			}
			else {
				Log.d("mobile", conMgr.getNetworkInfo(conMgr.TYPE_MOBILE).getState().toString());
				Log.d("wifi", conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState().toString());
			}
		}
		return true;
	}

	/**
	 * Blocking GET of the feed at AppConstant.xml_url; the lines are joined without line breaks.
	 * Returns null on any failure.
	 */
	public String fetchData() {

		builder = new StringBuilder();
		reader = null;
		try {
			URL url = new URL(AppConstant.xml_url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.connect();
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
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
	 * Reads the feed at urlString. With no network it quietly returns null. When the request
	 * throws, it shows a non-cancelable alert whose OK button finishes the activity, and returns
	 * null.
	 */
	public String getXmlFromUrl() {
		builder = new StringBuilder();
		reader = null;
		try {
			if (!isNetworkAvailable()) {

			} else {
				URL url = new URL(this.urlString);
				URLConnection urlcon = url.openConnection();
				reader = new BufferedReader(new InputStreamReader(urlcon.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				return builder.toString();
			}

		} catch (Exception e) {

			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
			alertBuilder.setMessage("Connection Not Responding").setCancelable(false).setPositiveButton("ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							finish();
						}
					});
			AlertDialog connectionAlert = alertBuilder.create();
			connectionAlert.show();
		}
		return null;
	}

	/**
	 * Parses an XML string into a DOM document; any parser or read error is printed and null is
	 * returned, so callers must expect null.
	 */
	public Document getXmlFromString(String xmlString) {
		Document doc = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {

			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xmlString));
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

	@SuppressLint("NewApi")
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// An open quality dialog is cancelled before the layout changes under it.
		if (isShown) {
			isShown = false;
			dialog.cancel();
		}
		// In landscape the player and its container take the whole display and the other views are
		// hidden. The status bar is hidden by a window flag before Jelly Bean and by a system UI
		// flag from Jelly Bean on. Drawer swipes are turned off so touches reach the video.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				check_view = true;
			int h1 = getWindowManager().getDefaultDisplay().getHeight();
			int w1 = getWindowManager().getDefaultDisplay().getWidth();
			h1 = getWindowManager().getDefaultDisplay().getHeight();
			w1 = getWindowManager().getDefaultDisplay().getWidth();
			int h = h1;
			int w = w1;
			show_all.setMinimumWidth(w1);
			topbar.setVisibility(View.GONE);
			spinner.setVisibility(View.GONE);
			lst.setVisibility(View.GONE);
			webview.setVisibility(View.GONE);
			webview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			// Code for Hide the Status Bar.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				View decorView = getWindow().getDecorView();
				int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
				decorView.setSystemUiVisibility(uiOptions);

			}

			// These casts require the video view to sit in a FrameLayout and the container in a
			// LinearLayout.
			android.widget.FrameLayout.LayoutParams vidP1 = (android.widget.FrameLayout.LayoutParams) videoView
					.getLayoutParams();

			vidP1.height = h;
			vidP1.width = w;
			videoView.setLayoutParams(vidP1);
			android.widget.LinearLayout.LayoutParams vidP2 = (android.widget.LinearLayout.LayoutParams) show_all
					.getLayoutParams();
			vidP2.height = h;
			vidP2.width = w;
			show_all.setLayoutParams(vidP2);
			mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);			
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_BEZEL);
			webview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			topbar.setVisibility(View.VISIBLE);
			spinner.setVisibility(View.VISIBLE);
			lst.setVisibility(View.VISIBLE);
			webview.setVisibility(View.VISIBLE);
			check_view = false;
			FrameLayout.LayoutParams vidP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			vidP.gravity = Gravity.CENTER;
			videoView.setLayoutParams(vidP);
			setheightvideo();
			Log.e("Ori Port", "Ori Port");
		}

	}

	View topbar;

	/**
	 * Sets sizeDevice from the display height, then sizes the image and the player container to
	 * the display width at 16:9.
	 */
	public void setheightvideo() {

		int h1 = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int imgWidth = getWindowManager().getDefaultDisplay().getWidth();
		int deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		int deviceHeight;
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

		if (deviceHeight <= 800) {
			sizeDevice = 0;
		} else if (deviceHeight > 800 && deviceHeight <= 1024) {
			sizeDevice = 1;
		} else if (deviceHeight > 1024) {
			sizeDevice = 2;
		}
		imgWidth = deviceWidth;
		// 16:9 height for the current width
		int imgHeight = Math.round(imgWidth / 16 * 9);
		img.setMinimumHeight(imgHeight);
		show_all.setMinimumWidth(imgWidth);
		ViewGroup.LayoutParams vidP1 = img.getLayoutParams();
		vidP1.height = imgHeight;
		img.setLayoutParams(vidP1);
		ViewGroup.LayoutParams vidP2 = show_all.getLayoutParams();
		vidP2.height = imgHeight;
		show_all.setLayoutParams(vidP2);
		vidP2.width = imgWidth;
		show_all.setLayoutParams(vidP2);
	}

	/**
	 * Locks portrait, shows the list and top bar, and gives the player full width and a third of
	 * the display height: a 1920 px tall display gives 640 px.
	 */
	public void setheightvideo1() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int w1 = getWindowManager().getDefaultDisplay().getWidth();
		lst.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(w1);
		ViewGroup.LayoutParams params = videoView.getLayoutParams();
		int h1 = getWindowManager().getDefaultDisplay().getHeight() / 3;
		show_all.setMinimumWidth(w1);
		params.height = h1;
		params.width = w1;
		videoView.setLayoutParams(params);

	}
	/**
	 * Gives the player full width and a third of the height like setheightvideo1, without locking
	 * orientation or showing the list, and lets the drawer open by a swipe anywhere.
	 */
	public void setheightvideo1Config() {
		int w1 = getWindowManager().getDefaultDisplay().getWidth();
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(w1);
		mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
		ViewGroup.LayoutParams params = videoView.getLayoutParams();
		int h1 = getWindowManager().getDefaultDisplay().getHeight() / 3;
		ViewGroup.LayoutParams vidP1 = img.getLayoutParams();
		vidP1.height = h1;

		show_all.setMinimumWidth(w1);
		params.height = h1;
		params.width = w1;
		videoView.setLayoutParams(params);

	}

	/**
	 * Hides the top bar and stretches the player to the full display size.
	 */
	public void SetViewfull() {
		int h1 = getWindowManager().getDefaultDisplay().getHeight();
		int w1 = getWindowManager().getDefaultDisplay().getWidth();
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(w1);
		ViewGroup.LayoutParams params = videoView.getLayoutParams();
		params.height = h1;
		params.width = w1;
		videoView.setLayoutParams(params);
	}

	/**
	 * Stretches the player to the full display like SetViewfull, and also closes the drawer and
	 * turns off its swipe gestures.
	 */
	public void SetViewfullConfig() {
		int h1 = getWindowManager().getDefaultDisplay().getHeight();
		int w1 = getWindowManager().getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams vidP1 = img.getLayoutParams();
		vidP1.height = h1;
		line.setVisibility(View.GONE);
		mMenuDrawer.closeMenu();
		mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
		show_all.setMinimumWidth(w1);
		ViewGroup.LayoutParams params = videoView.getLayoutParams();
		params.height = h1;
		params.width = w1;
		videoView.setLayoutParams(params);
	}

	/**
	 * Returns to portrait with the player and container at full width and a third of the display
	 * height, with the list and top bar shown.
	 */
	public void SetViewSmall() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int h1 = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int w1 = getWindowManager().getDefaultDisplay().getWidth();
		lst.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumHeight(h1);
		show_all.setMinimumWidth(w1);
		ViewGroup.LayoutParams params = videoView.getLayoutParams();
		params.height = h1;
		params.width = w1;
		videoView.setLayoutParams(params);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Turns each video element into a HandleXML entry with its three stream URLs, its analytics
	 * label and value, and its stats location and video ids; the result keeps node order, which is
	 * the order mVPosition indexes.
	 */
	public List<HandleXML> fetchVideoList(NodeList nList, boolean isLinlk) {
		List<HandleXML> listTemp = new ArrayList<HandleXML>();
		for (int l = 0; l < nList.getLength(); l++) {
			Element el = (Element) nList.item(l);
			title = XMLfunctions.getValue(el, "title");
			date = XMLfunctions.getValue(el, "subtitle");
			image_url = XMLfunctions.getValue(el, "image_url");
			duration = XMLfunctions.getValue(el, "duration");
			video_url = XMLfunctions.getValue(el, "m3u8_url_low_quality");
			video_url_medi = XMLfunctions.getValue(el, "m3u8_url_medium_quality");
			video_url_high = XMLfunctions.getValue(el, "m3u8_url_high_quality");
			String ga_eventLabel = XMLfunctions.getValue(el, "ga_eventLabel");
			String ga_eventValue = XMLfunctions.getValue(el, "ga_eventValue");
			String location_id = XMLfunctions.getValue(el, "live_stats_web_services_location_id");
			String video_id = XMLfunctions.getValue(el, "live_stats_web_services_video_id");
			listTemp.add(new HandleXML(title, image_url, date, duration, video_url,
					video_url_medi, video_url_high, ga_eventLabel, ga_eventValue , location_id , video_id));
		}
		return listTemp;
	}

	/**
	 * Shows the selected tab. A web tab loads its webview_url with JavaScript on, or hands its
	 * external URL to another app when that URL is empty or "null". A video tab gets a new list
	 * adapter, and the refresh indicator is stopped.
	 */
	void initListOrWeb(BibleGetter temGetter) {

		if (temGetter.getRowType().equalsIgnoreCase(TypeDetermine.WEBVIEW)) {
			webview.setVisibility(View.VISIBLE);
			lst.setVisibility(View.GONE);
			webview.clearView();
			webview.setVisibility(View.VISIBLE);
			if (temGetter.getRowWebviewUrl().equalsIgnoreCase("")
					|| temGetter.getRowWebviewUrl().equalsIgnoreCase("null")
					|| temGetter.getRowWebviewUrl().equalsIgnoreCase(null)) {

				Intent n = new Intent(Intent.ACTION_VIEW, Uri.parse(temGetter.getRowExternalUrl()));
				context.startActivity(n);
			} else {
				try {
					webview.getSettings().setJavaScriptEnabled(true);
					webview.setWebViewClient(new MyWebViewClient(context));
					webview.loadUrl(temGetter.getRowWebviewUrl());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			webview.setVisibility(View.GONE);
			app = new listapadter(context, temGetter.getVideoList());
			Log.e(getClass().getName(), temGetter.getVideoList().size() + "size!!!!!!!!!!!!!!!!!!!!!!");
			lst.setAdapter(app);
			app.notifyDataSetChanged();
			lst.setVisibility(View.VISIBLE);
			lst.onRefreshComplete();
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
		// Remembers that a video was playing when the screen was left.
		if (videoView.isPlaying()) {
			showLoad = true;
		}
	}
	@Override
	protected void onDestroy() {
		// Cancels the reporter so no further playing ticks are posted after the activity is
		// destroyed.
		if(timer !=null){
			timer.cancel();
			timer.purge();
		}
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Shows the progress bar on return when a video was playing at pause.
		if (showLoad) {
			progressBar.setVisibility(ProgressBar.VISIBLE);

		}
	}

/**
 * Sends one analytics event; the parameters are category, action, label and value, in that order.
 * The tracker id comes from the app's preferences under AppConstant.google_ana_id and defaults to
 * "0". An empty value sends the event without a value; otherwise the value must parse as a long.
 */
public class SendEvent extends AsyncTask<String, Void, String> {

	@Override
	protected String doInBackground(String... param) {
		String videoCatagory  = param[0] ;
		String Action = param[1];
		String videoName = param[2];
		String videoPrice = param[3];

		SharedPreferences prefs = getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE);
		String s = prefs.getString(AppConstant.google_ana_id, "0");
		Tracker t = GoogleAnalytics.getInstance(context).newTracker(s);

		// Build and send an Event.
		
			if (videoPrice.isEmpty()) {
				t.send(new HitBuilders.EventBuilder().setCategory(videoCatagory)
						.setAction(Action).setLabel(videoName).build());
			} else {
				t.send(new HitBuilders.EventBuilder().setCategory(videoCatagory)
						.setAction(Action).setLabel(videoName)
						.setValue(Long.parseLong(videoPrice)).build());
			}
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		}

}

}
