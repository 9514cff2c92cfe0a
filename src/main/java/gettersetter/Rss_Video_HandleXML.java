/*
 * Holds the five strings of one video exactly as passed to the constructor. The fields are public,
 * and all but description also have getters.
 */
package gettersetter;

/**
 * One video of a YouTube or Vimeo feed.
 */
public class Rss_Video_HandleXML {
    public String title, link, description, pub_date, image;

    public Rss_Video_HandleXML(String title, String link, String description, String pub_date, String image) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.pub_date = pub_date;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getPub_date() {
        return pub_date;
    }

    public String getImage() {
        return image;
    }
}
