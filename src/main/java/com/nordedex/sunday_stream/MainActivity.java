/*
 * Builds the app's home screen from an XML configuration fetched over HTTP, from a URL kept in
 * shared preferences. The nested background task downloads and parses that configuration. It fills
 * listing_main, which backs the pull-to-refresh list, and passes the parsed documents to the
 * right-side MenuDrawer. It also stores colours, logo and splash URLs in fields and AppConstant.
 * Follow-up tasks read those fields to load the home background bitmap and download a size-matched
 * loading image. Tapping a row calls launchActivityByType, which picks the next activity from the
 * row's page type. The set* layout methods resize the image and video area between a 16:9 portrait
 * block and full-screen landscape.
 */
package com.nordedex.sunday_stream;

import adapters.drawer_apadter;
import adapters.main_apadter;
import adapters.siding_menu_apadter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import gettersetter.handle_mainactivy;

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
import java.util.List;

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

import utils.ImageLoader;
import utils.ImageLoaderNew;
import utils.XMLfunctions;

public class MainActivity extends Activity  {
	
	private ImageView drawerAppLogo;
	TextView txt1,txt2,txt3;
	Dialog dialog;
	FrameLayout line;
	VideoView videoView;
	String xml;
	GetAllMethods ge_methods;
	Context context;
	PullToRefreshListView lst;
	main_apadter app;
	RelativeLayout show_all;
	drawer_apadter drwap;
	siding_menu_apadter siding_App;
	FrameLayout topbar;
	LinearLayout about_ll,main_layout;
	ArrayList<HandleXML> listvideo11;
	ArrayList<HandleDrawer> listvideo_drawer;
	/**
	 * Rows of the home list, rebuilt from the nav_1 elements on each successful load; a list
	 * position minus one indexes into it.
	 */
	ArrayList<handle_mainactivy> listing_main;
	ImageView mFullscreenButton;
	private TextView about_txt;
	TextView name;
	ImageView imagemenu;
	private MenuDrawer right;
	private MenuDrawer mMenuDrawer;
	/**
	 * Bundle keys; of the two, only STATE_ACTIVE_VIEW_ID is read back, in onCreate.
	 */
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
	private int mActiveViewId;
	String title="";
	String image_url="";
	String date="";
	String duration="";
	String video_url="";
	String video_url_medi="";
	String video_url_high="";
	String drwer_title="";
	private String page_img;
	/**
	 * Scratch values overwritten for each nav_1 element in the parse loop; after the loop they
	 * hold the last element's values, except those later reassigned from the response element.
	 */
	String page_image="",page_type="",nav_image_icon="",image_logo_url="",image_loading_320x480_url="",image_loading_480x800_url="",image_loading_600x1024_url="",image_loading_720x1280_url="",image_loading_800x1280_url="",home_color_background="",home_color_background_bg_color="",color_top_header_background="",web_url="",external_web_url="";
	public volatile boolean parsingComplete = true;
	TextView textvideo,textabout,txtabout;
	WebView webview;
	ImageView img,imgicon,selection_size;
	/**
	 * Both are parsed from the same response; doc drives the list and status check, doc1 the
	 * global response element, and both go to the drawer builder.
	 */
	Document doc,doc1;
	private StringBuilder builder;
	String img_title = "", img_background = "";
	ProgressBar progressBar = null;
	ImageLoader img_loder;
	View view_action;
	/**
	 * True while the screen is in landscape, as set by onConfigurationChanged.
	 */
	Boolean check_view=false;
	int list_postiton=0;
	/**
	 * Screen size bucket set by setheightvideo from display height: 0 up to 800, 1 up to 1024, 2
	 * above; it chooses which loading-image URL the parser keeps.
	 */
	int sizeDevice = 0;
	private BufferedReader reader;
	String rssurl = "";

	/**
	 * Looks only at the single most recent task; if its top activity belongs to another package
	 * the app is treated as backgrounded; an empty task list counts as foreground.
	 */
	public boolean isApplicationSentToBackground(final Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
	    return false;

	}

	@Override
    public void onPause() {
        // When another app is on top, the home screen is launched and this activity finishes
        // instead of staying paused; super.onPause still runs in both cases.
        if (isApplicationSentToBackground(this)){
            Intent startMain = new Intent();
            startMain.setAction(Intent.ACTION_MAIN);
            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            finish();
        }
        super.onPause();
    }
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home both launch the launcher and finish the activity, and returning true
		// consumes the key so the default back handling never runs.
		if((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)){
			Intent startMain = new Intent();
            startMain.setAction(Intent.ACTION_MAIN);
            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            finish();
              return true;
		}
	        return super.onKeyDown(keyCode, event);

	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
			context=this;
	        // On a fresh start the saved id stays at its default 0.
	        if (savedInstanceState != null) {
	            mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
	        }
			// The drawer takes four fifths of the screen width, e.g. 1080 px wide gives padding
			// 216 and a menu width of 864.
			int width = getWindowManager().getDefaultDisplay().getWidth();
			int padding = width / 5;
			int new_width = width - padding;

	        
	        // The drawer sits behind the content and opens from the right; setContentView must
	        // come before the findViewById calls below, since they look up views inside
	        // activity_main.
	        mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND,
	                Position.RIGHT);
	 	    mMenuDrawer.setContentView(R.layout.activity_main);
	 	   mMenuDrawer.setMenuView(R.layout.siding_menu);
	 	   mMenuDrawer.setMenuSize(new_width);
	 	  mMenuDrawer.setOffsetMenuEnabled(false);
	 	   img_loder=new ImageLoader(context);
	 	   listing_main=new ArrayList<handle_mainactivy>();
	 	  main_layout=(LinearLayout) findViewById(R.id.linear_main);
	 	  topbar=(FrameLayout) findViewById(R.id.topbar);
	 	   drawerAppLogo = (ImageView) findViewById(R.id.drawerAppLogo);
	 	   lst = (PullToRefreshListView)findViewById(R.id.list1);
	 	    show_all=(RelativeLayout) findViewById(R.id.show_all);
	 	   listvideo11 = new ArrayList<HandleXML>();
	 	  listvideo_drawer=new ArrayList<HandleDrawer>();
	 	   videoView = (VideoView)findViewById(R.id.video_View);
	 	  line=(FrameLayout) findViewById(R.id.topbar);
	 	 progressBar = (ProgressBar) findViewById(R.id.progressbar);
	 	 img=(ImageView)findViewById(R.id.imagevideourl);
	 	 imgicon=(ImageView)findViewById(R.id.imageicon);
	 	 webview=(WebView)findViewById(R.id.Webview_details);
	 	imagemenu = (ImageView)findViewById(R.id.imagemenu);
	 	name=(TextView) findViewById(R.id.text);
	 	name.setText("Home");

	 	// The configuration download starts only when a network is reported; otherwise a dialog is
	 	// shown and the list stays empty until a pull-to-refresh succeeds.
	 	ge_methods =new GetAllMethods(context);
		boolean result = ge_methods.isNetworkAvailable(context);
		if (result) {
			background bt = new background();
			bt.execute();
		} else {
	 	ge_methods.DailogShow("Please connect working internet connection.", "", context);		
			}
	 	   about_txt=(TextView) findViewById(R.id.about_txt);
	 	 
	 	
	 	   imagemenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mMenuDrawer.toggleMenu();
			}
		});
	 	// Needs img, videoView, show_all and mMenuDrawer assigned above, because it sets their
	 	// layout params directly.
	 	setheightvideo();
	 	 imgicon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				}
			}); 
		 	   
		 	 // The pull-to-refresh header occupies list position 0, so the click handler passes
		 	 // position minus one as the index into listing_main.
		 	 lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						// The pull-to-refresh header takes the first list position
						launchActivityByType(context, position-1);
					}

				});
		 	
		 	 // Each pull starts a new background task; that task's onPostExecute ends the refresh
		 	 // animation.
		 	 lst.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						
						boolean result = ge_methods.isNetworkAvailable(context);
						if (result) {
							background bt = new background();
							bt.execute();
						} else {
					 	ge_methods.DailogShow("Please connect working internet connection.", "No Internet Connection", context);		
					}
					}
				});
		 	 
		 	 SharedPreferences sharedpreferences = getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE);
		 		String google_a = sharedpreferences.getString(AppConstant.google_ana_id, "0");
	
	
	 }
	 
	 
		@Override
		protected void onStart() {
			super.onStart();
			
		}

		@Override
		protected void onStop() {
			
			super.onStop();
		}
	 
	 public void Clear_FirstActivity()
		{
			// Wipes every key in the "userget" preferences file; commit writes synchronously
			// before returning.
			SharedPreferences preferences = getSharedPreferences("userget", Context.MODE_PRIVATE);
		    SharedPreferences.Editor editor = preferences.edit();
		    editor.clear();
	        editor.commit();	       	    
		}

		/**
		 * Performs a blocking download, so it is called only from AsyncTask.doInBackground. A
		 * malformed URL leaves url null, making openConnection throw; that exception, like any
		 * network or decode failure, is caught, and null is returned.
		 */
		public Bitmap loadImage(String imageUrl) {
			URL url = null;
			try {
				url = new URL(imageUrl);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			Bitmap bm = null;
			try {
				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				connection.setDoInput(true);
				connection.connect();
				InputStream input = connection.getInputStream();
				bm = BitmapFactory.decodeStream(input);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bm;
		}

		public void launchActivityByType(Context context, int position) {
			// The title is published to AppConstant before dispatch so the next screen can read it
			// as its header.
			String type = listing_main.get(position).getPage_type();
			AppConstant.Top_title=listing_main.get(position).getTitle();
			AppConstant.Top_title_Inner=listing_main.get(position).getTitle();
			if (type.equalsIgnoreCase(TypeDetermine.WEBVIEW)) {
				// A non-empty webview_url that is not the literal text "null" opens inside the
				// app; otherwise the row's external URL goes to the system ACTION_VIEW handler.
				if (!(listing_main.get(position).getWeb_url().equalsIgnoreCase("")) && !(listing_main.get(position).getWeb_url().equalsIgnoreCase("null"))&& !(listing_main.get(position).getWeb_url().equalsIgnoreCase(null))) {
					
					Intent i = new Intent(context, webview_main.class);
					i.putExtra("list_pos", listing_main.get(position).getWeb_url());
					context.startActivity(i);
				}
				else{
					// An unparsable or unhandled external URL throws here and is only logged, so
					// the tap does nothing.
					try {
						String url_external = listing_main.get(position).getExternal_url();
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url_external)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (type.equalsIgnoreCase(TypeDetermine.NAVIGATION)) {
				// Navigation, video, RSS video and link pages all receive the row id as a string
				// extra under "list_pos".
				Intent i = new Intent(context, home.class);
				i.putExtra("list_pos", String.valueOf(listing_main.get(position).getId()));
				start(context,i);
			} else if (type.equalsIgnoreCase(TypeDetermine.SUNS_VIDEO)) {
				Intent i = new Intent(context, videos_playlist.class);
				i.putExtra("list_pos", String.valueOf(listing_main.get(position).getId()));
				start(context,i);
			}
			
			else if (type.equalsIgnoreCase(TypeDetermine.RSS_AUDIO)) {
				// Unlike the other branches, this one starts from the application context and
				// passes the id under "itemvalue".
				Intent i = new Intent(getApplicationContext(),rss_audio_details.class);
				i.putExtra("itemvalue", String.valueOf(listing_main.get(position).getId()));
				startActivity(i);
			}
			
			else if (type.equalsIgnoreCase(TypeDetermine.RSS_VIDEO)) {
				Intent i = new Intent(context,rss_video_details.class);
				i.putExtra("list_pos", ""+listing_main.get(position).getId());
				start(context,i);
			}
			else if (type.equalsIgnoreCase(TypeDetermine.RSS_BLOG)) {
				// Resets from_navi to 0 before opening the page, marking it as reached from the
				// home list.
				AppConstant.from_navi=0;
				Intent i = new Intent(context,rss_blog.class);
				i.putExtra("positionitem", String.valueOf(position));
				i.putExtra("list_pos", ""+listing_main.get(position).getId());
				start(context,i);
			}
			else if (type.equalsIgnoreCase(TypeDetermine.EXTERNAL_LINKS)) {
				AppConstant.from_navi=0;
				Intent i = new Intent(context,link_page.class);
				i.putExtra("list_pos", String.valueOf(listing_main.get(position).getId()));
				start(context,i);
			} else if (type.equalsIgnoreCase("0")) {
				Intent i = new Intent(context, About_App.class);
				AppConstant.Top_title=AppConstant.aboutus_string;
				start(context,i);
			}
		}

		private void start(Context context, Intent i) {
			context.startActivity(i);

		}
		
		public File downloadimage() { 
		    try { 
		    	// Writes to the external storage root under the app name with a .png suffix,
		    	// deleting any previous copy first. The URL comes from image_loading_320x480_url,
		    	// so the background parse must have set that field. Any failure returns null.
		    	File root = Environment.getExternalStorageDirectory();
		    	File file = new File (root, AppConstant.app_name+".png");
		    	 if (file.exists ()) file.delete (); 
		           file.createNewFile();
		           FileOutputStream fos = new FileOutputStream(file);
		           URL url = new URL(image_loading_320x480_url);
		           HttpURLConnection c = (HttpURLConnection) url.openConnection();
		           c.setRequestMethod("GET");
		           c.setDoInput(true);
		           c.connect();
		           InputStream is = c.getInputStream();
		           byte[] buffer = new byte[1024];
		           int len1 = 0;
		           // Copies in 1 KB chunks until read returns -1 at end of stream.
		           while ((len1 = is.read(buffer)) > 0) {
		        	   fos.write(buffer, 0,len1);
		           }
		           fos.close();
		           return file;
		       } catch (Exception e) { e.printStackTrace(); }
		       return null;
		       } 
		
		//Fetch values from server
		public String fetchData() {
			builder = new StringBuilder();
			reader = null;
			
			try {
				// The configuration URL is read fresh on every fetch and also published to
				// AppConstant.xml_url, which getXmlFromUrl reuses. A missing key yields the text
				// "null", which new URL rejects, so the method returns null.
				SharedPreferences sharedpreferences = getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE);
				AppConstant.xml_url = sharedpreferences.getString(AppConstant.sp_login, "null");
				URL url = new URL(AppConstant.xml_url);
				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				connection.setRequestMethod("GET");
				connection.setDoInput(true);
				connection.connect();
				reader = new BufferedReader(new InputStreamReader(
						connection.getInputStream()));
				String line;
				// readLine strips line terminators, so the returned body is all lines joined with
				// no separators.
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				return builder.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		
		public String getXmlFromUrl() {
			String xml = null;
			builder = new StringBuilder();
			reader = null;
			try {
				// Depends on AppConstant.xml_url having been set, normally by fetchData.
				URL url = new URL(AppConstant.xml_url);
				URLConnection connection = url
						.openConnection();
				reader = new BufferedReader(new InputStreamReader(
						connection.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				xml = builder.toString();
			} catch (Exception e) {
				
				// On any failure, shows a non-cancelable dialog whose OK button finishes the
				// activity; the method still returns null.
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("Connection Not Responding")
						.setCancelable(false)
						.setPositiveButton("ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							
								MainActivity.this.finish();
							}
						});
				builder.create().show();
			}
			return xml;
		}
		
		/**
		 * Parses an in-memory string into a DOM. Parser and I/O exceptions are logged, and
		 * anything else, such as the NullPointerException from a null input, is ignored. Any
		 * failure returns null.
		 */
		public Document getXmlFromString(String xml) {
			Document doc = null;
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				DocumentBuilder db = factory.newDocumentBuilder();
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
			catch (Exception e) {
			}
			return doc;
		}
		
		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			  super.onConfigurationChanged(newConfig);
			  // Cancels the tracked dialog once and clears the flag so it is not cancelled again
			  // on the next rotation.
			  if (isShown) {
					isShown = false;
					dialog.cancel();
				}
					// Landscape makes the image at least the full display size and switches the
					// video to full screen; portrait restores the image to a third of display
					// height, e.g. 1920 px tall gives 640.
					if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
					{
						int height = getWindowManager().getDefaultDisplay().getHeight();
						int width = getWindowManager().getDefaultDisplay().getWidth();
						img.setMinimumHeight(height);
						img.setMinimumWidth(width);
						check_view=true;
						SetViewfullConfig();
						
					}
					
					else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
					{
						int height = getWindowManager().getDefaultDisplay().getHeight()/3;
						int width = getWindowManager().getDefaultDisplay().getWidth();
						img.setMinimumHeight(height);
						img.setMinimumWidth(width);
						check_view=false;
						setheightvideo1Config();
					}   
			   }
		
		public void setheightvideo()
		{
			int height = getWindowManager().getDefaultDisplay().getHeight()/3;
			int display_height=getWindowManager().getDefaultDisplay().getHeight();
			int width = getWindowManager().getDefaultDisplay().getWidth();
			int height_ratio = getWindowManager().getDefaultDisplay().getHeight();
			// Buckets by raw display height in pixels, e.g. 1280 lands in bucket 2.
			if(height_ratio<=800)
			{
				sizeDevice=0;
			}
			else if(height_ratio>800 && height_ratio<=1024)
			{
				sizeDevice=1;
			}
			else if(height_ratio>1024)
			{
				sizeDevice=2;
			}
			if(sizeDevice==1)
			{
				
			}
			else
			{
				
			}

			// 16:9 height for the full width
			int maxheight= width/16;

			// width/16 is integer division before the multiply, e.g. 1080 px wide gives 67 × 9 =
			// 603 rather than 607.5.
			int new_height=Math.round(maxheight*9);
			img.setMinimumHeight(new_height);
			// Re-enables full-screen drawer swiping, which SetViewfullConfig turns off.
			mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
			show_all.setMinimumWidth(width);
			// The same 16:9 height is applied to the header image, the video view and the show_all
			// container, so all three line up.
			ViewGroup.LayoutParams params = img.getLayoutParams();
			params.height = new_height;
			img.setLayoutParams(params);

			ViewGroup.LayoutParams params_videoview = videoView.getLayoutParams();
			params_videoview.height = new_height;
			params_videoview.width = width;
			videoView.setLayoutParams(params_videoview);
			
			ViewGroup.LayoutParams params_showall = show_all.getLayoutParams();
			params_showall.height = new_height;
			show_all.setLayoutParams(params_showall);
			params_showall.width = width;
			show_all.setLayoutParams(params_showall);

		}

		public void setheightvideo1()
		{
			// Requests portrait itself, then gives the video a third of the display height instead
			// of the 16:9 height.
			MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			int width = getWindowManager().getDefaultDisplay().getWidth();
			line.setVisibility(View.VISIBLE);
			show_all.setMinimumWidth(width);
			ViewGroup.LayoutParams params_videoview = videoView.getLayoutParams();
			int height = getWindowManager().getDefaultDisplay().getHeight()/3;
			show_all.setMinimumWidth(width);
			params_videoview.height =height;
			params_videoview.width = width;
			videoView.setLayoutParams(params_videoview);
			
		}
		
		/**
		 * Runs after the system has already rotated to portrait, so it requests no orientation and
		 * just restores the top bar, drawer swiping and 16:9 video height.
		 */
		public void setheightvideo1Config()
		{
			int width = getWindowManager().getDefaultDisplay().getWidth();
			line.setVisibility(View.VISIBLE);
			show_all.setMinimumWidth(width);
			mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
			ViewGroup.LayoutParams params_videoview = videoView.getLayoutParams();
			int height = getWindowManager().getDefaultDisplay().getHeight()/3;
			
			ViewGroup.LayoutParams params_img = img.getLayoutParams();
			params_img.height = height;
			
			show_all.setMinimumWidth(width);

			int maxheight= width/16;

			int new_height=Math.round(maxheight*9);
			params_videoview.height = new_height;
			params_videoview.width = width;
			videoView.setLayoutParams(params_videoview);
		}
		
		

		/**
		 * Requests landscape and sizes the video to the display as measured at this call, before
		 * the rotation completes.
		 */
		public void SetViewfull()
		{
			MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			int height = getWindowManager().getDefaultDisplay().getHeight();
			int width = getWindowManager().getDefaultDisplay().getWidth();
			line.setVisibility(View.GONE);
			show_all.setMinimumWidth(width);
			ViewGroup.LayoutParams params = videoView.getLayoutParams();
			params.height = height;
			params.width = width;
			videoView.setLayoutParams(params);
		}
		
		public void SetViewfullConfig()
		{
			int height = getWindowManager().getDefaultDisplay().getHeight();
			int width = getWindowManager().getDefaultDisplay().getWidth();
			img.getLayoutParams().height = height;
			line.setVisibility(View.GONE);
			// Closing the drawer and disabling touch keeps the menu from being swiped open over
			// full-screen content.
			mMenuDrawer.closeMenu();
			mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
			show_all.setMinimumWidth(width);
			ViewGroup.LayoutParams params = videoView.getLayoutParams();
			params.height = height;
			params.width = width;
			videoView.setLayoutParams(params);
		}
		/**
		 * Consulted with the dialog field on rotation; onConfigurationChanged resets it after
		 * cancelling.
		 */
		private boolean isShown=false;
		public void SetViewSmall()
		{
			// Forces portrait and sizes show_all and the video to a third of the display height.
			MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			int height = getWindowManager().getDefaultDisplay().getHeight()/3;
			int width = getWindowManager().getDefaultDisplay().getWidth();
			line.setVisibility(View.VISIBLE);
			show_all.setMinimumHeight(height);
			show_all.setMinimumWidth(width);
			ViewGroup.LayoutParams params = videoView.getLayoutParams();
			params.height = height;
			params.width = width;
			videoView.setLayoutParams(params);
		}
		/**
		 * Full-width dialog with a transparent window background and the custom dilogall_all
		 * layout; its button only cancels it, and any exception while building it is swallowed.
		 */
		public void DailogShow(String text, String heading, Context context) {
			try {
				final Dialog dialog = new Dialog(context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dilogall_all);
				dialog.getWindow().setGravity(Gravity.CENTER);
				dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				dialog.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent); 

				TextView messageLabel = (TextView) dialog
						.findViewById(R.id.title_lbl);
				messageLabel.setText(text);

				TextView title = (TextView) dialog.findViewById(R.id.title);
				title.setText(heading);

				TextView btnYes = (TextView) dialog.findViewById(R.id.contbtn);
				btnYes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();														
					}
				});
				dialog.show();
			} catch (Exception e) {

			}
		}
		@Override
		public void onBackPressed() {
			super.onBackPressed();
		}
		/**
		 * Downloads the configuration off the main thread with fetchData and rebuilds the list,
		 * drawer, colours and images in onPostExecute.
		 */
		class background extends AsyncTask<Void, Void, String> {
			private String id;

			ProgressDialog loading = new ProgressDialog(context);

			protected void onPreExecute() {
				super.onPreExecute();
				loading.setMessage("\tLoading...");
				loading.setCanceledOnTouchOutside(false);
				// The blocking spinner appears only while the list is empty, so a pull-to-refresh
				// on existing rows shows just the pull header.
				if (listing_main.size() > 0) {

				} else {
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

					// The drawer row list is emptied before parsing; the drawer itself is rebuilt
					// by TypeDetermine.drawerdata below.
					listvideo_drawer.clear();
					// A failed fetch keeps the configuration loaded before.
					if (result != null)
						AppConstant.xml=result;
					// A null result gives null documents, so the getElementsByTagName call throws
					// and control jumps to the catch block.
					doc = getXmlFromString(result);
					
		        	doc1 = getXmlFromString(result);
					String status = XMLfunctions.getValue(
							(Element) doc.getElementsByTagName("response").item(0),
							"status");
					// A status of "0" skips the rebuild and keeps the rows from the last load.
					if (!status.equalsIgnoreCase("0")) {
						
						                      
						String color_slide_menu_separator;    
						if (listing_main.size() > 0) {
							listing_main.clear();
						}
						String color_text_nav = XMLfunctions.getValue(doc.getDocumentElement(), "color_home_nav_menu_text");
						String color_home_nav_menu_separator_top = XMLfunctions.getValue(doc.getDocumentElement(), "color_home_nav_menu_separator_top");
						String color_home_nav_menu_separator_bottom = XMLfunctions.getValue(doc.getDocumentElement(), "color_home_nav_menu_separator_bottom");
						String color_home_nav_menu_bg = "";
						String home_title="";
						// An empty background value becomes "00000000" further down before it
						// reaches the adapter.
						color_home_nav_menu_bg=XMLfunctions.getValuerowbg(doc.getDocumentElement(), "color_home_nav_menu_bg");

						// nav_0 supplies the home title shown in the top bar and the header image
						// URL.
						NodeList nodes_home = doc.getElementsByTagName("nav_0");
						Element nav_home_item = (Element) nodes_home.item(0);
						home_title = XMLfunctions.getValue(nav_home_item, "page_title");
						String color_icon = XMLfunctions.getValue(doc.getDocumentElement(), "color_navigation_icon");
						// Only a value that is non-empty and neither "00000000" nor "null"
						// replaces the navigation icon colour.
						if (!color_icon.equalsIgnoreCase("") && !(color_icon.equalsIgnoreCase("00000000")) && !color_icon.equalsIgnoreCase("null")) {
							 AppConstant.navi_icon = color_icon;
						}
						page_img = XMLfunctions.getValue(nav_home_item, "page_image");
						name.setText(""+home_title);
						
						NodeList nodes = doc.getElementsByTagName("nav_1");
						// Each nav_1 element becomes one list row in document order, so row order
						// on screen follows the XML.
						for (int i = 0; i < nodes.getLength(); i++) {
							Element e = (Element) nodes.item(i);
							id = e.getAttribute("id");
							drwer_title = XMLfunctions.getValue(e,"title");
							page_image = XMLfunctions.getValue(e,"page_image");
							page_type = XMLfunctions.getValue(e,"page_type");
							nav_image_icon = XMLfunctions.getValue(e,"nav_image");
							web_url = XMLfunctions.getValue(e,"webview_url");
							external_web_url = XMLfunctions.getValue(e,"external_url");
							img_title = XMLfunctions.getValue(e,"image_splash_url");
							image_logo_url = XMLfunctions.getValue(e,"image_logo_url");
							rssurl = XMLfunctions.getValue(e,"rss_url");
							// A non-numeric id attribute makes Integer.valueOf throw, which ends
							// the parse in the catch block with the rows added so far.
							listing_main.add(new handle_mainactivy(Integer.valueOf(id),drwer_title,page_type,page_image,
									nav_image_icon,web_url,external_web_url,img_title,image_logo_url,rssurl));
						}
						// Publishes the same list instance, so later clear and add calls on
						// listing_main are visible through AppConstant.maindata.
						AppConstant.maindata=listing_main;
						
						// After the loop, the logo and splash URLs are reset from the global
						// response element, replacing the last row's values.
						Element e1 = (Element) doc1.getElementsByTagName("response").item(0);
						image_logo_url= XMLfunctions.getValue(e1,"image_logo_url");
						img_title=XMLfunctions.getValue(e1,"image_splash_url");
						home_color_background=XMLfunctions.getValue(e1,"color_home_background_image_url");
						home_color_background_bg_color=XMLfunctions.getValue(e1,"color_home_background");
						color_top_header_background=XMLfunctions.getValue(e1,"color_top_header_background");
						color_slide_menu_separator = XMLfunctions.getValue( e1, "color_slide_menu_separator");
						
						// Picks the loading image for the size bucket: 0 uses the 480x800 URL, 1
						// the 600x1024 URL, and anything else the 800x1280 URL, always stored in
						// image_loading_320x480_url for downloadimage.
						if (sizeDevice == 0) {
							 image_loading_320x480_url= XMLfunctions.getValue(e1,"image_loading_480x800_url");
						} else if (sizeDevice == 1) {
							 image_loading_320x480_url= XMLfunctions.getValue(e1,"image_loading_600x1024_url");
						} else {
							 image_loading_320x480_url= XMLfunctions.getValue(e1,"image_loading_800x1280_url");
						}
						
						if(color_home_nav_menu_bg.equalsIgnoreCase("")) {
							color_home_nav_menu_bg="00000000";
						}
						app = new main_apadter(context, listing_main,"",color_text_nav,color_home_nav_menu_separator_top,color_home_nav_menu_separator_bottom,color_home_nav_menu_bg);
						lst.setAdapter(app);
						
						AppConstant.app_main_image=img_title;
						AppConstant.app_logo=image_logo_url;
						// Builds the side menu from both documents after the list adapter is set.
						TypeDetermine con=new TypeDetermine(context,0);
						con.drawerdata(doc, doc1, mMenuDrawer);
						
						// A usable background image URL is fetched asynchronously; otherwise the
						// plain colour is applied. An invalid colour string throws from
						// Color.parseColor and lands in the catch block.
						if (!home_color_background.equalsIgnoreCase("00000000") && !home_color_background.equalsIgnoreCase("null") && !home_color_background.equalsIgnoreCase(null) && !home_color_background.equalsIgnoreCase("")){
							new home_background().execute();
						}
						else {
							main_layout.setBackgroundColor(Color.parseColor("#"+home_color_background_bg_color));
							
						}
						
						img.setScaleType(ImageView.ScaleType.FIT_XY);
						
						ImageLoaderNew imgn= ImageLoaderNew.getImLoader(context);
						// Same validity test as the other URLs: not empty, not "null" and not
						// "00000000".
						if (!page_img.equalsIgnoreCase("00000000") && !page_img.equalsIgnoreCase("null") && !page_img.equalsIgnoreCase(null) && !page_img.equalsIgnoreCase("")) {
							imgn.DisplayImageBackground(page_img, img);
						}
						
						// The splash download runs only when a URL exists for the chosen size
						// bucket.
						if (!image_loading_320x480_url.equalsIgnoreCase("00000000") && !image_loading_320x480_url.equalsIgnoreCase("null") && !image_loading_320x480_url.equalsIgnoreCase(null) && !image_loading_320x480_url.equalsIgnoreCase("")) {
							new backgroundsplashimage().execute();
						}
						

					} 
					// Runs on both the rebuilt and the status "0" path, so it relies on app having
					// been created by an earlier successful load.
					app.notifyDataSetChanged();
					lst.onRefreshComplete();
					 
					super.onPostExecute(result);
				} catch (Exception ex) {
					lst.onRefreshComplete();
					TypeDetermine con=new TypeDetermine(context,0);
					con.drawerdata(doc, doc1, mMenuDrawer);
				}
			}

		}

		/**
		 * Downloads the home background image named in home_color_background; if the download
		 * returns null it falls back to the configured background colour.
		 */
		class home_background extends AsyncTask<Void, Void, Bitmap> {
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Bitmap doInBackground(Void... params) {
				return loadImage(home_color_background);
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				super.onPostExecute(result);
				
				try {
					if (result != null) {
						
						BitmapDrawable ob = new BitmapDrawable(result);
						main_layout.setBackgroundDrawable(ob);
					}
					
					else {
						main_layout.setBackgroundColor(Color.parseColor("#"+home_color_background_bg_color));
					}
					
					// Layout sizes are reapplied after the background changes.
					setheightvideo();
				} catch (Exception e) {
				}

			}
		}

		/**
		 * Loads the nav_0 page image as the header image's background drawable; a null bitmap
		 * still produces an empty BitmapDrawable, and exceptions are swallowed.
		 */
		class backgrounddealimage extends AsyncTask<Void, Void, Bitmap> {
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Bitmap doInBackground(Void... params) {
				return loadImage(page_img);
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
		 * Runs downloadimage off the main thread; the JSONArray parameter is not read, and the
		 * resulting File or null is passed to onPostExecute.
		 */
		class backgroundsplashimage extends AsyncTask<JSONArray, Void, File> {
			protected void onPreExecute() {
				super.onPreExecute();
			}
		
			@Override
			protected File doInBackground(JSONArray... params) {
				File image = null;
				try {
					image = downloadimage();
				} catch (Exception e) {
					e.printStackTrace();
				}

				return image;
			}
		
			@Override
			protected void onPostExecute(File result) {
				super.onPostExecute(result);
			}
		}

}
