/*
 * Holds one list row: a type and title, three URL or image strings, a web-view flag and a list of
 * HandleXML items, with a plain getter and setter for each and toString giving the title. The only
 * constructor sets every field, so the "" initializers never survive construction and a null
 * argument stays null.
 */
package gettersetter;

import android.util.Log;

import java.util.List;

public class BibleGetter {
    String rowType = "";
    String rowTitle = "";
    String rowWebviewUrl = "";
    String rowImage = "";
    String rowExternalUrl = "";
    boolean isWebView;
    /**
     * May be null, because the constructor only logs that case and stores the list anyway, so
     * callers of getVideoList must check for null.
     */
    List<HandleXML> videoList;

    public BibleGetter(String rowType, String rowTitle, String rowWebviewUrl, String rowImage, String rowExternalUrl, boolean isWebView, List<HandleXML> videoList) {
        // The log tag is the row type and the message starts with the title, so a null list can be
        // traced to its row.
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

    public List<HandleXML> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<HandleXML> videoList) {
        this.videoList = videoList;
    }

    @Override
    public String toString() {
        return rowTitle;
    }
}
