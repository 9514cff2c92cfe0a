/*
 * Shows one article picked by index from the shared list in AppConstant.rss_blog_data: its title,
 * date, plain-text description and header image, colored from AppConstant hex strings, inside a
 * right-side sliding drawer whose menu TypeDetermine fills. onCreate does all of the setup. The
 * header image is loaded on DownloadImageViaAndroidHttpClientTask: it first opens the URL to learn
 * the address reached after redirects, then checks the status with an Apache HttpClient GET, and
 * finally passes the chosen address to downloadImage. The list must be filled and the "position"
 * extra must index into it before this activity starts.
 */
package com.nordedex.sunday_stream;

import adapters.siding_menu_apadter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import base.AppConstant;
import base.TypeDetermine;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gettersetter.HandleDrawer;
import gettersetter.Rss_audio_handlexml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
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

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.jsoup.Jsoup;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import utils.ImageLoaderMy;

public class rss_blog_details extends Activity {

	Context con;
	private MenuDrawer mMenuDrawer;
	TextView txtTitle;
	ListView listdrawer;
	siding_menu_apadter siding_App;

	PullToRefreshListView list1;

	ArrayList<HandleDrawer> listvideo_drawer;

	ArrayList<Rss_audio_handlexml> listvideo_drawer1;
	private BufferedReader reader;
	private BufferedReader reader1;
	private StringBuilder builder;
	private StringBuilder builder1;
	Document doc;
	Document doc1;

	String drwer_title = "", page_image = "", page_type = "",
			nav_image_icon = "", image_logo_url = "", data11 = "",
			external_web_url = "", web_url = "";

	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	/**
	 * Bundle key read in onCreate to restore mActiveViewId when the activity is recreated.
	 */
	private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";

	Button btn;
	
	 TextView name;


	private MenuDrawer right;
	private int mActiveViewId;

	ImageView imgview, imgm;
	
LinearLayout about_row,about_ll;

	ImageView img, img_logo;

	
    ImageLoaderMy imageloader;
    
    ImageView imgback;
    
    FrameLayout topbar;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On a first launch the bundle is null, so mActiveViewId keeps its default of 0.
		if (savedInstanceState != null) {
			mActiveViewId = savedInstanceState
					.getInt(STATE_ACTIVE_VIEW_ID);
		}
		
		WindowManager wm = getWindowManager();
		int wi = wm.getDefaultDisplay().getWidth(); // deprecated
		// The drawer takes four fifths of the screen width; a 1080 px wide screen gives px 216 and
		// a menu 864 px wide.
		int px = wi / 5;
		int devisible = wi - px;

		// The drawer wraps the activity window, so the content layout is set through it, and this
		// must happen before the findViewById calls below can find those views.
		mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND,
				Position.RIGHT);
		mMenuDrawer.setContentView(R.layout.rss_blog_details);
		mMenuDrawer.setMenuView(R.layout.siding_menu);
		mMenuDrawer.setMenuSize(devisible);
		mMenuDrawer.setOffsetMenuEnabled(false);
		
		con = this;
		
		txtTitle = (TextView) findViewById(R.id.text_menu);
		
		txtTitle.setText("Continue Reading");
		
		about_row = (LinearLayout) findViewById(R.id.about_row);
	
		listvideo_drawer = new ArrayList<HandleDrawer>();
		imageloader=new ImageLoaderMy(con);
		
		Intent in=getIntent();
		// With no extra the index defaults to 0; every get(pos) below throws
		// IndexOutOfBoundsException if pos is outside the shared list.
		final int pos = in.getIntExtra("position", 0);

		name = (TextView) findViewById(R.id.text);
		name.setText(""+AppConstant.Top_title_Inner);

		
		
		listvideo_drawer1=new ArrayList<Rss_audio_handlexml>();
		// Replaces the new list with a reference to the shared AppConstant list, so this activity
		// reads the same list object the caller filled.
		listvideo_drawer1 = AppConstant.rss_blog_data;
		  
		
		TextView desp = (TextView) findViewById(R.id.textdisp);
		
		imgview = (ImageView) findViewById(R.id.imagemain);
		
		WindowManager wm1 = getWindowManager();
		int heightgallery = wm1.getDefaultDisplay().getHeight() / 3;
		int widthgallery =wm1.getDefaultDisplay().getWidth();

		imgview.setMinimumWidth(widthgallery);
		
		desp.setBackgroundColor(Color.TRANSPARENT);
		     
		
		
		String titlerss = listvideo_drawer1.get(pos).getTitle();
		String date = listvideo_drawer1.get(pos).getPubDate();
		 
		
		 TextView dateform = (TextView) findViewById(R.id.articleDate);
		 TextView titleform = (TextView) findViewById(R.id.articleName);
		 

		 dateform.setText(date);
		 titleform.setText(titlerss);
		    
		 String colorbullet=AppConstant.color_articles_blog;	    
		    String colorfont=AppConstant.color_articles_text_blog;
		    
		    // AppConstant colors are stored without the leading '#', so "333333" becomes
		    // "#333333"; a malformed string makes parseColor throw IllegalArgumentException.
		    titleform.setTextColor(Color.parseColor("#"+colorfont));
		    dateform.setTextColor(Color.parseColor("#"+colorfont));

		    View rel = findViewById(R.id.wholeView);
			rel.setBackgroundColor(Color.parseColor("#"+colorbullet));
			
			
			 
		
		Log.e("Description", "" + listvideo_drawer1.get(pos).getDescription());
		
		
		
		// Jsoup drops tags and decodes entities, so "<p>Hi &amp; bye</p>" is shown as "Hi & bye".
		desp.setText(html2text(listvideo_drawer1.get(pos).getDescription()));
		desp.setTextColor(Color.parseColor("#" + colorfont));
		
		imgback=(ImageView) findViewById(R.id.imageicon);		 
		
		String imgurl=listvideo_drawer1.get(pos).getImage_Url_One();
		Log.e("Image url", ">>>"+imgurl);
		// Three cases: an empty URL hides the image but keeps its space (INVISIBLE), the literal
		// "url_image" removes it from the layout (GONE), and any other value starts an
		// asynchronous download.
		if(imgurl.equalsIgnoreCase(""))
		{
			imgview.setVisibility(View.INVISIBLE);
		}
		else
		{
			imgview.setScaleType(ImageView.ScaleType.FIT_CENTER);
			if(imgurl.equalsIgnoreCase("url_image"))
			{
				imgview.setVisibility(View.GONE);
			}
			else
			{
				try 
				{
					DownloadImageViaAndroidHttpClientTask t = new DownloadImageViaAndroidHttpClientTask();
					// Argument order matters: the URL string comes first and the target ImageView
					// second, matching the casts in doInBackground.
					t.execute(imgurl, imgview);
				}
				catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		
		imgback.setOnClickListener(new View.OnClickListener() {			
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
		

		// doc1 and doc are still null at this point, since nothing earlier in onCreate assigns
		// them.
		new TypeDetermine(con, 1).drawerdata(doc1, doc, mMenuDrawer);
		
               	
    
    	Log.e("rss_blog_details", "rss_blog_details");

		GradientDrawable gd = new GradientDrawable();

		gd.setGradientRadius(10);
		gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		gd.setCornerRadius(5);
		gd.setColor(Color.parseColor("#"+AppConstant.button_bg));
		// View.setBackground exists only from API 16, so older devices use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			about_row.setBackground(gd);
		}

		else {
			about_row.setBackgroundDrawable(gd);
		}
		

		txtTitle.setTextColor(Color.parseColor("#"+AppConstant.txt_color));

		about_row.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				

				// Opens the same item's getImage_Url() value in whatever app handles ACTION_VIEW;
				// startActivity throws ActivityNotFoundException if no app can.
				Intent in = new Intent(Intent.ACTION_VIEW, Uri
						.parse(listvideo_drawer1.get(pos).getImage_Url()));
				startActivity(in);
				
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
	  * Jsoup's text() returns the visible text with whitespace collapsed.
	  */
	 public static String html2text(String html) {
	        return Jsoup.parse(html).text();
	    }
	 
	 /**
	  * Html.fromHtml returns a styled Spanned; toString keeps only its characters.
	  */
	 public String stripHtml(String html) {
	        return Html.fromHtml(html).toString();
	    }
	

	

	/**
	 * Reads the whole response from AppConstant.xml_url line by line and joins the lines with no
	 * separators. Any exception gives null. It does blocking network I/O, so callers run it off
	 * the UI thread, as background1.doInBackground does.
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

			reader1 = new BufferedReader(new InputStreamReader(
					con.getInputStream()));

			for (String line = null; (line = reader1.readLine()) != null;) {
				builder1.append(line);
			}
			return builder1.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	 /**
	  * Loads the drawer XML, downloading it when getXml is true and otherwise reusing
	  * AppConstant.xml. It then stores the result back into that cache, parses it into doc1 and
	  * rebuilds the drawer.
	  */
	 class background1 extends AsyncTask<Void, Void, String> {
			/**
			 * Built when the task is constructed, so the task must be created after onCreate has
			 * set con.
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
				loading.show();
			}

			@Override
			protected String doInBackground(Void... params) {
				return this.getXml ? fetchDataDrwer() : AppConstant.xml;
			}

			@Override
			protected void onPostExecute(String result) {

				try {
					loading.cancel();
					super.onPostExecute(result);
					// Runs before parsing, so a null result from a failed download also replaces
					// the cached XML.
					AppConstant.xml = result;
					doc1 = getXmlFromString(result);
					listvideo_drawer.clear();

					// Both this path and the catch below rebuild the drawer with null documents,
					// so the menu is refreshed whether or not parsing succeeded.
					new TypeDetermine(con, 1).drawerdata(null, null, mMenuDrawer);
				} catch (Exception e) {

					new TypeDetermine(con, 1).drawerdata(null, null, mMenuDrawer);

				}

			}
		}

	/**
	 * Returns a DOM Document, or null on a configuration, SAX or I/O error. A null xml makes new
	 * StringReader throw NullPointerException, which is not caught here and reaches the caller.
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
	 * Fetches _Url with response caching allowed and decodes the stream into a Drawable. It
	 * returns null on any exception, and the finally block disconnects on both the success and the
	 * failure path.
	 */
	private static Drawable downloadImage(String _Url) 
	   {
	       HttpURLConnection con = null;
	       Drawable d;
	       try 
	       {          	   
	           con = (HttpURLConnection) new URL(_Url).openConnection();
	           con.setUseCaches(true);
	           InputStream is = con.getInputStream();
	           d = Drawable.createFromStream(is, "src name");
	           is.close();
	       } catch (Exception ex) {
	           Log.e("Error", "Error while retrieving bitmap from "+ex);
	           return null;
	       } finally {
	           if (con != null)
	               con.disconnect();
	       }
	       return d;
	   }
	/**
	 * Resolves the final image address and downloads it off the UI thread, showing a dialog
	 * meanwhile and setting the drawable on the passed ImageView when done.
	 */
	class DownloadImageViaAndroidHttpClientTask extends AsyncTask<Object, Void, Drawable> 
	   {
	       private HttpClient androidHttpClient = new DefaultHttpClient();
	       private ProgressDialog dialog;
	       private ImageView imgView;
	       @Override
	       protected void onPreExecute() {
	    	   
	    	   // Created in onPreExecute, which runs on the UI thread before doInBackground
	    	   // starts.
	    	   dialog = new ProgressDialog(con);
		       	dialog.setMessage("Please wait...");
		           dialog.show();
	       }
	       
	       
	       @Override
	       protected Drawable doInBackground(Object... params) 
	       {
	           // Stored in a field so onPostExecute, back on the UI thread, knows which view to
	           // update.
	           imgView = (ImageView) params[1];
	           String url = (String) params[0];
	           try
	           {
	               URL url1 = new URL(url);
	            URLConnection ucon = url1.openConnection();
	            String orignalUrl="orignal url: "+ucon.getURL();
	            Log.e("first url", orignalUrl);
	            ucon.connect();
	            String connectedUrl="connected url: "+ucon.getURL();
	            Log.e("second url", connectedUrl);
	            InputStream is = ucon.getInputStream();
	            // For HTTP, getURL() after getInputStream() gives the address reached after any
	            // same-protocol redirects the connection followed.
	            String redirectedUrl="redirected url: "+ucon.getURL();
	            Log.e("Third url", redirectedUrl);
	    				
	    			    				
	    				
	    				String orginalurls=""+ucon.getURL();

	    				is.close();
	             
	              
	              // A second request to the original URL decides the source. A status other than
	              // 200 with Location headers uses the last header's value; a 200 uses the
	              // redirect-resolved address from above. A status other than 200 with no Location
	              // falls through to return null.
	              HttpGet request = new HttpGet((String) params[0]);
	               HttpResponse response = androidHttpClient.execute(request);
	               int code=response.getStatusLine().getStatusCode();
	               Log.e("HttpStatus code", "HttpStatus>>>>>"+HttpStatus.SC_OK);
	               if(code != HttpStatus.SC_OK)
	               {
	            	   Header[] location = response.getHeaders("Location");
		               String newUrl = "";
		               if (location != null && location.length != 0) 
		               {
		            	   newUrl = location[location.length - 1].getValue();
		            	   Log.e("newurl", "newUrl=>"+newUrl);
		            	   return downloadImage(newUrl);
		               }
	                   
	               }
	               else
	               {
	            	   Log.e("status code", "New url get status code>>>>>"+code);
	            	   return downloadImage(orginalurls);
	               }
	               
	               
	           }
	           catch (Exception exception) {
	        	   Log.e("Exception", "DownloadImageTask doInBackground() Exception=>"+exception);
	           }
				return null;

	       }
	       @Override
	        protected void onPostExecute(Drawable result)
	        {
	       	
	       	// Dismisses the dialog on every outcome; when the result is null the view keeps
	       	// whatever image it already had.
	       	if (dialog.isShowing()) {
	       		dialog.dismiss();
	   		}
	           Log.e("Completed url get", "Complete url getting ");
	           if (result != null)
	           {
	             imgView.setImageDrawable(result);
	           }

	       }
	   }
	/**
	 * Decodes the image at args[0] into a Bitmap and puts it in imgview, showing a toast when
	 * nothing could be decoded.
	 */
	private class Loadimage extends AsyncTask<String, String, Bitmap> {

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(rss_blog_details.this);
			pDialog.setMessage("Loading Image ....");
			pDialog.show();

		}

		protected Bitmap doInBackground(String... args) {
			Bitmap bitmap = null;
			try {
				// For an http URL, getContent() yields an InputStream. decodeStream returns null
				// for data it cannot decode, and that null leads to the toast.
				bitmap = BitmapFactory.decodeStream((InputStream) new URL(
						args[0]).getContent());

			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;

		}

		protected void onPostExecute(Bitmap image) {
			super.onPostExecute(image);

			// The dialog is dismissed on both branches, so it never stays on screen after the task
			// ends.
			if (image != null) {
				imgview.setImageBitmap(image);
				pDialog.dismiss();

			} else {

				pDialog.dismiss();
				Toast.makeText(
						rss_blog_details.this,
						"Image Does Not exist or Network Error",
						Toast.LENGTH_SHORT).show();

			}
		}
	}
	

}
