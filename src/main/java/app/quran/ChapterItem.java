/*
 * Holds a list entry's title and its selectable and highlighted flags; the constructor's content
 * argument is not stored.
 */
package app.quran;

public class ChapterItem {
    public boolean selectable;
    public boolean highlighted;
    public String title;

    public ChapterItem(String title, boolean selectable, boolean highlighted, String content) {
        this.title = title;
        this.selectable = selectable;
        this.highlighted = highlighted;
    }
}
