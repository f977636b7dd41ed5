/*
 * Holds one list row. SurahListAdapter tags each row view with id, treats a surahNumber of -1 as
 * having no number, and hides views whose name or lyrics are null.
 */
package app.quran;

public class SurahItem {
    public int id;
    public int surahNumber;
    public String arabicName;
    public String englishName;
    public String arabicLyrics;
    public String subtitle;
    public Boolean bookmarked;

    public SurahItem(int id, int surahNumber, String arabicName, String englishName, String arabicLyrics, String subtitle, Boolean bookmarked) {
        this.id = id;
        this.surahNumber = surahNumber;
        this.arabicName = arabicName;
        this.englishName = englishName;
        this.arabicLyrics = arabicLyrics;
        this.subtitle = subtitle;
        this.bookmarked = bookmarked;
    }
}
