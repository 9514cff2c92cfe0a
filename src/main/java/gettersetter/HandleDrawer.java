/*
 * Holds one entry: an id, a title, a page type, two image strings and three URL strings, all
 * public so callers can read them directly or through the getters. The two constructors differ
 * only in the id, which the six-argument one leaves null. Neither constructor sets webViewUrl, so
 * it stays null until setWebViewUrl is called.
 */
package gettersetter;

public class HandleDrawer {
    /**
     * webViewUrl is a separate field from web_url, and only setWebViewUrl writes it.
     */
    public String title, page_type,webViewUrl, page_image, nav_image, web_url, external_url,id;

    public HandleDrawer(String id,String title, String page_type, String page_image, String nav_image, String web_url, String external_url) {
        this.id = id;
        this.title = title;
        this.page_type = page_type;
        this.page_image = page_image;
        this.nav_image = nav_image;
        this.web_url = web_url;
        this.external_url = external_url;
    }


    /**
     * With no id argument, getId returns null until setId is called.
     */
    public HandleDrawer(String title, String page_type, String page_image, String nav_image, String web_url, String external_url) {
        this.title = title;
        this.page_type = page_type;
        this.page_image = page_image;
        this.nav_image = nav_image;
        this.web_url = web_url;
        this.external_url = external_url;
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

    /**
     * Returns null unless setWebViewUrl ran first, since no constructor assigns this field.
     */
    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
