/*
 * Builds and drives the app's slide-out navigation menu from XML configuration. drawerdata reads
 * header colors, the logo URL and every nav_1 entry from two parsed DOM documents, styles the
 * MenuDrawer's views, fills the static listvideo_drawer list and then adds one more entry after
 * the nav_1 items. It also attaches the tap, refresh and back handlers. A tapped row goes to
 * launchActivityByType, which picks an activity from the entry's page_type and starts it with the
 * entry's id or URL as an extra. The inner background task gets XML text, either downloaded from
 * AppConstant.xml_url or taken from the cached AppConstant.xml, parses it twice and calls
 * drawerdata again to rebuild the menu.
 */
package base;

import adapters.siding_menu_apadter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nordedex.sunday_stream.About_App;
import com.nordedex.sunday_stream.Login;
import com.nordedex.sunday_stream.MainActivity;
import com.nordedex.sunday_stream.R;
import com.nordedex.sunday_stream.home;
import com.nordedex.sunday_stream.link_page;
import com.nordedex.sunday_stream.rss_audio_details;
import com.nordedex.sunday_stream.rss_audio_new;
import com.nordedex.sunday_stream.rss_blog;
import com.nordedex.sunday_stream.rss_video_details;
import com.nordedex.sunday_stream.rss_video_new;
import com.nordedex.sunday_stream.videos_playlist;
import com.nordedex.sunday_stream.webview_main;

import gettersetter.HandleDrawer;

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

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import utils.ImageLoader;
import utils.XMLfunctions;

public class TypeDetermine {

    /**
     * Drawer list that displays listvideo_drawer; set by drawerdata and reused by the
     * pull-to-refresh listener, which passes it to the background task so the spinner can be
     * stopped.
     */
    private PullToRefreshListView lst1;
    /**
     * Stored by drawerdata so that the background task's onPostExecute can rebuild this same
     * drawer later.
     */
    private MenuDrawer mMenuDrawer;
    /**
     * Replaced on every drawerdata call; onPostExecute calls notifyDataSetChanged on whichever
     * adapter the latest rebuild created.
     */
    private siding_menu_apadter siding_App;
    /**
     * Every activity in this class is started from this context, and the logout branch reads its
     * SharedPreferences through it.
     */
    public Context mContext;

    /* Page Type */
    public static String RSS_VIDEO_SUB_TYPE = "rss_video_playlist";
    public static String SUNS_VIDEO_SUB_TYPE = "suns_video_playlist";
    public static String RSS_AUDIO_SUB_TYPE = "rss_audio_playlist";
    /**
     * NAVIGATION through RSS_AUDIO, plus SUNS_VIDEO, are compared case-insensitively against an
     * entry's page_type in both launchActivityByType overloads; a page_type that matches none of
     * the branches starts nothing.
     */
    public static String NAVIGATION = "navigation";
    public static String WEBVIEW = "webview";
    public static String EXTERNAL_LINKS = "external_links";
    public static String RSS_BLOG = "rss_blog";
    public static String RSS_VIDEO = "rss_video";
    public static String RSS_AUDIO = "rss_audio";

    public static String SUNS_VIDEO = "suns_video";
    /**
     * Static, so the value passed to the most recent constructor applies to every instance. Zero
     * styles only the menu icon. Any other value also styles the back arrow and paints the content
     * container with color_background.
     */
    public static int check;

    /**
     * Static and shared: drawerdata creates a new list on every call and also publishes it as
     * AppConstant.drawer_Data. The first launchActivityByType indexes it with the tapped list
     * position minus one.
     */
    public static ArrayList<HandleDrawer> listvideo_drawer;


    public TypeDetermine(Context context, int mcheck) {
        mContext = context;
        check = mcheck;
    }

    /**
     * Reads the entry at i, sets AppConstant.Top_title and starts the activity for its page_type,
     * passing either the entry id or a URL as an extra. Any exception is swallowed. For example, a
     * tap on list position 0 gives i = -1, ArrayList.get throws, and nothing happens, not even the
     * rss_video_details cleanup below.
     */
    public void launchActivityByType(int i, Activity activity) {
        try {
            String pageType = listvideo_drawer.get(i).getPage_type();
            AppConstant.Top_title = listvideo_drawer.get(i).getTitle();
            if (pageType.equalsIgnoreCase(WEBVIEW)) {
                // A web URL is used only when it is neither empty nor the literal text "null". A
                // null URL throws at the first comparison and ends up in the outer catch, so
                // nothing starts.
                if ((!listvideo_drawer.get(i).getWeb_url().equalsIgnoreCase("")) && (!listvideo_drawer.get(i).getWeb_url().equalsIgnoreCase("null")) && (!listvideo_drawer.get(i).getWeb_url().equalsIgnoreCase(null))) {
                    Intent webIntent = new Intent(mContext, webview_main.class);
                    // For webview_main the "list_pos" extra carries the URL itself rather than an
                    // id.
                    webIntent.putExtra("list_pos", listvideo_drawer.get(i).getWeb_url());
                    mContext.startActivity(webIntent);
                } else {
                    // Without a usable web URL the external URL is handed to the system with
                    // ACTION_VIEW. A failure, such as no app that handles it, is printed, and
                    // control still reaches the cleanup step below.
                    try {
                        String url = listvideo_drawer.get(i).getExternal_url();
                        Intent exLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(exLink);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (pageType.equalsIgnoreCase(NAVIGATION)) {
                Intent navigationIntent = new Intent(mContext, home.class);
                navigationIntent.putExtra("list_pos", listvideo_drawer.get(i).getId());
                // CLEAR_TOP makes Android reuse an existing home further down the back stack and
                // finish the activities above it.
                navigationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(navigationIntent);

            } else if (pageType.equalsIgnoreCase(SUNS_VIDEO)) {

                Intent playlistIntent = new Intent(mContext, com.nordedex.sunday_stream.videos_playlist.class);
                playlistIntent.putExtra("list_pos", listvideo_drawer.get(i).getId());
                playlistIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(playlistIntent);

            } else if (pageType.equalsIgnoreCase(RSS_AUDIO)) {

                Intent inner = new Intent(mContext,
                        rss_audio_details.class);
                // This overload sends the audio id under "itemvalue" only; the list-based overload
                // sends it under both "itemvalue" and "list_pos".
                inner.putExtra("itemvalue", listvideo_drawer.get(i).getId());

                inner.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(inner);

            } else if (pageType.equalsIgnoreCase(RSS_VIDEO)) {

                Intent inner = new Intent(mContext,
                        rss_video_details.class);
                // Only the RSS video branch of this overload sets the inner title; the list-based
                // overload sets it for every entry.
                AppConstant.Top_title_Inner = listvideo_drawer.get(i).getTitle();
                inner.putExtra("list_pos", listvideo_drawer.get(i).getId());
                inner.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(inner);

            } else if (pageType.equalsIgnoreCase(RSS_BLOG)) {

                Intent inner = new Intent(mContext,
                        rss_blog.class);
                // "positionitem" is the drawer index as a string here, while the list-based
                // overload sends the entry id under the same key.
                inner.putExtra("positionitem", String.valueOf(i));
                inner.putExtra("list_pos", listvideo_drawer.get(i).getId());
                inner.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(inner);

            } else if (pageType.equalsIgnoreCase(EXTERNAL_LINKS)) {

                Log.e("external links", "External links click menu");
                Intent link_page = new Intent(mContext, link_page.class);
                link_page.putExtra("list_pos", listvideo_drawer.get(i)
                        .getId());
                link_page.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(link_page);
            }

            else if (pageType.equalsIgnoreCase("logout")) {

                AppConstant.navi_icon = "white";

                // NEW_TASK with CLEAR_TASK makes Login the root of a fresh task, so back cannot
                // return to the signed-in screens.
                Intent logintent = new Intent(mContext, Login.class);
                logintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                logintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

                // Four stored keys are removed: login, analytics id, version check and new
                // version. commit() writes synchronously, so the keys are already gone when Login
                // starts two steps later.
                mContext.getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE).edit()
                        .remove(AppConstant.sp_login).commit();

                mContext.getSharedPreferences(AppConstant.sp_name, Context.MODE_PRIVATE).edit()
                        .remove(AppConstant.google_ana_id).commit();

                mContext.getSharedPreferences(AppConstant.versionCheckSp, Context.MODE_PRIVATE).edit()
                        .remove(AppConstant.versionCheck).commit();

                mContext.getSharedPreferences(AppConstant.mNew_VersionSP, Context.MODE_PRIVATE).edit()
                        .remove(AppConstant.mNew_Version).commit();

                mContext.startActivity(logintent);

                // The calling activity is finished after Login has been started.
                activity.finish();

            }

            // This check runs after any branch, including a page_type that matched nothing.
            // MainActivity is kept, and rss_video_details has its window content removed and is
            // then finished.
            if ((activity instanceof MainActivity)) {

            } else {
                if (activity instanceof rss_video_details) {
                    ViewGroup group = (ViewGroup) activity.getWindow().getDecorView();
                    group.removeAllViews();
                    activity.finish();

                }

            }

        } catch (Exception e) {
        }
    }

    /**
     * Styles the drawer and fills the menu from document (header colors, logo, nav_1 items) and
     * xmlDoc (the response element's menu colors). Every step runs inside one try: a missing
     * element or a bad color string stops the rest, but the steps already done stay applied. If
     * both documents are null, a background task is started that re-parses the cached XML and
     * calls this method again. The current call still sets the listeners, then throws at the first
     * document lookup and prints the exception.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void drawerdata(Document document, Document xmlDoc, final MenuDrawer mMenuDrawer) {

        if (xmlDoc == null && document == null) {
            new background(false).execute();
        }
        // The task started above runs onPostExecute on the main thread after this call returns, so
        // it sees the drawer stored here even though the task was started first.
        this.mMenuDrawer = mMenuDrawer;
        try {

            lst1 = (PullToRefreshListView) mMenuDrawer.findViewById(R.id.listing);

            /*-----------------------------------about us-----------------------------------------------*/
            final TextView about_txt = (TextView) mMenuDrawer.findViewById(R.id.about_txt);
            final LinearLayout about_us_layout = (LinearLayout) mMenuDrawer.findViewById(R.id.about_ll);
            final FrameLayout topbar = (FrameLayout) mMenuDrawer.findViewById(R.id.topbar);

            // listener of drawer
            if (((Activity) mMenuDrawer.getContext() instanceof home)
            ) {
                lst1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> a, View v, int i,
                                            long id) {
                        Log.e("click on first","listing on if click first");
                        Activity context = (Activity) a.getContext();
                        // Positions are shifted down by one before indexing the entries, so
                        // position 1 maps to entry 0.
                        launchActivityByType(i - 1, context);
                    }

                });
            } else {
                lst1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                        Log.e("click on second", "listing on if click second");
                        Activity context = (Activity) a.getContext();
                        if (context instanceof home) {
                            if (((home) context).navigationPosition != 2) {
                                ((home) context).navigationPosition = 2;
                            }
                        }
                        if ((context instanceof MainActivity)) {
                            Log.e(getClass().getName(), "not finish");
                        } else {
                            Log.e(getClass().getName(), "finish");
                            // The activity is finished before launching, and the same finished
                            // activity is still passed in for launchActivityByType's instanceof
                            // checks.
                            context.finish();
                        }
                        launchActivityByType(i - 1, context);

                    }

                });
            }

            // This constructor leaves getXml false, so a pull only re-parses the cached
            // AppConstant.xml without touching the network, then rebuilds the drawer and stops the
            // spinner.
            lst1.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                @Override
                public void onRefresh(PullToRefreshBase<ListView> listview) {
                    new background(mContext, lst1).execute();
                }
            });

            final View sidemenu = mMenuDrawer.findViewById(R.id.imagemenu);
            final View sideback = mMenuDrawer.findViewById(R.id.imageicon);
            sidemenu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mMenuDrawer.toggleMenu();
                }
            });

            // The back icon behaves differently on each screen: home runs its own back handling,
            // and the video playlist reports a "stop" event if a video is playing or paused before
            // finishing. Any other screen is simply finished.
            sideback.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Activity context = (Activity) v.getContext();
                    if (context instanceof home) {
                        Log.e("BackButton", "Act as Home");
                        ((home) context).myBackPressed();


                    } else if (context instanceof rss_video_details) {
                        Log.e("BackButton", "Act as rss_video_details");
                        context.finish();
                    } else if (context instanceof videos_playlist) {
                        Log.e("BackButton", "Act as Else" + context.toString());
                        videos_playlist vidplayList = ((videos_playlist) context);

                        if (vidplayList.videoView != null) {
                            if (vidplayList.videoView.isPlaying() || vidplayList.mVideoPauseState) {
                                Log.e("BackButton", "stop called");
                                vidplayList.sendFirebaseEvent("stop");
                            }
                        }
                        context.finish();
                    } else {
                        context.finish();
                    }

                }
            });

            // Colors are stored as hex without '#'. For example "1A2B3C" becomes "#1A2B3C" for
            // Color.parseColor, which throws on anything it cannot parse and so skips everything
            // below.
            final String color_Top_Background = document.getElementsByTagName(
                    "color_top_header_background").item(0).getTextContent();
            String color_Top_Icon = document.getElementsByTagName(
                    "color_top_header_icon").item(0).getTextContent();

            final String color_Top_Text = document.getElementsByTagName(
                    "color_top_header_text").item(0).getTextContent();

            final View topLayout=mMenuDrawer.findViewById(R.id.action_bar_layout);
            topLayout.setBackgroundColor(Color.parseColor("#" + color_Top_Background));
            topbar.setBackgroundColor(Color.parseColor("#" + color_Top_Background));

            // With check 0 only the menu icon is themed. Otherwise the back arrow is themed as
            // well; "black" picks the dark drawables and any other value the light ones.
            if (check == 0) {
                if (color_Top_Icon.equalsIgnoreCase("black")) {
                    sidemenu.setBackgroundResource(R.drawable.menu_button_black);
                } else {
                    sidemenu.setBackgroundResource(R.drawable.menu_button);
                }
            } else {

                if (color_Top_Icon.equalsIgnoreCase("black")) {
                    sideback.setBackgroundResource(R.drawable.left_arrow_black);
                    sidemenu.setBackgroundResource(R.drawable.menu_button_black);
                } else {
                    sideback.setBackgroundResource(R.drawable.left_arrow);
                    sidemenu.setBackgroundResource(R.drawable.menu_button);
                }
            }


            TextView topTitle=(TextView)mMenuDrawer.findViewById(android.support.v4.R.id.text);
            topTitle.setTextColor(Color.parseColor("#" + color_Top_Text));

            final ImageView appLogo = (ImageView) mMenuDrawer.findViewById(R.id.drawerAppLogo);
            String image_logo_url = document.getElementsByTagName(
                    "image_logo_url").item(0).getTextContent();
            new ImageLoader(mContext)
                    .DisplayImage(image_logo_url, appLogo);
            // The logo returns to MainActivity with list_pos "6" and closes the drawer; NEW_TASK
            // is added because mContext need not be an activity.
            appLogo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent mainIntent = new Intent(mContext, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainIntent.putExtra("list_pos", "6");
                    mContext.startActivity(mainIntent);
                    mMenuDrawer.toggleMenu();
                }
            });
          // A new list is built on each call, so the adapter from an earlier call still holds the
          // old list. It is replaced below.
          listvideo_drawer = new ArrayList<HandleDrawer>();
            // Each nav_1 element becomes one entry, in document order. Its id comes from the
            // element's attribute, and its other fields come from child values.
            NodeList drawer_menu = document.getElementsByTagName("nav_1");
            for (int i = 0; i < drawer_menu.getLength(); i++) {
                Element menu = (Element) drawer_menu.item(i);
                String id = menu.getAttribute("id");
                String title = XMLfunctions.getValue(menu, "title");
                String pageImage = XMLfunctions.getValue(menu, "page_image");
                String pageType = XMLfunctions.getValue(menu, "page_type");
                String navImage = XMLfunctions.getValue(menu, "nav_image");
                String webview = XMLfunctions.getValue(menu, "webview_url");
                String ext_url = XMLfunctions.getValue(menu, "external_url");


                listvideo_drawer.add(new HandleDrawer(id, title, pageType,
                        pageImage, navImage, webview, ext_url));

            }

            // Added after all nav_1 entries, so with 5 nav_1 items this entry sits at index 5,
            // which is list position 6.
            listvideo_drawer.add(new HandleDrawer("Logout", "logout", "", "", "", ""));

            // The drawer-menu colors come from the first response element of xmlDoc. A null xmlDoc
            // or a missing element throws here, after the entry list has already been rebuilt.
            final Element status_node2 = (Element) xmlDoc.getElementsByTagName(
                    "response").item(0);


            String bg_menu = XMLfunctions.getValue(status_node2,
                    "color_slide_menu_background");
            String bg_app = XMLfunctions.getValue(status_node2, "color_background");

            // The content background is painted only when check is nonzero, matching the
            // back-arrow styling above.
            if (check != 0) {
                mMenuDrawer.getContentContainer().setBackgroundColor(
                        Color.parseColor("#" + bg_app));

            }
            String text_color = XMLfunctions.getValue(status_node2,
                    "color_slide_menu_text");

            String mTop_Bar_text = XMLfunctions.getValue(status_node2,
                    "color_top_header_text");
            String mTop_Bar_bg = XMLfunctions.getValue(status_node2,
                    "color_top_header_background");

            String devider_color = XMLfunctions.getValue(status_node2, "color_slide_menu_separator");
            // One ColorDrawable of the separator color is used both for the separator view and for
            // the list divider.
            int col = Color.parseColor("#" + devider_color);
            ColorDrawable d = new ColorDrawable(col);

            about_txt.setTextColor(Color.parseColor("#" + mTop_Bar_text));

            siding_App = new siding_menu_apadter(mContext,
                    listvideo_drawer, bg_menu, text_color, col);

            // AppConstant.drawer_Data refers to the same list object, not a copy made here.
            AppConstant.drawer_Data = listvideo_drawer;

            lst1.setAdapter(siding_App);

            final View sepration_linee = mMenuDrawer
                    .findViewById(R.id.tvs1);
            sepration_linee
                    .setBackgroundDrawable(d);

            lst1.getRefreshableView().setDivider(d);
            lst1.setBackgroundColor(Color.parseColor("#" + bg_menu));

            about_us_layout.setBackgroundColor(Color.parseColor("#" + mTop_Bar_bg));

            // When the user is already in About_App the tap only toggles the drawer; otherwise
            // About_App is started with list_pos "12".
            about_us_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Activity activity = ((Activity) v.getContext());
                    if (activity instanceof About_App) {
                        mMenuDrawer.toggleMenu();

                    } else {

                        Intent inner = new Intent(mContext,
                                About_App.class);

                        inner.putExtra("list_pos", "12");
                        mContext.startActivity(inner);


                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Launches an entry from a caller-supplied list without touching any activity. It sets no
     * intent flags and has no logout branch. It starts rss_audio_new and rss_video_new rather than
     * the details screens, and always opens home with list_pos "1". Exceptions such as a bad index
     * are swallowed.
     */
    public void launchActivityByType(int pos, ArrayList<HandleDrawer> value) {
        ArrayList<HandleDrawer> dri = value;
        try {
            String pageType = dri.get(pos).getPage_type();
            AppConstant.Top_title = dri.get(pos).getTitle();
            // Both titles are set up front for every entry; the audio branch sets Top_title again
            // to the same value.
            AppConstant.Top_title_Inner = dri.get(pos).getTitle();
            if (pageType.equalsIgnoreCase(WEBVIEW)) {
                if ((!dri.get(pos).getWeb_url().equalsIgnoreCase("")) && (!dri.get(pos).getWeb_url().equalsIgnoreCase("null")) && (!dri.get(pos).getWeb_url().equalsIgnoreCase(null))) {
                    Intent webIntent = new Intent(mContext, webview_main.class);
                    webIntent.putExtra("list_pos", dri.get(pos).getWeb_url());
                    mContext.startActivity(webIntent);
                } else {
                    try {
                        String url = dri.get(pos).getExternal_url();
                        Intent exLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(exLink);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } else if (pageType.equalsIgnoreCase(NAVIGATION)) {

                Intent list_Navigation = new Intent(mContext,
                        home.class);

                // The entry id is not used here; home always receives "1".
                list_Navigation.putExtra("list_pos", "1");
                mContext.startActivity(list_Navigation);

            } else if (pageType.equalsIgnoreCase(SUNS_VIDEO)) {
                Intent playlistIntent = new Intent(mContext, videos_playlist.class);
                playlistIntent.putExtra("list_pos", dri.get(pos).getId());
                mContext.startActivity(playlistIntent);

            } else if (pageType.equalsIgnoreCase(RSS_AUDIO)) {

                Intent audioIntent = new Intent(mContext, rss_audio_new.class);
                audioIntent.putExtra("itemvalue", dri.get(pos).getId());
                audioIntent.putExtra("list_pos", dri.get(pos).getId());
                AppConstant.Top_title = dri.get(pos).getTitle();
                mContext.startActivity(audioIntent);

            } else if (pageType.equalsIgnoreCase(RSS_VIDEO)) {
                Intent videoIntent = new Intent(mContext, rss_video_new.class);
                videoIntent.putExtra("list_pos", dri.get(pos).getId());
                mContext.startActivity(videoIntent);

            } else if (pageType.equalsIgnoreCase(RSS_BLOG)) {
                // from_navi is reset to 0 before the blog and link screens start.
                AppConstant.from_navi = 0;
                Intent blogIntent = new Intent(mContext, rss_blog.class);
                blogIntent.putExtra("positionitem", dri.get(pos).getId());
                blogIntent.putExtra("list_pos", dri.get(pos).getId());
                mContext.startActivity(blogIntent);

            } else if (pageType.equalsIgnoreCase(EXTERNAL_LINKS)) {
                AppConstant.from_navi = 0;

                Intent linkIntent = new Intent(mContext, link_page.class);
                linkIntent.putExtra("positionitem", dri.get(pos).getId());
                linkIntent.putExtra("list_pos", dri.get(pos).getId());
                mContext.startActivity(linkIntent);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Produces XML text off the main thread and rebuilds the drawer from it on the main thread.
     * The refresh constructor leaves getXml false, and so does background(false).
     */
    class background extends AsyncTask<Void, Void, String> {

        Context context;
        PullToRefreshListView pullList;

        /**
         * Builder and reader hold state for getXmlFromUrl between its steps.
         */
        private StringBuilder builder;

        BufferedReader reader;
        private boolean getXml;

        public background(Context context, PullToRefreshListView listview) {
            this.context = context;
            pullList = listview;

        }

        public background(boolean getXml) {
            this.getXml = getXml;

        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {

            // With getXml true the XML is downloaded; otherwise the cached AppConstant.xml is
            // returned without any network access.
            if (getXml) {
                return fetchData();
            } else {
                return AppConstant.xml;
            }

        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            try {
                // The result is cached before it is parsed, so a null or unparsable result also
                // replaces AppConstant.xml.
                AppConstant.xml = result;
                // The same text is parsed twice, giving drawerdata two separate documents for its
                // two parameters.
                Document doc = getXmlFromString(result);
                Document doc2 = getXmlFromString(result);
                // first handle status
                Element status_node = (Element) doc.getElementsByTagName(
                        "response").item(0);

                String status = XMLfunctions
                        .getValue(status_node, "status");
                // A status of "0" leaves the drawer unchanged. Any other value rebuilds it, and a
                // missing status throws into the catch below.
                if (status.equalsIgnoreCase("0")) {

                } else {
                    AppConstant.xml = result;
                    // second, build drawer
                    drawerdata(doc, doc2, mMenuDrawer);
                    // This refers to the adapter that the drawerdata call just above created.
                    siding_App.notifyDataSetChanged();

                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The refresh spinner stops once the drawer is rebuilt, or kept on a failure.
                if (pullList != null)
                    pullList.onRefreshComplete();
            }
        }

        /**
         * Performs a GET on AppConstant.xml_url and joins the lines without separators. Any
         * failure is printed and null is returned.
         */
        public String fetchData() {

            StringBuilder response  = new StringBuilder();
            try {
                URL url = new URL(AppConstant.xml_url);
                HttpURLConnection urlConnection = (HttpURLConnection) url
                        .openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);
                urlConnection.connect();

                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        urlConnection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            } catch (Exception exp) {
                exp.printStackTrace();
                return null;
            }

            return response.toString();
        }

        /**
         * Reads AppConstant.xml_url with a plain URLConnection and returns the joined lines. On
         * failure it shows a "Connection Not Responding" dialog whose OK button does nothing, then
         * returns null.
         */
        public String getXmlFromUrl() {
            builder = new StringBuilder();
            reader = null;
            try {
                URL url = new URL(AppConstant.xml_url);
                URLConnection connection = url.openConnection();
                reader = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));

                String line = "";
                while ((line = reader.readLine()) != null) {
                    builder.append(line);

                }

                return builder.toString();

            } catch (Exception e) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        context);
                alertDialogBuilder.setMessage("Connection Not Responding")
                        .setCancelable(false)
                        .setPositiveButton("ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int id) {

                                    }
                                }

                        );
                AlertDialog alert = alertDialogBuilder.create();
                alert.show();

            }
            return null;
        }

    }

    /**
     * Parses a string into a DOM Document. Parser, SAX and I/O errors are printed and leave null
     * as the result. A null string throws from StringReader, which these catches do not handle, so
     * the caller's own catch receives it.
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

        // return DOM
        return doc;
    }
}
