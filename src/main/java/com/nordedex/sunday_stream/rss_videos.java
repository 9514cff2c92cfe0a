/*
 * Shows one section of the app as a pull-to-refresh list of navigation entries, with a right-side
 * sliding menu and a header image and video area above the list. The entries come from an XML
 * configuration that is downloaded from a URL kept in shared preferences or taken from the cached
 * AppConstant.xml. onCreate reads the "list_pos" extra, wires the views and starts the background
 * task, whose onPostExecute parses the XML and keeps the nav_below_player items of the nav_2
 * element whose id matches. It then builds the adapter, publishes the list as
 * AppConstant.totaldata, fills the menu through TypeDetermine and sizes the header. Tapping a row
 * goes through launchActivityByType, which opens the screen for that row's page type and finishes
 * this one, while the sizing methods switch the video and image between a portrait layout and a
 * full-screen landscape layout.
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

public class rss_videos extends Activity {

    /**
     * Two DOM trees parsed from the same XML string: doc is read for the response and nav_2
     * elements and doc1 for nav_1, and both are handed to TypeDetermine.drawerdata.
     */
    Document doc,doc1;

    String xml;
    private XmlPullParser myparser;
    private BufferedReader reader;
    private XmlPullParserFactory xmlFactoryObject;
    private StringBuilder builder;
    private HandleXML obj;
    public volatile boolean parsingComplete = true;

    rss_adapter rss_App;
    ArrayList<HandleXML> listvideo11;
    Context context;
    VideoView videoView;
    RelativeLayout show_all;
    String video_url = "";
    FrameLayout line;
    private static ProgressDialog progressDialog;
    ImageView img,imgicon;
    String image_url = "";
    String img_title = "";
    ProgressBar progressBar = null;

    WebView webview;
    Dialog dialog;
    ImageView selection_size;
    Boolean check_view = false;
    int  list_postiton = 0;

    TextView txtabout;
    TextView txt1, txt2, txt3;
    TextView textvideo;
    View view_action;
    private boolean isShown = false;

    int pos_listing;
    /**
     * Raw "list_pos" extra; during parsing it is compared as a string against each nav_2 id
     * attribute, so "3" matches id="3" but not id="03".
     */
    String position = "";

    ListView list1;
    PullToRefreshListView lst;
    private  TextView about_txt;
    FrameLayout topbar;
    TextView name;
    ImageView imagemenu;

    siding_menu_apadter siding_App;
    private MenuDrawer mMenuDrawer;
    private MenuDrawer right;
    ListView listdrawer;
    drawer_apadter drwap;
    String title = "";
    String date = "";
    String duration = "";
    String video_url_medi = "";
    String video_url_high = "";

    int sizeDevice = 0;

    /**
     * Overwritten for every matching item during parsing, so after a load these hold the values of
     * the last item read.
     */
    String drwer_title = "" , page_image = "" , page_type = "" , nav_image_icon = "" ,
            image_logo_url  = "",image_loading_320x480_url = "",image_loading_480x800_url = "",
            image_loading_600x1024_url = "", image_loading_720x1280_url = "" , image_loading_800x1280_url = "",
    rss_url = "" , external_web_url = "", web_url = "";

    /**
     * Value of image_splash_url from the first nav_1 element, downloaded by backgrounddealimage.
     */
    String main_url = "";

    String img_background = "";

    /**
     * Items shown in the list. The field is replaced by a new list on each successful parse and
     * shared as AppConstant.totaldata.
     */
    ArrayList<HandleDrawer> listvideo_drawer;
    TextView textabout;

    ImageView mFullscreenButton;


    /**
     * Bundle keys for saved state; onCreate restores mActiveViewId from STATE_ACTIVE_VIEW_ID when
     * a saved state is present.
     */
    private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
    private static final String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
    private int mActiveViewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
        }

        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The menu takes four fifths of the screen width, e.g. 1080 - 1080/5 = 1080 - 216 = 864
        // pixels.
        int menusize = (screenWidth-screenWidth/5);

        mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT);
        mMenuDrawer.setContentView(R.layout.main_layout);
        mMenuDrawer.setMenuView(R.layout.siding_menu);
        mMenuDrawer.setMenuSize(menusize);
        mMenuDrawer.setOffsetMenuEnabled(false);

        context = this;

        name = (TextView)findViewById(R.id.text);
        name.setText(""+AppConstant.Top_title);

        position = getIntent().getStringExtra("list_pos");
        // Integer.valueOf throws NumberFormatException when the extra is missing (null) or not a
        // decimal number, so every caller must pass a numeric string.
        pos_listing = Integer.valueOf(position);

        lst = (PullToRefreshListView)findViewById(R.id.list1);
        show_all = (RelativeLayout)findViewById(R.id.show_all);
        listvideo11 = new ArrayList<HandleXML>();
        listvideo_drawer = new ArrayList<HandleDrawer>();

        videoView = (VideoView)findViewById(R.id.video_View);
        line = (FrameLayout)findViewById(R.id.topbar);
        progressBar  = (ProgressBar)findViewById(R.id.progressbar);
        img = (ImageView)findViewById(R.id.imagevideourl);
        imgicon = (ImageView)findViewById(R.id.imageicon);

        webview = (WebView)findViewById(R.id.Webview_details);

        imagemenu = (ImageView)findViewById(R.id.imagemenu);

        listdrawer =  (ListView) findViewById(R.id.listing_items);

        // Must run after context is assigned above, because the task builds its ProgressDialog
        // from context when it is constructed. Passing false lets it reuse AppConstant.xml when
        // that is already cached.
        new background(false).execute();
        Log.e("rss_videos" , "rss_videos");

        about_txt = (TextView)findViewById(R.id.about_txt);

        imagemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMenuDrawer.toggleMenu();
            }
        });

        imgicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logo returns to MainActivity; CLEAR_TOP removes the activities stacked above
                // an existing MainActivity instance.
                Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
        });


        lst.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // true forces a fresh download instead of reusing the cached XML.
                new background(true).execute();
            }
        });

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("Main pos" , ">>>"+position);
                // the pull-to-refresh header occupies the first row
                position = position - 1;
                Log.e("after pos" , ">>>"+position);
                // After a successful load, AppConstant.totaldata and listvideo_drawer are the same
                // list object, so this index matches the one launchActivityByType uses.
                AppConstant.Top_title_Inner = AppConstant.totaldata.get(position).getTitle();
                launchActivityByType(context , position);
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

    //Sharedpreference
    public void Clear_FirstActivity() {
        // Removes every key in the "userget" preferences; commit writes synchronously on the
        // calling thread.
        SharedPreferences shr = getSharedPreferences("userget", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shr.edit();
        editor.clear();
        editor.commit();

    }


    /**
     * Decodes the image at url into a Bitmap. It returns null when an IOException occurs or when
     * BitmapFactory cannot decode the stream. It performs network I/O and so belongs off the UI
     * thread, as in the doInBackground callers.
     */
    public Bitmap loadImage(String url) {
        // Create URL
        URL aURL = null;
        try {
            aURL = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Create Bitmap
        Bitmap bm = null;
        try {
            // Create HTTP connection
            HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();

            // Convert to bitmap
            bm = BitmapFactory.decodeStream(conn.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Return bitmap
        return bm;
    }


    /**
     * Downloads image_loading_320x480_url into a file named AppConstant.app_name + ".png" at the
     * external storage root, replacing any existing file. Any exception yields null instead of a
     * file.
     */
    public File downloadimage() {

        try {
            File root = Environment.getExternalStorageDirectory();

            File myfile = new File(root, AppConstant.app_name +".png");
            if (myfile.exists()) {
                myfile.delete();
            }
            myfile.createNewFile();

            FileOutputStream fos = new FileOutputStream(myfile);

            URL url = new URL(image_loading_320x480_url);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(true);
            c.connect();

            InputStream inputStream = c.getInputStream();

            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            // Copies in 1024-byte chunks until read returns 0 or -1.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, bufferLength);
            }
            fos.close();
            return myfile;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }




    /**
     * Reads the XML URL from preferences under AppConstant.sp_login and also stores it in
     * AppConstant.xml_url as a side effect. The default is the literal string "null", which is not
     * a valid URL, so a missing key ends in the catch and a null return.
     */
    public String fetchData(){
        builder = new StringBuilder();
        reader = null;
        String xmlString = null;
        SharedPreferences sharePrefGet = getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE);
        AppConstant.xml_url = sharePrefGet.getString(AppConstant.sp_login, "null");

        Log.e("Url xml", ">>>>>" + AppConstant.xml_url);

        try {
            URL url = new URL(AppConstant.xml_url);
            HttpURLConnection httpcon = (HttpURLConnection) url.openConnection();
            httpcon.setRequestMethod("GET");
            httpcon.setDoInput(true);
            // Starts the query
            httpcon.connect();
            reader = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which only drops line-break whitespace
                // between XML tags and inside text.
                builder.append(line);
            }
            xmlString = builder.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return xmlString;
    }



    /**
     * Downloads AppConstant.xml_url as it was last set. On failure it shows a non-cancelable
     * dialog whose OK button finishes this activity, so it has to be called where a dialog can be
     * shown.
     */
    public String getXmlFromUrl() {
        builder = new StringBuilder();
        reader = null;
        String xmlString = null;

        try {
            URL url = new URL(AppConstant.xml_url);

            URLConnection connection = url.openConnection();

            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            xmlString = builder.toString();
        }catch (Exception e){

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    context);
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
        return xmlString;
    }


    /**
     * Loads the configuration XML and, on the UI thread, rebuilds the list, menu and header from
     * it. It is started once from onCreate and again on each pull-to-refresh.
     */
    class background extends AsyncTask < Void, Void, String > {

        private String id;
        private boolean getXml;

        /**
         * When getXml is true the cache is bypassed and the XML is always fetched from the
         * network.
         */
        public background(boolean getXml) {
            this.getXml = getXml;
        }

        /**
         * Initialised when the task is constructed, so context must already be set at that point.
         */
        ProgressDialog loading = new ProgressDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.setMessage("\tLoading...");
            loading.setCanceledOnTouchOutside(false);
            // The blocking dialog appears only while the list is still empty, which is the first
            // load; refreshes with entries present rely on the pull indicator instead.
            if (listvideo_drawer.size()<=0){
                loading.show();
            }
        }

        @Override
        protected String doInBackground(Void...params) {

            // Source order: forced fetch, then the cached AppConstant.xml, then a fetch. fetchData
            // returns null on any network failure.
            if (getXml){
                return fetchData();
            }else if (AppConstant.xml != null){
                return AppConstant.xml;
            }else{
                return fetchData();
            }
        }

        @Override
        protected void onPostExecute(String result) {

            try{
                loading.cancel();
                // Parsing twice gives two independent trees; a null result makes StringReader
                // throw, which lands in the catch below.
                doc = getXmlFromString(result);
                doc1 = getXmlFromString(result);

                String status = XMLfunctions.getValue((Element) doc.getElementsByTagName("response").item(0), "status");
                // Only the status value "0" skips building the list; any other value is treated as
                // success.
                if (!status.equalsIgnoreCase("0")){

                    // A fresh list is created rather than cleared, so the old adapter keeps the
                    // previous entries until the new adapter is set below.
                    listvideo_drawer = new ArrayList<HandleDrawer>();


                    NodeList nodeNav2 = doc.getElementsByTagName("nav_2");
                    String Pageimage = "";

                    // Pageimage is overwritten on every nav_2 element, whether or not its id
                    // matches, so the last nav_2 in the document decides the header image.
                    for (int i = 0; i < nodeNav2.getLength(); i++) {
                        Element e3 = (Element) nodeNav2.item(i);
                        Log.e("Att id" , ">>>>" + e3.getAttribute("id"));

                         Pageimage = XMLfunctions.getValue(e3, "image_splash_url");
                        Log.e("Pageimage", "show temp>>>>" + Pageimage);

                        String drawer_icon = XMLfunctions.getValue(e3, "nav_image");
                        Log.e("Navimage", "show temp>>>>" + drawer_icon);

                        // getElementsByTagName finds nav_below_player elements at any depth under
                        // this nav_2, in document order.
                        NodeList nodeNav = e3.getElementsByTagName("nav_below_player");
                        for (int j = 0; j < nodeNav.getLength(); j++) {

                            Log.e("position id" , ">>>>"+position);
                            // Only the nav_2 whose id equals position contributes items, so for
                            // "list_pos" "3" the children of nav_2 id="3" become the list rows in
                            // order.
                            if (e3.getAttribute("id").equals(position)) {
                                Element e31 = (Element) nodeNav.item(j);



                                        id = e31.getAttribute("id");

                                        drwer_title  = XMLfunctions.getValue(e31, "title");
                                        Log.e("drwer_title", "title>>" + drwer_title);

                                        page_image = XMLfunctions.getValue(e31, "page_image");
                                        Log.e("page_image", "" + page_image);

                                        page_type = XMLfunctions.getValue(e31, "page_type");
                                        Log.e("pagetype", "" + page_type);

                                        nav_image_icon = XMLfunctions.getValue(e31, "nav_image");
                                        Log.e("nav_image_icon", ">>>>" + nav_image_icon);

                                        rss_url = XMLfunctions.getValue(e31, "rss_url");
                                        Log.e("rss_url", "" + rss_url);

                                        external_web_url = XMLfunctions.getValue(e31, "external_url");
                                        Log.e("rss_url", "" + rss_url);

                                        String webview_url  = XMLfunctions.getValue(e31,"webview_url");

                                        // Items without an rss_url carry their webview_url in the
                                        // same slot, so webview pages still have a URL to open.
                                        if( rss_url.equalsIgnoreCase("")){
                                            rss_url = webview_url;
                                        }

                                        // The icon given here is the parent nav_2's nav_image; the
                                        // item's own nav_image is only kept in nav_image_icon.
                                        HandleDrawer obj =  new HandleDrawer(drwer_title,page_type,page_image,
                                                drawer_icon,rss_url ,external_web_url);

                                        obj.setId(id);
                                        listvideo_drawer.add(obj);

                            }

                        }

                    }



                    NodeList nodenav1 = doc1.getElementsByTagName("nav_1");
                    Element e1 = (Element) nodenav1.item(0);

                    // The menu colours are read from the first response element and passed to the
                    // adapter for styling the rows.
                    Element element11 = (Element) doc.getElementsByTagName("response").item(0);
                    String color_nav_menu_bg = XMLfunctions.getValue(element11, "color_nav_menu_bg");
                    String color_nav_menu_text = XMLfunctions.getValue(element11, "color_nav_menu_text");
                    String color_nav_menu_separator_top = XMLfunctions.getValue(element11, "color_nav_menu_separator_top");
                    String color_nav_menu_separator_bottom = XMLfunctions.getValue(element11, "color_nav_menu_separator_bottom");
                    image_logo_url = XMLfunctions.getValue(e1, "nav_image");
                    main_url = XMLfunctions.getValue(e1, "image_splash_url");


                    rss_App = new rss_adapter(context, listvideo_drawer,color_nav_menu_bg,color_nav_menu_text,
                            color_nav_menu_separator_top,color_nav_menu_separator_bottom);
                    lst.setAdapter(rss_App);

                    // Publishes the list for item clicks and other screens; it is the same object,
                    // not a copy.
                    AppConstant.totaldata = listvideo_drawer;

                    rss_App.notifyDataSetChanged();

                    // Fills the right-side menu from both parsed documents, using the drawer
                    // attached in onCreate.
                    new TypeDetermine(context,1).drawerdata(doc, doc1, mMenuDrawer);

                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The background image is loaded only when the value is neither empty nor the
                    // literal text "null"; otherwise the header keeps its current image.
                    if (!Pageimage.equalsIgnoreCase("") && !Pageimage.equalsIgnoreCase("null") && !Pageimage.equalsIgnoreCase(null)) {
                        ImageLoaderNew imageLoader = ImageLoaderNew.getImLoader(context);
                        imageLoader.DisplayImageBackground(Pageimage, img);
                    } else {
                        Log.e("Url call bg", ">>>>>blank if condition>>" + Pageimage);
                    }

                    // Resizes the header image and video to the 16:9 layout once data has arrived.
                    setheightvideo();
                }
            } catch (Exception ex){
                // Reached on any exception in parsing or list building. The menu is still filled
                // from doc and doc1 as they stand, which can be values left from an earlier run or
                // null.
                new TypeDetermine(context,1).drawerdata(doc, doc1, mMenuDrawer);
                Log.d("XMLDATA:::","" + AppConstant.xml);
            }
            // The refresh indicator stops on every outcome, status 0 and failures included.
            lst.onRefreshComplete();
            super.onPostExecute(result);
        }
    }


    /**
     * Fetches the logo from image_logo_url and shows it in imgicon.
     */
    class backgroundlogoimage extends AsyncTask <Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(Void...params) {

            // image_logo_url is read when the task runs, and background's onPostExecute sets it
            // from nav_1.
            return loadImage(image_logo_url);
        }


        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            try {
                BitmapDrawable bmpbgdrawable = new BitmapDrawable(result);
                // A null bitmap clears the icon. Exceptions are swallowed, so a failed download
                // leaves the layout unchanged.
                imgicon.setImageBitmap(result);
                setheightvideo();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Fetches the image at main_url and sets it as the background of img.
     */
    class backgrounddealimage extends AsyncTask <Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(Void...params) {

            return loadImage(main_url);
        }


        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            try {
                BitmapDrawable bmpbgdrawable = new BitmapDrawable(result);
                // The bitmap becomes the image view's background, not its content, so it shows
                // behind any image already set in img.
                img.setBackgroundDrawable(bmpbgdrawable);

                setheightvideo();
            } catch (Exception ex) {
            }
        }
    }



    /**
     * Saves the splash image to a file through downloadimage; the JSONArray parameters are
     * ignored.
     */
    class backgroundsplashimage extends AsyncTask <JSONArray, Void, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected File doInBackground(JSONArray...params) {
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
     * Parses an XML string into a DOM Document and returns null on configuration, SAX or I/O
     * errors. A null string throws NullPointerException from StringReader, which none of these
     * catches handle.
     */
    public Document getXmlFromString(String xml) {

        Document doc = null;

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // never resolve DOCTYPE / external entities from downloaded XML
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // Used only when the parser does not support the DOCTYPE feature, so entity references
            // at least stay unexpanded.
            dbf.setExpandEntityReferences(false);
        }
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // isShown marks that dialog is open; it is closed before the layout changes, so dialog
        // must be non-null whenever isShown is true.
        if (isShown) {
            isShown = false;
            dialog.cancel();
        }
        // Landscape makes the image and video fill the display and locks the menu. Portrait gives
        // them a third of the display height, e.g. 1920 / 3 = 640 pixels.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int height = getWindowManager().getDefaultDisplay().getHeight();
            int width = getWindowManager().getDefaultDisplay().getWidth();
            img.setMinimumHeight(height);
            img.setMinimumWidth(width);
            check_view = true;

            SetViewfullConfig();

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int height = getWindowManager().getDefaultDisplay().getHeight() / 3;
            int width = getWindowManager().getDefaultDisplay().getWidth();
            img.setMinimumHeight(height);
            img.setMinimumWidth(width);
            check_view = false;
            setheightvideo1Config();
        }
    }



    public void setheightvideo() {
        int height1 = getWindowManager().getDefaultDisplay().getHeight() / 3;
        int width = getWindowManager().getDefaultDisplay().getWidth(); // deprecated

        int i = getWindowManager().getDefaultDisplay().getHeight();
        int displayHeight = getWindowManager().getDefaultDisplay().getHeight();

        // Height buckets: up to 800 gives 0, 801 to 1024 gives 1, and above 1024 gives 2.
        if (i <= 800) {
            sizeDevice = 0;
        } else if (i > 800 && i <= 1024) {
            sizeDevice = 1;
        } else if (i > 1024) {
            sizeDevice = 2;
        }

        if ( sizeDevice != 1){
            int check = sizeDevice ;
        }

        // 16:9 height for the full width
        height1 = Math.round((width/16)*9);

        // width/16 is integer division, so a width of 1080 gives 67 * 9 = 603 rather than 607.5,
        // and a width of 720 gives exactly 405. Math.round receives an int and changes nothing.
        img.setMinimumHeight(height1);
        mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
        show_all.setMinimumWidth(width);

        // The image's existing layout params are changed in place, while the video gets its params
        // set back explicitly below.
        img.getLayoutParams().height = height1;
        Log.e("wimg=" + width,"himg="+height1 );

        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.height = height1;

        Log.e("wvideo=" + width,"hvideo="+height1 );

        params.width = width;

        videoView.setLayoutParams(params);
    }



    /**
     * Requests portrait and gives the video the full width and a third of the display height, with
     * the top bar visible.
     */
    public void setheightvideo1() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int width = getWindowManager().getDefaultDisplay().getWidth(); // deprecated
        line.setVisibility(View.VISIBLE);
        show_all.setMinimumWidth(width);
        final ViewGroup.LayoutParams params = videoView.getLayoutParams();
        int i = getWindowManager().getDefaultDisplay().getHeight() / 3;
        show_all.setMinimumWidth(width);
        Log.e("w=" + width,"h="+i );
        params.height = i;
        params.width = width;

        videoView.setLayoutParams(params);
    }

    /**
     * Same sizing as setheightvideo1 without requesting an orientation; it runs from
     * onConfigurationChanged after the rotation, and also resizes img and re-enables full-screen
     * menu swipes.
     */
    public void setheightvideo1Config() {
        int width = getWindowManager().getDefaultDisplay().getWidth(); // deprecated
        line.setVisibility(View.VISIBLE);
        show_all.setMinimumWidth(width);
        mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
        final ViewGroup.LayoutParams params = videoView.getLayoutParams();
        int i = getWindowManager().getDefaultDisplay().getHeight() / 3;
        img.getLayoutParams().height = i;
        show_all.setMinimumWidth(width);
        Log.e("w=" + width,"h="+i );
        params.height = i;
        params.width = width;

        videoView.setLayoutParams(params);
    }

    /**
     * Requests landscape, hides the top bar and makes the video fill the current display size.
     */
    public void SetViewfull() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        line.setVisibility(View.GONE);
        show_all.setMinimumWidth(width);
        final ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.height = height;
        params.width = width;

        videoView.setLayoutParams(params);
    }

    public void SetViewfullConfig() {
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        img.getLayoutParams().height = height;
        line.setVisibility(View.GONE);
        // Closing the menu and turning off touch mode keeps the drawer from sliding over
        // full-screen content until portrait layout restores TOUCH_MODE_FULLSCREEN.
        mMenuDrawer.closeMenu();
        mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
        show_all.setMinimumWidth(width);
        final ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.height = height;
        params.width = width;

        videoView.setLayoutParams(params);
    }

    /**
     * Returns to portrait with the video and the minimum height of show_all set to a third of the
     * display height.
     */
    public void SetViewSmall() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int i = getWindowManager().getDefaultDisplay().getHeight() / 3;
        int width = getWindowManager().getDefaultDisplay().getWidth();
        line.setVisibility(View.VISIBLE);
        show_all.setMinimumHeight(i);
        show_all.setMinimumWidth(width);
        final ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.height = i;
        params.width = width;

        videoView.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opens the screen for the row's page type, taking the first matching branch with a
     * case-insensitive comparison. Top_title is set first, and this class reads it in onCreate for
     * its header.
     */
    public void launchActivityByType(Context context, int position) {
        String type = listvideo_drawer.get(position).getPage_type();
        AppConstant.Top_title = listvideo_drawer.get(position).getTitle();
        if (type.equalsIgnoreCase(TypeDetermine.WEBVIEW) ) {

            // Empty or literal "null" web URLs fall back to opening external_url with ACTION_VIEW.
            // Any failure, such as no app handling the URI, is only printed.
            if (!listvideo_drawer.get(position).getWeb_url().equalsIgnoreCase("") && !listvideo_drawer.get(position).getWeb_url().equalsIgnoreCase("null")
                    && !listvideo_drawer.get(position).getWeb_url().equalsIgnoreCase(null)) {
                Log.e("ELSE" + type , listvideo_drawer.get(position).getWeb_url() );

                Intent intent  = new Intent(context, webview_main.class);
                intent.putExtra("list_pos",listvideo_drawer.get(position).getWeb_url());
                context.startActivity(intent);

            }else {
                try {
                    String external_url  = listvideo_drawer.get(position).getExternal_url();
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(external_url)));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

        }  else if (type.equalsIgnoreCase(TypeDetermine.NAVIGATION)) {
            Intent intent = new Intent(context, home.class);
            // The row's id becomes the next screen's "list_pos"; for rss_videos it selects which
            // nav_2 that instance lists.
            intent.putExtra("list_pos", AppConstant.totaldata.get(position).getId());
            start(context, intent);

        } else if (type.equalsIgnoreCase(TypeDetermine.SUNS_VIDEO)) {

            Intent intent = new Intent(context, videos_playlist.class);
            intent.putExtra("list_pos", AppConstant.totaldata.get(position).getId());
            start(context, intent);

        }  else if (type.equalsIgnoreCase(TypeDetermine.RSS_AUDIO)) {

            Intent intent = new Intent(context, rss_audio.class);
            intent.putExtra("list_pos", AppConstant.totaldata.get(position).getId());
            start(context, intent);

        } else if (type.equalsIgnoreCase(TypeDetermine.RSS_VIDEO)) {

            Intent intent = new Intent(context, rss_videos.class);
            intent.putExtra("list_pos", AppConstant.totaldata.get(position).getId());
            start(context, intent);

        } else if (type.equalsIgnoreCase(TypeDetermine.RSS_BLOG)) {

            Intent intent = new Intent(context, rss_blog.class);
            intent.putExtra("list_pos", AppConstant.totaldata.get(position).getId());
            start(context, intent);

        } else if (type.equalsIgnoreCase(TypeDetermine.EXTERNAL_LINKS)) {

            Intent intent = new Intent(context, link_page.class);
            intent.putExtra("list_pos", AppConstant.totaldata.get(position).getId());
            start(context, intent);

        }else if (type.equalsIgnoreCase("0")) {
            // Page type "0" opens About_App and replaces the title with
            // AppConstant.aboutus_string.
            Intent i1 = new Intent(context, About_App.class);
            AppConstant.Top_title = AppConstant.aboutus_string;
            start(context, i1);

        } else if (type.equalsIgnoreCase(TypeDetermine.RSS_VIDEO_SUB_TYPE)) {
            Intent intent = new Intent(context, rss_video_details.class);
            intent.putExtra("list_pos", AppConstant.totaldata.get(position).getId());
            // This type also receives the row index as "itemvalue", next to the id.
            intent.putExtra("itemvalue" , position);
            start(context, intent);

        }
        // Runs on every path, including unmatched types and a failed external view, so this screen
        // always leaves the back stack.
        finish();
    }

    /**
     * Starts the activity from the given context with no extra flags.
     */
    private void start(Context cxt, Intent intent) {
        cxt.startActivity(intent);
    }

}
