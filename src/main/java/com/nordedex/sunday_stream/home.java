/*
 * Shows one level of a navigation tree that is read from an XML configuration, as a
 * pull-to-refresh list inside a right-side MenuDrawer. The background task fetches the XML, or
 * reuses the copy cached in AppConstant.xml. It parses the XML, finds the element whose ID is the
 * "list_pos" extra, and turns its "nav_N" children into HandleDrawer rows. Tapping a navigation
 * row raises navigationPosition and reloads one level deeper. Tapping any other row hands off to
 * another activity. Back lowers the level or finishes. navigationPosition, titleList and
 * listvideo_drawer are shared state that every reload and back step must keep in step.
 */
package com.nordedex.sunday_stream;

import adapters.drawer_apadter;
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
import org.xmlpull.v1.XmlPullParserFactory;

import utils.ImageLoaderNew;
import utils.XMLfunctions;

public class home extends Activity {
    String xml;
    Document doc;
    Document doc1;
    String title = "";
    String image_url = "";
    String date = "";
    String duration = "";
    String video_url = "";
    String video_url_medi = "";
    String video_url_high = "";
    String drwer_title = "";
    String page_image = "";
    String page_type = "";
    String nav_image_icon = "";
    String image_logo_url = "";
    String image_loading_320x480_url = "";
    String image_loading_480x800_url = "";
    String image_loading_600x1024_url = "";
    String image_loading_720x1280_url = "";
    String image_loading_800x1280_url = "";
    String web_url = "";
    String external_web_url = "";
    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView txtabout;
    LinearLayout about_ll;
    private HandleXML obj;
    View view_action;
    WebView webview;
    private StringBuilder builder;
    /**
     * Key for the drawer state in a saved Bundle; the shown code never reads or writes it.
     */
    private final static String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
    /**
     * Key under which onCreate reads mActiveViewId back from a saved Bundle.
     */
    private final static String STATE_ACTIVE_VIEW_ID = "net.simonvt.menudrawer.samples.WindowSample.activeViewId";
    private static ProgressDialog progressDialog;
    siding_menu_apadter siding_App;
    private MenuDrawer mMenuDrawer;
    private MenuDrawer right;
    private PullToRefreshListView lstmenu;
    ImageView imagemenu;
    ListView listdrawer;
    ListView List1;
    TextView textvideo, textabout;
    TextView name;
    RelativeLayout show_all;
    ImageView selection_size;
    FrameLayout topbar;
    drawer_apadter drwap;
    private int mActiveViewId;
    /**
     * Declared volatile, but no shown code reads or writes it.
     */
    public volatile boolean parsingComplete = true;
    private BufferedReader reader;
    private XmlPullParserFactory xmlFactoryObject;
    PullToRefreshListView lst;
    String img_title = "";
    ProgressBar progressBar = null;
    ImageView img;
    ImageView mFullscreenButton, imgicon;
    VideoView videoView;
    Dialog dialog;
    Context context;
    Boolean check_view = false;
    int list_postiton = 0;
    /**
     * Created in onCreate but never filled by the shown code; the rows live in listvideo_drawer.
     */
    ArrayList<HandleXML> listvideo11;
    /**
     * Rows of the current level; each reload clears and refills this same instance, which
     * AppConstant.totaldata also points to.
     */
    ArrayList<HandleDrawer> listvideo_drawer;
    private boolean isShown = false;
    /**
     * Screen-height bucket set by setheightvideo: 0 for heights up to 800, 1 for 801 to 1024, 2
     * above 1024.
     */
    int sizeDevice = 0;
    /**
     * Stack of titles, one per level entered; the last entry is the one shown in the top bar.
     */
    ArrayList<String> titleList = new ArrayList<String>();
    String img_background = "";
    FrameLayout line;
    List<Integer> pos_node = new ArrayList<>();
    /**
     * Depth of the current level; the rows are the children tagged "nav_" plus this number,
     * starting at "nav_2".
     */
    public int navigationPosition = 2;
    int list_pos, temp_pos = 0;
    private TextView about_txt;

    /**
     * Raw "list_pos" extra, used as the ID of the XML element whose children are listed.
     */
    private String previousPosition;

    /**
     * Builds the drawer and views, starts the first load and wires the row taps and
     * pull-to-refresh. Its "list_pos" extra must parse as a decimal integer, or Integer.valueOf
     * throws and onCreate fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
        }

        if (navigationPosition == 1) {
            navigationPosition = 2;
        }
        // The menu takes four fifths of the width: a 1080-pixel screen gives 1080 - 216 = 864.
        int devicewidth = getWindowManager().getDefaultDisplay().getWidth();
        int width = devicewidth - (devicewidth / 5);
        mMenuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.RIGHT);
        mMenuDrawer.setContentView(R.layout.main_layout);
        mMenuDrawer.setMenuView(R.layout.siding_menu);
        mMenuDrawer.setMenuSize(width);
        mMenuDrawer.setOffsetMenuEnabled(false);

        context = this;

        lst = (PullToRefreshListView) findViewById(R.id.list1);
        topbar = (FrameLayout) findViewById(R.id.topbar);
        Intent intent = getIntent();
        // list_pos and temp_pos are the extra minus one and the extra itself; the lookup later in
        // the file uses the raw string in previousPosition instead.
        list_pos = Integer.valueOf(intent.getStringExtra("list_pos")) - 1;
        temp_pos = Integer.valueOf(intent.getStringExtra("list_pos"));
        Log.e("List pos", ">>>>>>>   " + list_pos);
        previousPosition = intent.getStringExtra("list_pos");
        name = (TextView) findViewById(R.id.text);
        name.setText("" + AppConstant.Top_title);
        titleList.add(AppConstant.Top_title);
        show_all = (RelativeLayout) findViewById(R.id.show_all);
        listvideo11 = new ArrayList<HandleXML>();
        listvideo_drawer = new ArrayList<HandleDrawer>();
        videoView = (VideoView) findViewById(R.id.video_View);
        line = (FrameLayout) findViewById(R.id.topbar);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        img = (ImageView) findViewById(R.id.imagevideourl);
        imgicon = (ImageView) findViewById(R.id.imageicon);
        webview = (WebView) findViewById(R.id.Webview_details);
        imagemenu = (ImageView) findViewById(R.id.imagemenu);
        listdrawer = (ListView) findViewById(R.id.listing_items);

        lstmenu = (PullToRefreshListView) mMenuDrawer.findViewById(R.id.listing);

        // The first load passes false, so a cached configuration is used without a network
        // request.
        new background(false).execute();
        about_txt = (TextView) findViewById(R.id.about_txt);

        imagemenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMenuDrawer.toggleMenu();
            }
        });

        // Sized here once before any data arrives, and again after each load.
        setheightvideo();

        // A navigation row goes one level deeper in this same activity; every other row opens
        // another screen.
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // the pull-to-refresh header occupies the first row
                int pos = position - 1;
                // The deeper reload runs asynchronously, so the title and titleList entry are set
                // before its rows arrive.
                if (listvideo_drawer.get(pos).getPage_type().equalsIgnoreCase(TypeDetermine.NAVIGATION)) {
                    navigationPosition += 1;
                    new background(false).execute();
                    name.setText("" + listvideo_drawer.get(pos).getTitle());
                    titleList.add("" + listvideo_drawer.get(pos).getTitle());
                    Log.e("Home screen ", "click event>>>" + listvideo_drawer.get(pos).getTitle());
                } else {
                    Log.e("Typedetermine", ">>>>>>>" + pos);
                    String typedetmine = listvideo_drawer.get(pos).getPage_type();
                    // Stored globally so the next screen can show this row's title.
                    AppConstant.Top_title = ""+listvideo_drawer.get(pos).getTitle();
                // Both link and blog rows record "nav_" plus the current depth, for example
                // "nav_3", so the next screen can locate the same level. The link page gets the
                // row's ID as "positionitem", while the blog page gets the row index as a string.
                if (typedetmine.equalsIgnoreCase("external_links")) {
                    AppConstant.from_navi = 1;
                    AppConstant.navi_type = "nav_" + navigationPosition;
                    Intent intent = new Intent(context, link_page.class);
                    intent.putExtra("positionitem", listvideo_drawer.get(pos).getId());
                    intent.putExtra("list_pos", listvideo_drawer.get(pos).getId());
                    context.startActivity(intent);
                } else if (typedetmine.equalsIgnoreCase("rss_blog")) {
                    AppConstant.from_navi = 1;
                    AppConstant.navi_type = "nav_" + navigationPosition;
                    Intent intent = new Intent(context, rss_blog.class);
                    intent.putExtra("positionitem", String.valueOf(pos));
                    intent.putExtra("list_pos", listvideo_drawer.get(pos).getId());
                    context.startActivity(intent);
                } else {
                    // All other page types are dispatched by TypeDetermine using the row index and
                    // the full row list.
                    new TypeDetermine(context, 1).launchActivityByType(pos,listvideo_drawer);
                }
                }
            }
        });

        // A pull always refetches from the network, bypassing the cached XML.
        lst.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                new background(true).execute();
            }
        });

        Log.e("Home screen ", "more nevigation>>>" + AppConstant.Top_title);
    }

    /**
     * Loads the configuration off the UI thread and rebuilds the rows of the current level. It is
     * created and executed from the UI thread, so onPostExecute can touch the views.
     */
    class background extends AsyncTask<Void, Void, String> {
        private boolean getXml;
        private String id;

        /**
         * true forces a network fetch; false reuses AppConstant.xml when it is set.
         */
        public background(boolean value) {
            this.getXml = value;
        }

        /**
         * Created when the task is constructed, so a fresh dialog belongs to each load.
         */
        ProgressDialog loading = new ProgressDialog(context);

        protected void onPreExecute() {
            super.onPreExecute();
            loading.setMessage("\t" + "Loading...");
            loading.setCanceledOnTouchOutside(false);
            // The dialog shows only while no rows are listed, which is the first load; later
            // reloads and refreshes run without it.
            if (listvideo_drawer.size() <= 0) {
                loading.show();
            }


        }

        /**
         * Runs on a worker thread; fetchData yields null on any failure, and that null flows to
         * onPostExecute.
         */
        @Override
        protected String doInBackground(Void... params) {
            // a refresh always reloads; otherwise the cached XML is reused when present
            if (getXml) {
                return fetchData();
            } else {
                if (AppConstant.xml != null) {
                    return AppConstant.xml;
                } else {
                    return fetchData();
                }
            }

        }

        /**
         * Any exception in parsing or lookup, including a null document or a missing element,
         * falls to the catch. The catch still builds the side drawer and then ends the refresh
         * indicator.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                loading.cancel();
                // A failed fetch (null) keeps the configuration cached before, so the rows and
                // later loads still have it.
                if (result != null)
                    AppConstant.xml = result;

                // The same string is parsed twice, giving two independent Documents: doc for the
                // rows and doc1 for the response-wide values. Both are handed to the drawer
                // builder. A null string makes StringReader throw, and getXmlFromString then
                // returns null.
                doc = getXmlFromString(result);
                doc1 = getXmlFromString(result);

                String status = XMLfunctions.getValue((Element) doc.getElementsByTagName("response").item(0), "status");
                // A status of "0" (or no document) keeps the rows shown, as they are cleared only
                // below.
                if (status.equalsIgnoreCase("0")) {
                } else {

                    if (listvideo_drawer.size() > 0) {
                        listvideo_drawer.clear();
                    }
                    // The element whose ID matches the "list_pos" extra holds the header image and
                    // the per-level children.
                    Element item = doc.getElementById(previousPosition);
                    String header_image = XMLfunctions.getValue(item, "page_image");
                    Log.e("Pageimage", "show temp>>>>" + header_image);
                    // pos_node is replaced with an empty list here and is not filled by the shown
                    // code.
                    pos_node = new ArrayList<Integer>();
                    // Only children tagged with the current depth are listed; at depth 2 these are
                    // the "nav_2" elements.
                    NodeList nodes = item.getElementsByTagName("nav_" + navigationPosition);
                    Log.e("Nav pos", "nav_" + navigationPosition);
                    // Each child becomes one HandleDrawer, kept in document order, carrying its ID
                    // attribute for later navigation.
                    for (int i = 0; i < nodes.getLength(); i++) {
                        Element e = (Element) nodes.item(i);
                        id = e.getAttribute("id");
                        drwer_title = XMLfunctions.getValue(e, "title");
                        page_image = XMLfunctions.getValue(e, "page_image");
                        Log.e("page_image", "page image>>>>>>>>>  " + page_image);

                        page_type = XMLfunctions.getValue(e, "page_type");
                        nav_image_icon = XMLfunctions.getValue(e, "nav_image");
                        web_url = XMLfunctions.getValue(e, "webview_url");
                        external_web_url = XMLfunctions.getValue(e, "external_url");

                        HandleDrawer objinner = new HandleDrawer(drwer_title, page_type, page_image, nav_image_icon, web_url, external_web_url);
                        Log.e("Id get", ">>>>>>" + id);
                        objinner.setId(id);

                        listvideo_drawer.add(objinner);

                    }

                    // Colors, logo and splash image come from the first "response" element, not
                    // from the selected item.
                    Element item1 = (Element) doc1.getElementsByTagName("response").item(0);
                    image_logo_url = XMLfunctions.getValue(item1, "image_logo_url");
                    img_title = XMLfunctions.getValue(item1, "image_splash_url");
                    String nav_menu_bg=XMLfunctions.getValue(item1,"color_nav_menu_bg");
                    String title_color=XMLfunctions.getValue(item1,"color_nav_menu_text");
                    String separator_top=XMLfunctions.getValue(item1,"color_nav_menu_separator_top");
                    String separator_bottom=XMLfunctions.getValue(item1,"color_nav_menu_separator_bottom");
                    // The loading image is chosen by screen bucket: 0 takes the 480x800 image, 1
                    // takes 600x1024 and 2 takes 800x1280. The result is stored in
                    // image_loading_320x480_url, which downloadimage reads.
                    if (sizeDevice == 0) {
                        image_loading_320x480_url = XMLfunctions.getValue(item1, "image_loading_480x800_url");

                    } else if (sizeDevice == 1) {
                        image_loading_320x480_url = XMLfunctions.getValue(item1, "image_loading_600x1024_url");

                    } else {
                        image_loading_320x480_url = XMLfunctions.getValue(item1, "image_loading_800x1280_url");
                    }

                    // The adapter is rebuilt on every load with the four menu colors from the
                    // response.
                    drwap = new drawer_apadter(context, listvideo_drawer,nav_menu_bg,title_color,separator_top,separator_bottom);
                    lst.setAdapter(drwap);
                    // This shares the same list instance rather than a copy. The clear() of each
                    // reload also empties AppConstant.totaldata until the rows are re-added.
                    AppConstant.totaldata = listvideo_drawer;
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoaderNew.getImLoader(context).DisplayImageBackground(header_image, img);
                    // The side drawer is refilled from both documents after the list is bound.
                    new TypeDetermine(context, 1).drawerdata(doc, doc1, mMenuDrawer);
                    setheightvideo();
                    drwap.notifyDataSetChanged();

                }
            } catch (Exception e) {
                // On failure the side drawer is still built from whatever documents were parsed,
                // possibly null.
                new TypeDetermine(context, 1).drawerdata(doc, doc1, mMenuDrawer);
            }
            // Ends the pull-to-refresh indicator once the new rows are bound, or the old ones kept.
            lst.onRefreshComplete();
            super.onPostExecute(result);
        }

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
     * Empties the "userget" preferences file; commit writes it synchronously before returning.
     */
    public void Clear_FirstActivity() {
        SharedPreferences preff = getSharedPreferences("userget", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preff.edit();
        editor1.clear();
        editor1.commit();
    }

    /**
     * Blocking download of one image, so it must run off the UI thread, as the image tasks below
     * do. It returns null on any failure. A malformed URL leaves imageUrl null, and the resulting
     * exception on openConnection is caught. decodeStream also gives null for data it cannot
     * decode.
     */
    public Bitmap loadImage(String Url) {

        URL imageUrl = null;
        Bitmap bitmap = null;
        try {
            imageUrl = new URL(Url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) imageUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Saves the chosen loading image as the app name plus ".png" in the external storage root,
     * replacing any earlier file. It copies in 1 KB chunks until read reports the end. It returns
     * null on any failure, and it depends on a prior load having set image_loading_320x480_url.
     */
    public File downloadimage() {
        File file = null;
        try {
            File SDCardRoot = Environment.getExternalStorageDirectory();
            file = new File(SDCardRoot, AppConstant.app_name + ".png");

            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fileOutput = new FileOutputStream(file);
            URL u = new URL(image_loading_320x480_url);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setRequestMethod("GET");
            c.setDoInput(true);
            c.connect();
            InputStream inputStream = c.getInputStream();
            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Reads the whole configuration with a GET. Lines are joined without separators, so line
     * breaks in the response are dropped. It returns null on any failure, which onPostExecute
     * treats as "keep the cached copy".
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
            String line = "";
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
     * Same read as fetchData, but on failure it shows a dialog whose only button finishes this
     * activity, then returns null.
     */
    public String getXmlFromUrl() {
        builder = new StringBuilder();
        reader = null;
        try {
            URL url = new URL(AppConstant.xml_url);
            URLConnection connection = url.openConnection();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage("Connection Not Responding")
                    .setCancelable(false)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }


        return null;
    }

    /**
     * Parses a string into a fresh DOM Document, or returns null on any failure, including a null
     * string.
     */
    public Document getXmlFromString(String xml) {

        Document doc = null;
        DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = fact.newDocumentBuilder();
            InputSource src = new InputSource();
            src.setCharacterStream(new StringReader(xml));
            doc = builder.parse(src);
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
            return null;
        }
    }

    /**
     * Cancels the dialog tracked by isShown, then switches the layout. Landscape makes the image
     * and video fill the screen and locks the drawer. Portrait restores a 16:9 strip.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        if (isShown) {
            isShown = false;
            dialog.cancel();
        }



        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            img.setMinimumHeight(screenHeight);
            img.setMinimumWidth(screenWidth);
            check_view = true;
            SetViewfullConfig();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // A 1920-pixel-tall portrait screen gives a minimum image height of 640.
            int screenHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            img.setMinimumHeight(screenHeight);
            img.setMinimumWidth(screenWidth);
            check_view = false;
            setheightvideo1Config();
        }
    }

    /**
     * Sizes the image and video to a 16:9 strip of the screen width and records the height bucket
     * in sizeDevice. The bucket must be set before a load picks its loading image. The division
     * happens first, so width 1080 gives 1080 / 16 = 67, then 67 * 9 = 603 pixels.
     */
    public void setheightvideo() {
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight() / 4;
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int h = getWindowManager().getDefaultDisplay().getHeight();

        int size = getWindowManager().getDefaultDisplay().getHeight();

        img.setMinimumHeight(screenHeight);
        mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
        show_all.setMinimumWidth(screenWidth);

        // Buckets by raw display height: 800 gives 0, 1000 gives 1 and 1280 gives 2.
        if (size <= 800) {
            sizeDevice = 0;
        } else if (size > 800 && size <= 1024) {
            sizeDevice = 1;
        } else if (size > 1024) {
            sizeDevice = 2;
        }
        int imageheight=0;

        // 16:9 height derived from the screen width
        if (sizeDevice == 1) {
             imageheight = screenWidth / 16 * 9;
        } else {
             imageheight = screenWidth / 16 * 9;
        }
        Log.e("size device", ">>>>>>" + imageheight);
        img.getLayoutParams().height = imageheight;

        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.height = imageheight;
        layoutParams.width = screenWidth;
        videoView.setLayoutParams(layoutParams);

    }

    /**
     * Forces portrait and gives the video a third of the screen height at full width.
     */
    public void setheightvideo1() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        line.setVisibility(View.VISIBLE);
        show_all.setMinimumWidth(screenWidth);

        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        show_all.setMinimumWidth(screenWidth);

        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        videoView.setLayoutParams(layoutParams);

    }

    /**
     * Portrait counterpart to SetViewfullConfig, used from onConfigurationChanged. It shows the
     * top bar again, restores full-screen drawer touch, and sets image and video to a 16:9 strip
     * of the width.
     */
    public void setheightvideo1Config() {
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        line.setVisibility(View.VISIBLE);
        show_all.setMinimumWidth(screenWidth);

        mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;

        int h=screenWidth / 16 * 9;
        Log.e("size device", ">>>>>>" + h);
        img.getLayoutParams().height = h;
        show_all.setMinimumWidth(screenWidth);
        layoutParams.height = h;
        layoutParams.width = screenWidth;
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * Forces landscape and makes the video fill the screen with the top bar hidden.
     */
    public void SetViewfull() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        line.setVisibility(View.GONE);
        show_all.setMinimumWidth(screenWidth);

        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        videoView.setLayoutParams(layoutParams);


    }

    /**
     * Landscape full screen without forcing orientation. It also closes the drawer and turns off
     * drawer touch, so a swipe cannot open the menu over the video.
     */
    public void SetViewfullConfig() {
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        img.getLayoutParams().height = screenHeight;
        line.setVisibility(View.GONE);
        mMenuDrawer.closeMenu();
        mMenuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
        show_all.setMinimumWidth(screenWidth);
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        videoView.setLayoutParams(layoutParams);


    }

    /**
     * Forces portrait, hides nothing, and gives the video a third of the screen height.
     */
    public void SetViewSmall() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        line.setVisibility(View.VISIBLE);
        show_all.setMinimumHeight(screenHeight);
        show_all.setMinimumWidth(screenWidth);

        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        videoView.setLayoutParams(layoutParams);

    }
    /**
     * At the first level, depth 2, the activity finishes. Deeper levels lower the depth, pop the
     * top title, show the one under it and reload from the cache. For example, after one
     * navigation the depth is 3 and titles are [home, X]. Back sets the depth to 2, logs X, pops
     * it and shows home.
     */
    @Override
    public void onBackPressed() {
        if (navigationPosition == 2) {
            navigationPosition = 2;
            finish();
        } else {
            navigationPosition = navigationPosition - 1;
            if (titleList.size() > 0) {
                Log.e("Title if remove ", titleList.get(navigationPosition - 1));
                titleList.remove(titleList.size() - 1);
                if (titleList.size() > 0) {
                    String top_title = titleList.get(titleList.size() - 1);
                    name.setText(top_title);
                }
            }
            new background(false).execute();
        }
    }

    /**
     * Repeats onBackPressed step for step, so a change to one of these three methods has to be
     * made to all of them.
     */
    public void BackPressedOnclick() {
        if (navigationPosition == 2) {
            navigationPosition = 2;
            finish();
        } else {
            navigationPosition = navigationPosition - 1;
            if (titleList.size() > 0) {
                Log.e("Title if remove ", titleList.get(navigationPosition - 1));
                titleList.remove(titleList.size() - 1);
                if (titleList.size() > 0) {
                    String top_title = titleList.get(titleList.size() - 1);
                    name.setText(top_title);
                }
            }
            new background(false).execute();
        }
    }

    /**
     * A third copy of the same back step; it keeps the same depth and title stack rules as
     * onBackPressed.
     */
    public void myBackPressed() {
        if (navigationPosition == 2) {
            navigationPosition = 2;
            finish();
        } else {
            navigationPosition = navigationPosition - 1;
            if (titleList.size() > 0) {
                Log.e("Title if remove ", titleList.get(navigationPosition - 1));
                titleList.remove(titleList.size() - 1);
                if (titleList.size() > 0) {
                    String top_title = titleList.get(titleList.size() - 1);
                    name.setText(top_title);
                }
            }
            new background(false).execute();
        }
    }


    /**
     * Downloads the loading image to storage off the UI thread; its JSONArray arguments are
     * ignored and the resulting file is not used after the task ends.
     */
    class backgroundsplashimage extends AsyncTask<JSONArray, Void, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected File doInBackground(JSONArray... params) {
            File loadimg = null;
            try {
                loadimg = downloadimage();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return loadimg;
        }

        @Override
        protected void onPostExecute(File result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Loads the first row's nav image into imgicon and re-sizes the layout. It requires
     * AppConstant.totaldata to hold at least one row, which a completed load provides.
     */
    class backgroundlogoimage extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return loadImage(AppConstant.totaldata.get(0).nav_image);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);


            // A null or failed bitmap is ignored by the empty catch, leaving the icon as it was.
            try {
                BitmapDrawable drawable = new BitmapDrawable(result);
                imgicon.setImageBitmap(result);

                setheightvideo();
            }catch(Exception e)
            {

            }

        }
    }

    /**
     * Loads the splash image named in the response as the background of the header image, then
     * re-sizes the layout. It needs img_title, which a completed load sets.
     */
    class backgrounddealimage extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(Void... v) {
            return loadImage(img_title);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // Failures while setting the background are silently ignored and the header keeps its
            // previous background.
            try {


                BitmapDrawable drawable = new BitmapDrawable(result);
                img.setBackgroundDrawable(drawable);
                setheightvideo();
            } catch (Exception e) {

            }


        }
    }
}
