/*
 * Holds one item's title, image, subtitle, duration and three video URL strings, plus an optional
 * event label and value, location id, video id and a web-view flag. The three constructors fill
 * different subsets, and whatever a constructor leaves out stays null, or false for isWebView,
 * until a setter writes it. Fields are public, so callers may bypass the accessors, and several
 * accessor names (getitle, setdate, getvideourl) do not follow the field names.
 */
package gettersetter;

public class HandleXML {
    public String title, image_url, subtitle, duration, video_url, video_url_medium, video_url_high, locationId, videoId, eventLabel, eventValue;
    public boolean isWebView;

    /**
     * Leaves eventLabel, eventValue, locationId and videoId null and isWebView false.
     */
    public HandleXML(String title, String image_url, String subtitle, String duration, String video_url, String video_url_medium, String video_url_high) {
        this.title = title;
        this.image_url = image_url;
        this.subtitle = subtitle;
        this.duration = duration;
        this.video_url = video_url;
        this.video_url_medium = video_url_medium;
        this.video_url_high = video_url_high;
    }


    /**
     * The parameter order differs from the field declaration order: eventLabel and eventValue come
     * before locationId and videoId. Because all are Strings, swapped arguments still compile.
     */
    public HandleXML(String title, String image_url, String subtitle, String duration, String video_url, String video_url_medium, String video_url_high, String eventLabel, String eventValue, String locationId, String videoId) {
        this.title = title;
        this.image_url = image_url;
        this.subtitle = subtitle;
        this.duration = duration;
        this.video_url = video_url;
        this.video_url_medium = video_url_medium;
        this.video_url_high = video_url_high;
        this.eventLabel = eventLabel;
        this.eventValue = eventValue;
        this.locationId = locationId;
        this.videoId = videoId;
    }


    /**
     * The only constructor that sets isWebView; the four id and event fields stay null.
     */
    public HandleXML(boolean isWebView, String title, String image_url, String subtitle, String duration, String video_url, String video_url_medium, String video_url_high) {
        this.isWebView = isWebView;
        this.title = title;
        this.image_url = image_url;
        this.subtitle = subtitle;
        this.duration = duration;
        this.video_url = video_url;
        this.video_url_medium = video_url_medium;
        this.video_url_high = video_url_high;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }

    public String getEventValue() {
        return eventValue;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Reads title; there is no getTitle method.
     */
    public String getitle() {
        return this.title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public String getimage_url() {
        return this.image_url;
    }


    public void setimage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getsubtitle() {
        return this.subtitle;
    }

    /**
     * Writes subtitle despite its name, and it is the only setter for that field, pairing with
     * getsubtitle.
     */
    public void setdate(String date) {
        this.subtitle = date;
    }

    public String getduration() {
        return this.duration;
    }

    public void setduration(String duration) {
        this.duration = duration;
    }

    public String getvideourl() {
        return this.video_url;
    }

    public void setvideourl(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_url_medium() {
        return video_url_medium;
    }

    public void setVideo_url_medium(String video_url_medium) {
        this.video_url_medium = video_url_medium;
    }

    public String getVideo_url_high() {
        return video_url_high;
    }

    public void setVideo_url_high(String video_url_high) {
        this.video_url_high = video_url_high;
    }

    /**
     * Stays false unless the boolean constructor or setWebView set it.
     */
    public boolean isWebView() {
        return isWebView;
    }

    public void setWebView(boolean webView) {
        isWebView = webView;
    }
}
