/*
 * Holds one row with the same fields as BibleGetter, but its item list is an ArrayList of
 * Rss_Video_HandleXML rather than a List of HandleXML, and the setter accepts only an ArrayList.
 * The constructor assigns all seven fields, replacing the "" initializers, and logs a null list
 * rather than rejecting it. toString returns the title.
 */
package gettersetter;

import android.util.Log;

import java.util.ArrayList;

public class BibleGetter2 {
    String rowType = "";
    String rowTitle = "";
    String rowWebviewUrl = "";
    String rowImage = "";
    String rowExternalUrl = "";
    boolean isWebView;
    /**
     * Can be null after construction, in which case getVideoList returns null.
     */
    ArrayList<Rss_Video_HandleXML> videoList;

    public BibleGetter2(String rowType, String rowTitle, String rowWebviewUrl, String rowImage, String rowExternalUrl, boolean isWebView, ArrayList<Rss_Video_HandleXML> videoList) {
        // The log uses the row type as its tag and the title as the start of its message, and
        // construction continues either way.
        if (videoList == null)
            Log.e(rowType, rowTitle + "NULLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLL LIST");
        this.videoList = videoList;
        this.rowType = rowType;
        this.rowTitle = rowTitle;
        this.rowWebviewUrl = rowWebviewUrl;
        this.rowImage = rowImage;
        this.rowExternalUrl = rowExternalUrl;
        this.isWebView = isWebView;
    }

    public ArrayList<Rss_Video_HandleXML> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<Rss_Video_HandleXML> videoList) {
        this.videoList = videoList;
    }

    public String getRowType() {
        return rowType;
    }

    public void setRowType(String rowType) {
        this.rowType = rowType;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    public String getRowWebviewUrl() {
        return rowWebviewUrl;
    }

    public void setRowWebviewUrl(String rowWebviewUrl) {
        this.rowWebviewUrl = rowWebviewUrl;
    }

    public String getRowImage() {
        return rowImage;
    }

    public void setRowImage(String rowImage) {
        this.rowImage = rowImage;
    }

    public String getRowExternalUrl() {
        return rowExternalUrl;
    }

    public void setRowExternalUrl(String rowExternalUrl) {
        this.rowExternalUrl = rowExternalUrl;
    }

    public boolean isWebView() {
        return isWebView;
    }

    public void setWebView(boolean webView) {
        isWebView = webView;
    }

    @Override
    public String toString() {
        return rowTitle;
    }
}
