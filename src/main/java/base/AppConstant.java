package base;

import gettersetter.HandleDrawer;
import gettersetter.Rss_Video_HandleXML;
import gettersetter.Rss_audio_handlexml;
import gettersetter.about_getter_setter;
import gettersetter.handle_link_page;
import gettersetter.handle_mainactivy;

import java.util.ArrayList;

/**
 * Values shared by every screen: the loaded configuration, the lists parsed from it, the titles
 * handed from one screen to the next, preference names, and the addresses of outside services.
 */
public class AppConstant {

	/* Configuration XML: its address (stored at sign-in) and its last loaded text (null until loaded). */
	public static String xml_url;
	public static String xml;

	/* Preferences: file names and keys. */
	public static String sp_name = "sunday_stream_login";
	public static String sp_login = "xml_url";
	public static String google_ana_id = "google_analytics_id";
	public static String versionCheckSp = "sunday_stream_version";
	public static String versionCheck = "version_check";
	public static String mNew_VersionSP = "sunday_stream_new_version";
	public static String mNew_Version = "new_version";

	/* File-name-safe app name, used for the loading image saved to external storage. */
	public static String app_name = "sunday_stream";

	/* Titles handed to the next screen. */
	public static String Top_title = "";
	public static String Top_title_Inner = "";
	public static String aboutus_string = "About";

	/* Images and colours from the configuration. */
	public static String app_main_image = "";
	public static String app_logo = "";
	public static String navi_icon = "white";
	public static String navi_check = "black";
	public static String txt_color, button_bg, color_articles_blog, color_articles_text_blog;

	/* Lists parsed from the configuration and the feeds. */
	public static ArrayList<handle_mainactivy> maindata;
	public static ArrayList<HandleDrawer> totaldata;
	public static ArrayList<HandleDrawer> drawer_Data;
	public static ArrayList<handle_link_page> linkdata;
	public static ArrayList<about_getter_setter> abtdata;
	public static ArrayList<Rss_audio_handlexml> rss_Aduio_Data;
	public static ArrayList<Rss_audio_handlexml> rss_blog_data;
	public static ArrayList<Rss_Video_HandleXML> rss_Data;

	/* Sub-menu state: from_navi is 1 when a page is opened from a sub-menu row of level navi_type. */
	public static int from_navi;
	public static String navi_type;

	/* Video playlist: the selected tab. */
	public static int groupPosition;
	public static String groupType;
	public static int istablet;

	/* Outside services. */
	public static String api_key = "";
	public static String ip_lookup_url = "https://api.ipify.org";
	public static String vimeo_config_url = "https://player.vimeo.com/video/%s/config";
}
