package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Models;

import java.io.Serializable;

/**
 * One article of the book: its title, the place under it (may be empty) and its page file.
 */
public class Content implements Serializable {

    /**
     * There is no equals or hashCode, so two articles match only when they are the same object.
     */
    private final String title;
    private final String place;
    private final String content;

    public Content(String title, String place, String content) {
        this.title = title;
        this.place = place;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getPlace() {
        return place;
    }

    /**
     * The page's file name under html/chapters/all/mix/ in the assets.
     */
    public String getContent() {
        return content;
    }
}
