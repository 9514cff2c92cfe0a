/*
 * Holds one record with an int id, a title, a page type, two image strings and five URL strings
 * (web, external, splash, logo and RSS), all set together by the only constructor. Every field is
 * public and has a plain getter and setter, so nothing keeps the values consistent with each
 * other, and any null passed in is stored as is.
 */
package gettersetter;

public class handle_mainactivy {
    /**
     * The constructor assigns each of these, so every instance has all of them set, though
     * possibly to null.
     */
    public String title, page_type, page_image, nav_image, web_url, external_url, splash_url, logo_url, rss_url;
    /**
     * An int rather than a String, so it always has a value and cannot be absent or null.
     */
    public int id;

    /**
     * Takes ten arguments, nine of them Strings in a fixed order, so two string arguments swapped
     * by mistake still compile.
     */
    public handle_mainactivy(int id, String title, String page_type, String page_image, String nav_image, String web_url, String external_url, String splash_url, String logo_url, String rss_url) {
        this.id = id;
        this.title = title;
        this.page_type = page_type;
        this.page_image = page_image;
        this.nav_image = nav_image;
        this.web_url = web_url;
        this.external_url = external_url;
        this.splash_url = splash_url;
        this.logo_url = logo_url;
        this.rss_url = rss_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String getPage_image() {
        return page_image;
    }

    public void setPage_image(String page_image) {
        this.page_image = page_image;
    }

    public String getNav_image() {
        return nav_image;
    }

    public void setNav_image(String nav_image) {
        this.nav_image = nav_image;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getExternal_url() {
        return external_url;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    public String getSplash_url() {
        return splash_url;
    }

    public void setSplash_url(String splash_url) {
        this.splash_url = splash_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getRss_url() {
        return rss_url;
    }

    public void setRss_url(String rss_url) {
        this.rss_url = rss_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
