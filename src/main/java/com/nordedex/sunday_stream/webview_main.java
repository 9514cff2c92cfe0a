/*
 * Shows the web page named by the "list_pos" string extra in a WebView with JavaScript and DOM
 * storage on, inside a right-side MenuDrawer, with a progress dialog between each page start and
 * finish. At the same time onCreate starts background(false). That task takes the cached
 * AppConstant.xml, or downloads it when the cache is empty, writes the result back to the cache
 * and parses it twice into doc and doc1. It then passes both to TypeDetermine to fill the drawer
 * menu unless the response status is "0". Network work runs in doInBackground and UI updates in
 * onPostExecute.
 */
package com.nordedex.sunday_stream;

import adapters.main_apadter;
import adapters.siding_menu_apadter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import base.AppConstant;
import base.TypeDetermine;

import gettersetter.HandleDrawer;
import gettersetter.HandleXML;
import gettersetter.handle_mainactivy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserFactory;

import utils.XMLfunctions;

public class webview_main extends Activity {

	Context con;
	ListView list1;
	
	private MenuDrawer mMenuDrawer;
	siding_menu_apadter siding_App;

	ArrayList<handle_mainactivy> listvideo_drawer;

	private BufferedReader reader;
	private StringBuilder builder;
	private MenuDrawer right;

	main_apadter main;

	ArrayList<HandleDrawer> listing;

private HandleXML obj;
	
	ImageView imgback,imagemenu;
	
	WebView webv;
	
	Document doc,doc1;
	String xml;
	String title = "", image_url = "", date = "", duration = "",
			video_url = "", color_background = "", color_text = "",
			drwer_title = "", page_image = "", page_type = "",
			nav_image_icon = "", image_logo_url = "", img_title = "",
			rssurl = "", home_color_background = "",
			color_top_header_background = "",web_url="",external_web_url="";
	
	
	
	
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	/**
	 * Bundle key read in onCreate to restore mActiveViewId after recreation.
	 */
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";

	Button btn;
	
	 TextView name;
		
	private int mActiveViewId;
	private XmlPullParserFactory xmlFactoryObject;
	public volatile boolean parsingComplete = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		
		if (savedInstanceState != null) {
			mActiveViewId = savedInstanceState
					.getInt(STATE_ACTIVE_VIEW_ID);
		}
		
		WindowManager wm = getWindowManager();
		int wi = wm.getDefaultDisplay().getWidth(); // deprecated
		// The drawer menu is four fifths of the screen width, e.g. 216 px margin and an 864 px
		// menu on a 1080 px screen.
		int px = wi / 5;
		int devisible = wi - px;

		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND,
				Position.RIGHT);
		mMenuDrawer.setContentView(R.layout.webviewshow);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(devisible);
		mMenuDrawer.setOffsetMenuEnabled(false);
		
		con = this;
		name = (TextView) findViewById(R.id.text);
		name.setText(""+AppConstant.Top_title);
		
		
		webv=(WebView) findViewById(R.id.Webview);
		imgback=(ImageView) findViewById(R.id.imageicon);
		imagemenu=(ImageView) findViewById(R.id.imagemenu);
		
		
		listing = new ArrayList<HandleDrawer>();
		
		Log.e("webview_main", "webview_main");
		imagemenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mMenuDrawer.toggleMenu();

			}
		});
		
		
		// The drawer XML loads asynchronously while the page load below starts, so the two
		// progress dialogs can overlap.
		new background(false).execute();
		
		Intent in=getIntent();
		
		// Null if the caller did not supply the extra.
		final String st_item=in.getStringExtra("list_pos");
		
		listvideo_drawer = new ArrayList<handle_mainactivy>();
		
		// Points at the shared AppConstant list rather than the empty list just created.
		listvideo_drawer=AppConstant.maindata;
		
		
		imgback.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				finish();
				
			}
		});
		
		webv.loadUrl(st_item);
		webv.getSettings().setJavaScriptEnabled(true);
		webv.getSettings().setDomStorageEnabled(true);
		webv.getSettings().setPluginState(WebSettings.PluginState.ON);
		// One dialog instance is reused for every page load in this WebView, including redirects
		// and link clicks.
		final ProgressDialog ld=new ProgressDialog(con);
		webv.setWebViewClient(new WebViewClient()
		{
		  @Override
		  public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon)
		  {
			  
			  ld.setMessage("\tLoading...");
				ld.setCanceledOnTouchOutside(false);
				
				// Guarded so that an exception from showing the dialog, e.g. when the window is no
				// longer valid, does not escape the WebView callback.
				try
				{
					ld.show();
				}
				
				catch(Exception e)
				{
					
				}
		    
		    super.onPageStarted(view, url, favicon);
		  }
		  public void onPageFinished(WebView view, String url)
		    {
			  // cancel() also dismisses, closing the dialog opened in onPageStarted.
			  ld.cancel();
		        super.onPageFinished(view, url);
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
	 * Downloads AppConstant.xml_url and joins its lines with no separators; it returns null on any
	 * exception and must run off the UI thread.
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

			reader = new BufferedReader(new InputStreamReader(
					con.getInputStream()));

			for (String line = null; (line = reader.readLine()) != null;) {
				builder.append(line);
			}
			return builder.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Like fetchData, but on failure it builds an alert whose OK button finishes the activity.
	 * Inside the catch block, con is the activity's Context field, because the URLConnection con
	 * exists only within the try block.
	 */
	public String getXmlFromUrl() {

		builder = new StringBuilder();
		reader = null;
		try {
			java.net.URL url = new URL(AppConstant.xml_url);
			URLConnection con = url.openConnection();
			reader = new BufferedReader(new InputStreamReader(
					con.getInputStream()));

			for (String line = null; (line = reader.readLine()) != null;) {
				builder.append(line);
			}
			return builder.toString();

		} catch (Exception e) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					con);

			// set dialog message
			alertDialogBuilder
					.setMessage("Connection Not Responding")
					.setCancelable(false)
					.setPositiveButton("ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									finish();
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		}

		return null;

	}

	/**
	 * Parses a string into a DOM Document and returns null on configuration, SAX or I/O errors; a
	 * null string throws NullPointerException to the caller.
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
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
	}

	 /**
	  * Fetches and parses the drawer XML, then builds the drawer menu from it.
	  */
	 class background extends AsyncTask<Void, Void, String> {
			ProgressDialog loading = new ProgressDialog(con);
			
			
			private boolean getXml;

			public background(boolean getXml) {
				this.getXml = getXml;
			}

			@Override
			protected void onPreExecute() {
				
				loading.setMessage("\tLoading...");
				loading.setCanceledOnTouchOutside(false);
				loading.show();
				super.onPreExecute();
			}

			@Override
			protected String doInBackground(Void... params) {
				// With getXml true it always downloads; otherwise it uses the cache when it is
				// non-null and downloads only if it is null.
				return this.getXml ? fetchData() : (AppConstant.xml != null ? (AppConstant.xml) : (fetchData()));
			}

			@Override
			protected void onPostExecute(String result) {

				try {
					loading.dismiss();
					listing.clear();

					// A failed download stores null here, so the next run with getXml false
					// downloads again.
					AppConstant.xml = result;
					doc = getXmlFromString(result);
					// Parsing twice gives two independent Document objects for TypeDetermine.
					doc1 = getXmlFromString(result);

					// Reads the "status" text of the first <response> element. The drawer is built
					// for any value except "0" (ignoring case). A null doc or a missing element
					// throws, which falls into the catch below.
					if (!XMLfunctions
							.getValue(
									(Element) doc
											.getElementsByTagName("response")
											.item(0), "status")
							.equalsIgnoreCase("0")) {

						TypeDetermine type = new TypeDetermine(con, 1);

						type.drawerdata(doc, doc1, mMenuDrawer);

					}
				} catch (Exception e) {

					// The drawer is also built after any exception, possibly with null documents;
					// only a successful parse with status "0" skips it.
					TypeDetermine type = new TypeDetermine(con, 1);

					type.drawerdata(doc, doc1, mMenuDrawer);
				}
			}
		}

	

}
