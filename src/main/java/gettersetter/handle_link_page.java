package gettersetter;

/**
 * One link of a links page: link_type is WEBSITEURL, TEXTMESSAGE, EMAIL or PHONE.
 */
public class handle_link_page {
    public String title, link_data, link_type;

    public handle_link_page(String title, String link_data, String link_type) {
        this.title = title;
        this.link_data = link_data;
        this.link_type = link_type;
    }

    public String getTitle() {
        return title;
    }
}
