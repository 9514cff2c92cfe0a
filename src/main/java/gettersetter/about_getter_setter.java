/*
 * Stores the three strings of one link as constructed. The fields are public, and title and
 * link_data also have getters.
 */
package gettersetter;

/**
 * One link of the About page.
 */
public class about_getter_setter {
    public String title, link_data, description;

    public about_getter_setter(String title, String link_data, String description) {
        this.title = title;
        this.link_data = link_data;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getLink_data() {
        return link_data;
    }
}
