package telvozo.krushnavallabhacharya.maharaj.abhinandangranth.Models;

import java.util.ArrayList;

/**
 * One section of the book's index and the articles in it.
 */
public class IndexItem {

    private final String title;
    private final ArrayList<Content> contents;

    public IndexItem(String title, ArrayList<Content> contents) {
        this.title = title;
        // Keeps the given list itself, whose articles are the same objects as the pager's pages.
        this.contents = contents;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Content> getContents() {
        return contents;
    }
}
