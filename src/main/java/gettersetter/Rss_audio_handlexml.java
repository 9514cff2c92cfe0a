package gettersetter;

/**
 * One item of an RSS feed: a podcast episode (image_Url holds the enclosure that plays) or a blog
 * article (image_Url holds its link).
 */
public class Rss_audio_handlexml {
    public String title, image_Url, description, pubDate, image_Url_One;

    public Rss_audio_handlexml(String title, String image_Url, String description, String pubDate, String image_Url_One) {
        this.title = title;
        this.image_Url = image_Url;
        this.description = description;
        this.pubDate = pubDate;
        this.image_Url_One = image_Url_One;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_Url() {
        return image_Url;
    }

    public String getDescription() {
        return description;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getImage_Url_One() {
        return image_Url_One;
    }
}
