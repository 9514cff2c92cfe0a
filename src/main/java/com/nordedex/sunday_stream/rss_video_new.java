/*
 * Displays a video section: a header player area, a tab spinner, a pull-to-refresh list of videos
 * and a right-side menu drawer. On creation, the background task reads the app configuration XML,
 * using the copy cached in AppConstant.xml or downloading it. It finds the nav_2 entry whose id
 * matches the "list_pos" intent extra and turns that entry's nav_below_player children into
 * spinner tabs, also stored as AppConstant.totaldata. background1 then downloads the selected
 * tab's feed, parses YouTube entries or Vimeo items into the shared rss list and binds it to the
 * list. Tapping a row plays Vimeo links natively through VimeoExtractor and the video view, and
 * other links as a YouTube embed in the web view.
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
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import base.AppConstant;
import base.TypeDetermine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gettersetter.BibleGetter2;
import gettersetter.HandleDrawer;
import gettersetter.Rss_Video_HandleXML;

import java.io.BufferedReader;
import java.io.IOException;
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

public class rss_video_new extends Activity {

	/**
	 * Video list. Its first row is the pull-to-refresh header, so the click handler subtracts one
	 * from adapter positions.
	 */
	PullToRefreshListView list11;
	private PullToRefreshListView drawerListView;
	/**
	 * One list object shared by both feed parsers, the list adapters, every tab's BibleGetter2 and
	 * AppConstant.rss_Data; background1 clears and refills it in place.
	 */
	ArrayList<Rss_Video_HandleXML> rss;
	Context con;
	Document doc;
	/**
	 * Static, so it outlives this instance; holds the last non-Vimeo link tapped, which
	 * YourAsyncTask resolves.
	 */
	static String temp_link="";
	ImageView img_logo, img;
	private String url_xml = "http://www.host.example/app/feed-v2-8.xml";
	/**
	 * Set by fetchData from the selected tab's URL. It is left unchanged when that URL contains
	 * neither "youtube" nor "vimeo", so the previous parser choice carries over.
	 */
	private String videoType;
	private ArrayList<HandleDrawer> listvideo_drawer;

	/**
	 * pos_listing is the "list_pos" intent extra; it selects which nav_2 entry of the
	 * configuration supplies the header image and the tabs.
	 */
	String video_url, position, pos_listing;
	/**
	 * These fields and url_image are overwritten as scratch values for each parsed feed item. They
	 * keep their last value between items when an element lacks the data.
	 */
	private String title = "title";
	private String link = "link";
	private String description = "description";
	private String pub_date = "pubdate";
	private String url_image = "url_image";
	WebView mWebView;
	private NodeList group;
	FrameLayout line;
	private MenuDrawer mMenuDrawer;
	private String urlString = null;
	private XmlPullParserFactory xmlFactoryObject;
	public volatile boolean parsingComplete = true;
	FrameLayout show_all;
	ImageLoader imggeloder;
	View topbar;
	Uri videoUrl;
	/**
	 * Zero-based index into rss of the last tapped row.
	 */
	int list_position;
	String main_image = "";
	/**
	 * Height bucket set by setheightvideo and setheightvideoview: 0 up to 800 px, 1 up to 1024, 2
	 * above.
	 */
	int sizeDevice = 0;
	String drwer_title = "";
	String page_image = "";
	String page_type = "";
	String nav_image_icon = "";
	String guid = "";
	CustomVideoView videoview;
	WebView innerWebView;
	ProgressDialog progress;
	private Spinner spinner;
	private siding_menu_apadter siding_App;
	private HTML5WebView myWebView;
	/**
	 * Selected tab index. It addresses both headerList in background and AppConstant.totaldata in
	 * fetchData, which are filled in the same order.
	 */
	private int onitem_position;
	private String web_url,external_web_url,nav_image_icons;
	TextView name;
	rss_video_details_adapter rss_App;
	String duration;
	ProgressBar progressBar=null;
	private Document doc1;
	private StringBuilder builder;
	private BufferedReader reader;
	
	@SuppressLint("WrongConstant")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// In landscape, Back leaves full screen instead of closing the screen.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// Portrait is requested first to bring the screen upright, then sensor control is
				// restored so later rotations still follow the device.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				// Back only leaves full screen; the screen stays open.
				return true;
			} else {
				// Blanking and stopping the web view before finish() stops the embedded player as
				// the screen closes.
				if (mWebView != null) {
					mWebView.loadUrl("");
					mWebView.stopLoading();
				}
				finish();
			}
		}
		// In portrait the event still reaches the superclass after finish().
		return super.onKeyDown(keyCode, event);
	}


	@SuppressLint({ "NewApi", "WrongConstant" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = this;
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		// The drawer menu covers four fifths of the width: a 1080 px display gives an offset of
		// 216 and a menu of 864 px.
		int mSlideoffsetvalue = width / 5;
		width = width - mSlideoffsetvalue;
		mMenuDrawer = MenuDrawer.attach(rss_video_new.this, MenuDrawer.Type.BEHIND,
				Position.RIGHT);
		mMenuDrawer.setContentView(R.layout.rss_video_details);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(width);
		mMenuDrawer.setOffsetMenuEnabled(false);
		Log.e("Class call", "rss_video_new class");

		drawerListView = (PullToRefreshListView) findViewById(R.id.listing);
		list11 = (PullToRefreshListView) findViewById(R.id.listingrss);
		img = (ImageView) findViewById(R.id.imagevideourl);
		img_logo = (ImageView) findViewById(R.id.imageicon);
		videoview = (CustomVideoView) findViewById(R.id.video_View);

		show_all = (FrameLayout) findViewById(R.id.show_all);
		
		imggeloder = new ImageLoader(con);
		topbar = findViewById(R.id.mytopbar);
	
		spinner = (Spinner) findViewById(R.id.spinner);

		final String app_main_image = AppConstant.app_main_image;
		Log.e("app main image","" + app_main_image);
		// This layout web view is replaced by the HTML5WebView that hasWebView adds to show_all;
		// from then on mWebView refers to that view.
		mWebView = (WebView) findViewById(R.id.mWebView);
		progressBar=(ProgressBar)findViewById(R.id.progressbar);
		progressBar.setBackgroundColor(Color.TRANSPARENT);
		hasWebView();
		Window window = getWindow();
		// Keeps the screen on while this activity is in front, so the display does not sleep
		// during playback.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		innerWebView = (WebView) findViewById(R.id.innerWebView);
     	name = (TextView) findViewById(R.id.text);
		pos_listing = getIntent().getStringExtra("list_pos");
		Log.e("pos_int",">>>>[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[[]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]" + pos_listing);
		name.setText("" + AppConstant.Top_title_Inner);
		Log.e("video link", ">>>>" + url_xml);
		// The value "lg" selects a built-in drawable. Any other non-empty value is a remote image
		// URL, shown in the header in place of the web view.
		if (app_main_image.equalsIgnoreCase("lg")) {
			img.setImageResource(R.drawable.logout);

		}else if(app_main_image!=null&&!app_main_image.equalsIgnoreCase("")){
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			  imggeloder.DisplayImage(app_main_image, img);
			  mWebView.setVisibility(View.GONE);
		 }

		img_logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// Pull-to-refresh downloads the currently selected tab's feed again.
		list11.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {

				new background1(true).execute();
			}
		});
		
		   // Loads the configuration, using the cached copy first. Its completion builds the tabs
		   // and starts the first feed download.
		   new background(false).execute();
		
		list11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			final ProgressDialog ld = new ProgressDialog(con);

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
									long id) {

				// list rows start after the pull-to-refresh header
				int position = pos-1;

				// Allows rotation from now on, so turning the device reaches the full-screen
				// handling in onConfigurationChanged.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

				list_position = position;
				if (mWebView == null) {
					hasWebView();
				}
				
				String link=rss.get(position).getLink();
				Log.e("Orignal link",""+link);
				if (link.contains("vimeo.com")) {
					
					// Native playback in progress is stopped and hidden before the next clip is
					// resolved. The progress bar stays visible until PlayVideo sees the video size
					// or resolution fails.
					if (videoview.isPlaying()) {

						videoview.stopPlayback(); 
						videoview.setVisibility(View.GONE);

					}
					progressBar.setVisibility(View.VISIBLE);
				   
                    String[] arrOfStr = link.split("\\/"); 
                    Log.e("arraylenth",">>"+arrOfStr.length);
                    String res="";
                    for (int i = 0; i <arrOfStr.length; i++) {
           			     res=arrOfStr[i];
				     }
           		    
                        String vimeoUrl="http://player.vimeo.com/video/"+res+"?player_id=player&autoplay=1&title=0&byline=0&portrait=0&api=1";
                        Log.e("Play url",""+vimeoUrl);
                        // VimeoExtractor resolves a mobile-quality stream URL asynchronously. On
                        // success the header image is swapped for the video view and the stream
                        // plays; on failure only the progress bar is hidden.
                        new VimeoExtractor(""+res,con, VimeoQuality.mob, new VimeoCallback() {
							@Override
							public void vimeoURLCallback(String url) {
								img.setVisibility(View.GONE);
								videoview.setVisibility(View.VISIBLE);
								Log.e("VIMEO URL",url+"PASS");
								PlayVideo(url);
							}

							@Override
							public void videoExceptionCallback(VimeoException exception) {

								Log.e("VIMEO URL",exception.getMessage()+"Fail");
								progressBar.setVisibility(View.GONE);
							}

                        }
                        ).downloadVideoFile();

				} else {

					// Other links are treated as YouTube. The id is cut from a ".../v/<id>?..."
					// link and the embed page for it is loaded into the HTML5 web view.
					img.setVisibility(View.GONE);
					mWebView.setVisibility(View.VISIBLE);
					mWebView.getSettings().setJavaScriptEnabled(true);
					mWebView.getSettings().setDomStorageEnabled(true);
					mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
					// Kept in the static field so YourAsyncTask can resolve the same link.
					temp_link = rss.get(position).getLink();
					mWebView.getSettings().setJavaScriptEnabled(true);
					mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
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




		
		// Created after the tasks are started. Their onPostExecute callbacks run on the main
		// thread only after onCreate returns, so the list exists by then.
		rss = new ArrayList<Rss_Video_HandleXML>();
		
		new TypeDetermine(con, 1).drawerdata(null, null, mMenuDrawer);

		// Sizes the header to 16:9 for the portrait width, then locks portrait until a row is
		// tapped.
		setheightvideo();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Each play or pause stores the current duration. Pause also logs the progress percentage,
		// which needs that duration first.
		videoview.setPlayPauseListener(new CustomVideoView.PlayPauseListener() {
			@Override
			public void onPlay() {
				System.out.println("Play!");
				setDuration();
			}

			@Override
			public void onPause() {
				System.out.println("Pause!");
				setDuration();
				updateUI();
			}
		});
		
	}
	/**
	 * Total length in milliseconds from the last setDuration call; it is zero until playback has
	 * been reported.
	 */
	private int duration_vv=0;
	@SuppressLint("NewApi")
	private void setDuration() {
		duration_vv=videoview.getDuration();
		Log.e("Duration",">>>"+duration_vv);
	  
		
		
	}

	/**
	 * Logs progress as a whole percentage. At 30000 ms into a 120000 ms video, 30000*100/120000
	 * gives 25. It relies on setDuration having stored a non-zero duration first.
	 */
	private void updateUI() {

		int d_cal=videoview.getCurrentPosition();
		Log.e("Current Duration",">>>"+d_cal);
		
		Log.e("progress",">>>"+d_cal*100/duration_vv);


	}

	@Override
	protected void onStart()
	{
		super.onStart();

	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
  
	/**
	 * Plays a direct stream URL in the video view with a media controller anchored to it. Z-order
	 * on top keeps the video surface above the web view that shares the header area. Playback
	 * starts once the player is prepared, and the first video-size report hides the progress bar.
	 * Exceptions are only printed.
	 */
	private void PlayVideo(String Videourl) { 
	try {

			MediaController mediaController = new MediaController(con);
			Uri video = Uri.parse(Videourl);
			mediaController.setAnchorView(videoview);
			mediaController.setMediaPlayer(videoview);
			videoview.setMediaController(mediaController);
			videoview.setVideoURI(video);
			videoview.requestFocus(); 
			videoview.setZOrderOnTop(true);
			videoview.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() { 
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
					mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
						@Override
						public void onVideoSizeChanged(MediaPlayer arg0,
								int arg1, int arg2) {
							progressBar.setVisibility(View.GONE);
							arg0.start();
						}
					});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	  /**
	   * Looks up a YouTube link through the YouTube Data API and scans the XML response for
	   * media:content elements with a yt:format attribute. Each such element with a url becomes
	   * the candidate, and the first one with format "1" is returned at once. Otherwise the last
	   * candidate is returned, or the input link when none matched. Any failure also returns the
	   * input link. It does network I/O, so it is called from a background task.
	   */
	  public static String getUrlVideoRTSP(String urlYoutube){
		  try {
			 
			  Log.e("YOUTUBE URL", urlYoutube);
		    DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		    DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		    // The id comes from the v query parameter or from an embed path, as worked out in
		    // extractYoutubeId.
		    String id = extractYoutubeId(urlYoutube);
		    URL url = new URL("https://www.googleapis.com/youtube/v3/videos?id="+id+"&key="+AppConstant.api_key+"&part=snippet");
		     
		    Document doc = docBuilder.parse(url.openConnection().getInputStream());
		    Element el = doc.getDocumentElement();
		    NodeList list = el.getElementsByTagName("media:content");
		    String cursor = urlYoutube;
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
		                if (maps.containsKey("url")) { cursor = maps.get("url"); }
		                if (f.equals("1")){ return cursor; }
		            }
		        }
		    }
		    return cursor;
		  } catch (Exception e) {
		   Log.e("VideoRTSPException", e.toString());
		}
		  return urlYoutube;
		}



	/**
	 * Appends one Rss_Video_HandleXML to rss per RSS item element, taking title, link, description
	 * and pubDate as text. The thumbnail is the url attribute of the first media:thumbnail inside
	 * each media:content. With several media:content elements the last one's thumbnail wins; with
	 * none, url_image still holds the previous item's value.
	 */
	public void fetchVimeoList(NodeList nodes){

		for (int i = 0; i < nodes.getLength(); i++) {
			
			Log.e(">>>",">>"+i);
			Element e = (Element) nodes.item(i);
			title = XMLfunctions.getValue(e, "title");
			
			Log.e("drwer_title",""+"title>>"+title);
			link = XMLfunctions.getValue(e, "link");
			Log.e("page_image",""+link);
			Log.e("Link", link);
			description = XMLfunctions.getValue(e, "description");
			Log.e("pagetype",""+description);
			pub_date = XMLfunctions.getValue(e, "pubDate");
			Log.e("nav_image_icon", ""+pub_date);
			group = e.getElementsByTagName("media:content");
		
		  for (int j = 0; j < group.getLength(); j++) {
		    Node item = group.item(j);
		    if (item.getNodeType() == item.ELEMENT_NODE) {
		    	Element arguments = (Element) item;
		            NodeList nds = arguments.getElementsByTagName("media:thumbnail");
		            // Each media:content is expected to contain a media:thumbnail; only the first
		            // one is read.
		            Element iconUrl = (Element) nds.item(0);
		             url_image = iconUrl.getAttribute("url");
		             Log.e("NodeName:", nds.item(0).getNodeName());
            
		    }}
		   

			

			rss.add(new Rss_Video_HandleXML(title, link, description,
					pub_date, url_image));

		}
  
		
	}
	
	/**
	 * Works like fetchVimeoList for YouTube entry elements, except that the thumbnail and the
	 * video link both come from inside media:group: the first media:thumbnail url and the first
	 * media:content url. An entry without media:group keeps the previous entry's link and
	 * thumbnail.
	 */
	public void fetchYoutubeList(NodeList nodes) {
		  for (int i = 0; i < nodes.getLength(); i++) {
			     Element e = (Element) nodes.item(i);
			     title = XMLfunctions.getValue(e, "title");
			     description = XMLfunctions.getValue(e, "description");
			     pub_date = XMLfunctions.getValue(e, "pubDate");
			     group = e.getElementsByTagName("media:group");
			  
			  for (int j = 0; j < group.getLength(); j++) {
			    Node item = group.item(j);
			    if (item.getNodeType() == item.ELEMENT_NODE) {
			    	Element arguments = (Element) item;
			            NodeList nds = arguments.getElementsByTagName("media:thumbnail");
			            Element iconUrl = (Element) nds.item(0);
                         url_image=iconUrl.getAttribute("url");
			            Log.e("NodeName:", nds.item(0).getNodeName());
			            NodeList n = arguments.getElementsByTagName("media:content");
			            Element c = (Element) n.item(0);
			          link=c.getAttribute("url");
			    }
			  }
			     rss.add(new Rss_Video_HandleXML(title, link, description,pub_date, url_image));
	}}
	protected static String extractYoutubeId(String url) throws MalformedURLException {
	    String query = null;
	    String id=null;
		try {
			query = new URL(url).getQuery();
		    if (query!=null) {
		        // Each name=value pair is split on '='; only the pair named v is kept, and a later
		        // v overrides an earlier one.
		        String[] param = query.split("&");
		        for (String row : param) {
		            String[] param1 = row.split("=");
		            if (param1[0].equals("v")) {
		                id = param1[1];
		               }
		        }
		    }
		    else{
		    	if (url.contains("embed")) {
		    		id= url.substring(url.lastIndexOf("/") + 1);
		    	}
		    
		    }
		} catch (Exception e) {
			Log.e("Exception", e.toString());
		}
		
	    return id;
	}
	public static String getYoutubeID(String url) {
		String[] v = url.split("v/");
		for (int i = 0; i < v.length; i++) {
			Log.e(url, v[i]);
		}
		String[] pram = v[1].split("\\?");
		return pram[0];
	}
	
	
	/**
	 * Parses an XML string into a DOM document. Any failure, including a null input, yields null.
	 * Both task callbacks call it inside a try block, so a null document ends their work there.
	 */
	public Document getXmlFromString(String unparsedData) {
		final DocumentBuilderFactory factory = DocumentBuilderFactory
				.newInstance();
		Document mdocu = null;
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			final InputSource source = new InputSource();
			source.setCharacterStream(new StringReader(unparsedData));
			mdocu = builder.parse(source);
			  
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
		}
		return mdocu;
	}

	
	/**
	 * Downloads the feed of the tab at onitem_position in AppConstant.totaldata and sets videoType
	 * from that URL, checking "youtube" before "vimeo". Lines are joined without line breaks. It
	 * returns null on any failure, including an out-of-range index when there are no tabs. It is
	 * called from background1's doInBackground.
	 */
	public String fetchData() {

		builder = new StringBuilder();
		HttpURLConnection connection = null;
		reader = null;
		try {
			if (AppConstant.totaldata.get(onitem_position).getWeb_url().contains("youtube")) {
				videoType="youtube";
			}else if(AppConstant.totaldata.get(onitem_position).getWeb_url().contains("vimeo")){
				videoType="vimeo";
			}
			URL url = new URL(AppConstant.totaldata.get(onitem_position).getWeb_url());
			connection = (HttpURLConnection) url.openConnection();
		
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.connect();
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			while (true) {
				String line = reader.readLine();
				  if(line == null) 
					return builder.toString();
				     builder.append(line);
			   }
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Sets the header image and the show_all container to the full width and a 16:9 height. The
	 * division happens before the multiply: a width of 1080 gives 1080/16 = 67, times 9 = 603 px
	 * rather than 607.5.
	 */
	public void setheightvideo() {
		Log.e("Before size", "before>>>>>>"
				+ getWindowManager().getDefaultDisplay().getHeight() / 3);
		getWindowManager().getDefaultDisplay().getHeight();
		int w = getWindowManager().getDefaultDisplay().getWidth();
		int h = getWindowManager().getDefaultDisplay().getHeight();
		// For example, a display height of 1920 falls in bucket 2.
		if (h <= 800) {
			sizeDevice = 0;
		} else if (h > 800 && h <= 1024) {
			sizeDevice = 1;
		} else if (h > 1024) {
			sizeDevice = 2;
		}

		Log.e("size device", "" + sizeDevice);
		// 16:9 height for the current width
		float evaluation = (w / 16) * 9;
		int k = Math.round(evaluation);
		Log.e("after size device", "after>>>>>>" + k);
		img.setMinimumHeight(k);
		show_all.setMinimumWidth(w);
		ViewGroup.LayoutParams param = img
				.getLayoutParams();
		param.height = k;
		img.setLayoutParams(param);
		ViewGroup.LayoutParams param1 = show_all
				.getLayoutParams();
		param1.height = k;
		show_all.setLayoutParams(param1);
		// show_all gets the same params object twice; the second call applies the width as well.
		param1.width = w;
		show_all.setLayoutParams(param1);

	
	}

	/**
	 * Returns to the portrait layout with the player at full width and a third of the display
	 * height (1920 gives 640). One LayoutParams object, taken from the video view, is applied to
	 * the video view, mWebView and show_all, so all three share the same size values.
	 */
	public void setheightvideo1() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int w = getWindowManager().getDefaultDisplay().getWidth();
		list11.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(w);
		ViewGroup.LayoutParams param = videoview
				.getLayoutParams();
		int h = getWindowManager().getDefaultDisplay().getHeight() / 3;
		show_all.setMinimumWidth(w);
		Log.e("w=" + w, "h=" + h);
		param.height = h;
		param.width = w;
		videoview.setLayoutParams(param);
		mWebView.setLayoutParams(param);
		show_all.setLayoutParams(param);

	}

	/**
	 * Uses the same sizing as setheightvideo1, but neither requests an orientation nor changes the
	 * list's visibility. It also writes the third-height value into the header image's layout
	 * params.
	 */
	public void setheightvideo1Config() {
		int w = getWindowManager().getDefaultDisplay().getWidth();
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumWidth(w);
		ViewGroup.LayoutParams param = videoview
				.getLayoutParams();
		int h = getWindowManager().getDefaultDisplay().getHeight() / 3;
		ViewGroup.LayoutParams param1 = img
				.getLayoutParams();
		param1.height = h;
		show_all.setMinimumWidth(w);
		Log.e("w=" + w, "h=" + h);
		param.height = h;
		param.width = w;
		videoview.setLayoutParams(param);
		mWebView.setLayoutParams(param);
		show_all.setLayoutParams(param);
	}

	/**
	 * Requests landscape, hides line and stretches the video view to the display's width and
	 * height as read at this moment.
	 */
	public void SetViewfull() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		int h = getWindowManager().getDefaultDisplay().getHeight();
		int w = getWindowManager().getDefaultDisplay().getWidth();
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(w);
		ViewGroup.LayoutParams param = videoview
				.getLayoutParams();

		param.height = h;
		param.width = w;

		videoview.setLayoutParams(param);

	}

	/**
	 * Applies the full-size layout like SetViewfull without requesting an orientation. It also
	 * writes the display height into the header image's layout params.
	 */
	public void SetViewfullConfig() {
		int h = getWindowManager().getDefaultDisplay().getHeight();
		int w = getWindowManager().getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams param2 = img
				.getLayoutParams();

		param2.height = h;
		line.setVisibility(View.GONE);
		show_all.setMinimumWidth(w);
		ViewGroup.LayoutParams param = videoview
				.getLayoutParams();

		param.height = h;
		param.width = w;

		videoview.setLayoutParams(param);

	}

	/**
	 * Requests portrait and sets the video view to full width and a third of the display height.
	 * show_all's minimum height is raised to match, and the list and line are shown again.
	 */
	public void SetViewSmall() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		int h = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int w = getWindowManager().getDefaultDisplay().getWidth();
		list11.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		show_all.setMinimumHeight(h);

		show_all.setMinimumWidth(w);
		ViewGroup.LayoutParams param = videoview
				.getLayoutParams();

		param.height = h;
		param.width = w;
		videoview.setLayoutParams(param);

	}

	/**
	 * Gives the header image a minimum height of a third of the display and sizes the video view
	 * to that height and the full width. It recomputes sizeDevice with the same buckets as
	 * setheightvideo.
	 */
	public void setheightvideoview() {

		int h = getWindowManager().getDefaultDisplay().getHeight() / 3;
		int w = getWindowManager().getDefaultDisplay().getWidth();
		img.setMinimumHeight(h);
		show_all.setMinimumWidth(w);

		int h1 = getWindowManager().getDefaultDisplay().getHeight();
		if (h1 <= 800) {
			sizeDevice = 0;
		} else if (h1 > 800 && h1 <= 1024) {
			sizeDevice = 1;
		} else if (h1 > 1024) {
			sizeDevice = 2;
		}
		ViewGroup.LayoutParams param = videoview
				.getLayoutParams();
		param.height = h;
		param.width = w;
		videoview.setLayoutParams(param);

	}
	
	/**
	 * Builds iframe markup for the YouTube embed of videoId with fs=0, filling the width and 95%
	 * of the height.
	 */
	public String getHTML(String videoId) {
		String html = "<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; height: 95%;padding:0px; margin:0px\" id=\"ytplayer\" type=\"text/html\" src=\"http://www.youtube.com/embed/"
				+ videoId
				+ "?fs=0\" frameborder=\"0\" allowfullscreen autobuffer controls onclick=\"this.play()\">\n"
				+ "</iframe>\n";
		return html;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The web view is destroyed after the superclass call, releasing it together with the
		// activity.
		mWebView.destroy();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the web view with the activity, so embedded playback and scripts stop while the
		// screen is in the background.
		mWebView.onPause();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the web view that onPause paused.
		mWebView.onResume();
	}
	
	
	/**
	 * Downloads the app configuration from AppConstant.xml_url the same way fetchData reads a
	 * feed: lines joined without breaks, null on any failure. It is called only from background's
	 * doInBackground.
	 */
	private String fetchDataXML() {

		builder = new StringBuilder();
		HttpURLConnection connection = null;
		reader = null;
		try {
			URL url = new URL(AppConstant.xml_url);
			connection = (HttpURLConnection) url.openConnection();

			// ======Pass url request type
			connection.setRequestMethod("GET");
			connection.setDoInput(true);

			connection.connect();
			// ==========get data from url
			reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			while (true) {
				String line = reader.readLine();
				if (line == null)
					return builder.toString();

				builder.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	
	/**
	 * Shows the content of one tab. A WEBVIEW tab hides the list and loads its webview URL into
	 * innerWebView. When that URL is empty or the text "null", the tab's external URL is handed to
	 * another app with ACTION_VIEW instead. Any other tab hides innerWebView, binds a new adapter
	 * over the tab's video list (the shared rss list) and ends any refresh indicator.
	 */
	void initListOrWeb(BibleGetter2 bibleGetter) {

		if (bibleGetter.getRowType().equalsIgnoreCase(TypeDetermine.WEBVIEW)) {
			innerWebView.setVisibility(View.VISIBLE);
			list11.setVisibility(View.GONE);
			innerWebView.clearView();
			innerWebView.setVisibility(View.VISIBLE);
			if (bibleGetter.getRowWebviewUrl().equalsIgnoreCase("")
					|| bibleGetter.getRowWebviewUrl().equalsIgnoreCase("null")
					|| bibleGetter.getRowWebviewUrl().equalsIgnoreCase(null)) {
				Intent i = new Intent(android.content.Intent.ACTION_VIEW, 
						Uri.parse(bibleGetter.getRowExternalUrl()));
				con.startActivity(i);
			} else {
				MyWebViewClient webViewClient = new MyWebViewClient(con);
				innerWebView.setWebViewClient(webViewClient);
				innerWebView.loadUrl(bibleGetter.getRowWebviewUrl());
			}
		} else {
			innerWebView.setVisibility(View.GONE);
			   rss_App = new rss_video_details_adapter(con, bibleGetter.getVideoList());
			   list11.onRefreshComplete();
			   rss_App.notifyDataSetChanged();
			   list11.setAdapter(rss_App);
			   list11.setVisibility(View.VISIBLE);

		}

	}

	
	/**
	 * Loads and parses the selected tab's feed into rss and rebinds the list. With getXml true it
	 * downloads through fetchData; with false it reparses the cached AppConstant.xml. It is
	 * started by pull-to-refresh, by a tab change and once after the configuration loads.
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
			loading.setMessage("\tLoading...");
			loading.setCanceledOnTouchOutside(false);
			// The blocking dialog appears only while the list is empty, so refreshing a filled
			// list keeps the list on screen.
			if (rss != null && rss.size() > 0) {

			} else {
				loading.show();
			}
		}

		@SuppressLint("InlinedApi")
		@Override
		protected String doInBackground(Void... arg0) {
			String result = "";
			if (getXml) {
				result = fetchData(); 
				
			} else {
				result = AppConstant.xml;
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				loading.cancel();
				doc = getXmlFromString(result); 
				// rss is cleared in place because the same object is held by every tab's
				// BibleGetter2 and by earlier adapters.
				if (rss != null && rss.size() > 0) {
					rss.clear();
				}

				// YouTube feeds are read from entry elements and Vimeo feeds from item elements.
				// With videoType still null nothing is parsed, and the cleared list is rebound
				// empty.
				if (videoType != null) {
					if (videoType.equalsIgnoreCase("youtube")) {
						NodeList nodes = doc.getElementsByTagName("entry");
						fetchYoutubeList(nodes);	
						
					} else if (videoType.equalsIgnoreCase("vimeo")) {
						NodeList nodes = doc.getElementsByTagName("item");
						Log.e(getClass().getName(), "vimeo"+nodes.getLength());
						fetchVimeoList(nodes);
						Log.e(getClass().getName(), "vimeo"+nodes.getLength());
					}
				}
				Log.e("Rss length", ">>>>>>" + rss.size());
                     	rss_App = new rss_video_details_adapter(con, rss);
				list11.setAdapter(rss_App);
				// Exposes the same list object through AppConstant.rss_Data.
				AppConstant.rss_Data = rss;
				rss_App.notifyDataSetChanged();
			} catch (Exception e) {
				
			}
			// The refresh indicator stops whether the feed loaded or not.
			list11.onRefreshComplete();
			super.onPostExecute(result);
		}
	}

	
	/**
	 * Loads the app configuration and builds the tabs for this section. doInBackground uses the
	 * cached AppConstant.xml unless getXml is true or no copy is cached, in which case it
	 * downloads with fetchDataXML. onPostExecute does the rest on the main thread and ends by
	 * starting background1 for the first tab's feed.
	 */
	class background extends AsyncTask<Void, Void, String> {

		ProgressDialog loading = new ProgressDialog(con);
		private boolean getXml;
		/**
		 * Tab data is built in step: listvideo_drawer1 becomes AppConstant.totaldata for
		 * fetchData, and headerList feeds the spinner, so one index addresses the same tab in
		 * both.
		 */
		private ArrayList<HandleDrawer> listvideo_drawer1 = new ArrayList<HandleDrawer>();
		ArrayList<BibleGetter2> headerList = new ArrayList<BibleGetter2>();

		public background(boolean getXml) {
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

		@SuppressLint("InlinedApi")
		@Override
		protected String doInBackground(Void... arg0) {
			String result = "";
			if (getXml) {
				result = fetchDataXML(); 
			} else {

				if (AppConstant.xml != null) {
					result = AppConstant.xml;
				} else {
					result = fetchDataXML();
		
				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				loading.cancel();
				super.onPostExecute(result);
				Document doc = getXmlFromString(result);
				Document doc1 = getXmlFromString(result);
				NodeList nl = doc.getElementsByTagName("response");
				Element e = (Element) nl.item(0);
				String status = XMLfunctions.getValue(e, "status");
				// A response status of "0" leaves the screen without tabs or a header image.
				if (!status.equalsIgnoreCase("0")) {
					Log.e("preExe\t", pos_listing + "preExe");
					NodeList nl_drwer = null;
					try {
						nl_drwer = doc.getElementsByTagName("nav_2");
					} catch (Exception ne) {
					}

					String pos_id = "", temp_image = "";
					// Only the nav_2 whose id attribute equals pos_listing contributes. Its
					// image_splash_url becomes the header image and each nav_below_player child
					// becomes a tab; for other entries the inner id check fails on every pass.
					for (int k = 0; k < nl_drwer.getLength(); k++) {
						Element e1 = (Element) nl_drwer.item(k);
						Log.e("posdata", "k >>>" + k + "<<<pos>>"
								+ pos_listing);
                        pos_id = e1.getAttribute("id");
						if (pos_id.equalsIgnoreCase(pos_listing)) {
							temp_image = XMLfunctions.getValue(e1,
									"image_splash_url");
							Log.e("Pageimage", "show temp>>>>" + temp_image);
						}

						NodeList nl_sub_drawer = e1
								.getElementsByTagName("nav_below_player");

						for (int m = 0; m < nl_sub_drawer.getLength(); m++) {

							pos_id = e1.getAttribute("id");
							if (pos_id.equals(pos_listing)) {
								Element e2 = (Element) nl_sub_drawer.item(m);

								String sub_drwer_title = XMLfunctions.getValue(
										e2, "title");
								String sub_drwer_page_image = XMLfunctions
										.getValue(e2, "page_image");
								String sub_drwer_page_type = XMLfunctions
										.getValue(e2, "page_type");
								String sub_drwer_nav_image_icon = XMLfunctions
										.getValue(e2, "nav_image");
								String sub_drwer_web_url = XMLfunctions
										.getValue(e2, "rss_url");
								String sub_drwer_externalurl = XMLfunctions
										.getValue(e2, "external_url");
								String sub_drwer_webview_url = XMLfunctions
										.getValue(e2, "webview_url");
								
								// A non-empty rss_url takes the place of the webview URL, so feed
								// tabs carry their feed address in the same slot.
								if(!sub_drwer_web_url.equalsIgnoreCase(""))
									sub_drwer_webview_url=sub_drwer_web_url;
								listvideo_drawer1
										.add(new HandleDrawer(
												sub_drwer_title,
												sub_drwer_page_type,
												sub_drwer_page_image,
												sub_drwer_nav_image_icon, sub_drwer_webview_url,sub_drwer_externalurl));
								 
								// Every tab gets the shared rss list as its video list, so all
								// feed tabs show whichever feed was loaded last.
								headerList.add(new BibleGetter2(sub_drwer_page_type, sub_drwer_title, sub_drwer_webview_url,"",sub_drwer_externalurl,false,rss));
							}
						}
					}
					
					
					Element e_video = (Element) doc1.getElementsByTagName("nav_1").item(0);
					Element ex = (Element) doc.getElementsByTagName("response").item(0);
					String color_sub_nav_menu_bg = XMLfunctions.getValue(ex,
							"color_sub_nav_menu_bg");
					String color_sub_nav_menu_text = XMLfunctions.getValue(ex,
							"color_sub_nav_menu_text");
					String color_sub_nav_menu_separator_top = XMLfunctions
							.getValue(ex, "color_sub_nav_menu_separator_top");
					String color_sub_nav_menu_separator_bottom = XMLfunctions
							.getValue(ex,
									"color_sub_nav_menu_separator_bottom");
					XMLfunctions.getValue(e_video, "nav_image");
					XMLfunctions.getValue(e_video, "image_splash_url");

					
					AppConstant.totaldata = listvideo_drawer1;

					// The background color arrives without a leading '#': "1A2B3C" becomes
					// "#1A2B3C". The text and separator colors are passed on as strings.
					MySpinnerAdapter2 adp = new MySpinnerAdapter2(con,
							R.layout.divider_sub_menu, R.id.text_menu,
							headerList,
							Color.parseColor("#" + color_sub_nav_menu_bg),
							color_sub_nav_menu_text,
							color_sub_nav_menu_separator_bottom,
							color_sub_nav_menu_separator_top);
					
					spinner.setAdapter(adp);

					// The spinner reports its initial selection after layout. For position 0,
					// otherTab is false because onitem_position starts at 0, so only initListOrWeb
					// runs and the feed comes from the background1 started below. Choosing tab 2
					// later sets otherTab, stores 2 and starts a fetch of that tab's feed.
					spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0,
								android.view.View arg1, int arg2, long arg3) {
							boolean otherTab = arg2 != onitem_position;
							onitem_position = arg2;
							initListOrWeb(headerList.get(arg2));
							if (otherTab)
								new background1(true).execute();

						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							// With no selection the first tab is shown, which needs headerList to
							// hold at least one entry.
							onitem_position = 0;
							initListOrWeb(headerList.get(0));

						}
					});
					img.setScaleType(ImageView.ScaleType.FIT_XY);
					// temp_image stays empty when no nav_2 matched pos_listing.
					ImageLoaderNew.getImLoader(con).DisplayImageBackground(temp_image, img);
	                
					// Initial feed download for tab 0, independent of the spinner callback.
					new background1(true).execute();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	
	/**
	 * Resolves temp_link to a playable stream through getUrlVideoRTSP on a worker thread, behind a
	 * modal progress dialog. It then plays the result in the video view with a media controller on
	 * the main thread. Because getUrlVideoRTSP falls back to its input, the video view receives
	 * the original link when the lookup fails.
	 */
	private class YourAsyncTask extends AsyncTask<Void, String, String> { 

	    ProgressDialog progressDialog;

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();

	        progressDialog = ProgressDialog.show(rss_video_new.this, "", "Loading Video wait...", true);

	    }

	    @Override
	    protected String doInBackground(Void... voids) {

	        String url = "";

	        try{
	        	
	        	Log.e("Videourl===>>>>>", url);
	        	url=getUrlVideoRTSP(temp_link);
	        }catch(Exception e){
	            Log.e("Login Exception",e.toString());
	        }


	        return url;
	    }

	    @Override
	    protected void onPostExecute(String result) {
	        super.onPostExecute(result);

	        progressDialog.dismiss();


	        Uri uri=Uri.parse(result);
	        videoview.setVideoURI(uri);
	        MediaController mediacontroller = new MediaController(rss_video_new.this);
	        videoview.setMediaController(mediacontroller);  
	        videoview.requestFocus();
	        videoview.start();
	        mediacontroller.show();
	    } 

	}
	
	
	@SuppressLint("NewApi")
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// In landscape, the web view, video view and show_all take the full display size and the
		// top bar and status bar are hidden. Drawer swipes are disabled so they do not open the
		// menu over the player.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int h = getWindowManager().getDefaultDisplay().getHeight();
			int w = getWindowManager().getDefaultDisplay().getWidth();

			show_all.setMinimumWidth(w);
			ViewGroup.LayoutParams param1 = mWebView
					.getLayoutParams();
			param1.height = h;
			param1.width = w;
			mWebView.setLayoutParams(param1);
			topbar.setVisibility(View.GONE);
			mWebView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			// Before Jelly Bean the window's FLAG_FULLSCREEN hides the status bar; later versions
			// use the decor view's SYSTEM_UI_FLAG_FULLSCREEN.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				View decorView = getWindow().getDecorView();
				int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
				decorView.setSystemUiVisibility(uiOptions);

			}

			// These casts depend on the video view's parent being a FrameLayout and show_all's
			// parent a LinearLayout; another parent type throws ClassCastException.
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoview
					.getLayoutParams();
			lp.height = h;
			lp.width = w;
			videoview.setLayoutParams(lp);
			
			LinearLayout.LayoutParams mWebViewParams = (LinearLayout.LayoutParams) show_all
					.getLayoutParams();
			
			mWebViewParams.height = h;
			mWebViewParams.width = w;
			
			show_all.setLayoutParams(mWebViewParams);
			mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// In portrait, edge swipes open the drawer again and the top bar returns. The video
			// view is centered with wrap-content height before setheightvideo restores the 16:9
			// header size.
			mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_BEZEL);
			mWebView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			topbar.setVisibility(View.VISIBLE);
			 FrameLayout.LayoutParams lp = new
			 FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			 ViewGroup.LayoutParams.WRAP_CONTENT);
			 lp.gravity=Gravity.CENTER;
			 videoview.setLayoutParams(lp);
			 setheightvideo();

		}

	}
	
	
	/**
	 * Creates an HTML5WebView with JavaScript and DOM storage on and zoom controls off, makes it
	 * the current mWebView and adds its layout to show_all. Each call adds another view to
	 * show_all.
	 */
	public void hasWebView() {
		   
		   HTML5WebView webview = new HTML5WebView(con);
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setDomStorageEnabled(true);
		mWebView = webview;
		show_all.addView(webview.getLayout()); 
	}

}
