/*
 * Binds each ayah of one surah to a list row, showing its number, its manzil, para, hizb and ruku
 * markers, and a favourite toggle. Every row is keyed by a six-digit string made of the
 * zero-padded surah and ayah numbers. That key is used to look up the four marker tables and to
 * read and write favourites through FavouritesStore. Text size is kept in the default preferences
 * under "fmain": the two size methods change it, starting from the last bound row, and call
 * notifyDataSetChanged, and getView reads it back for every row. getView must have run once before
 * either size method, because they act on the ayahText field that getView sets.
 */
package app.quran;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import zenvodex.androidapp.com.qurankareem.R;

public class AyahAdapter extends BaseAdapter {

    /**
     * These hold the views of the most recently built row, because getView overwrites them on each
     * call; the size methods therefore act on whichever row was bound last.
     */
    public TextView ayahText, ayahNum, manzilNum, paraNum, hizbNum, rukuNum;

    public Context context;
    public LayoutInflater inflater;
    public List<SurahItem> items;
    public ImageButton favouriteButton;
    // record the index of the highlighted item, or -1 when none is highlighted.
    public int highlightedIndex;
    public FavouritesStore store;
    /**
     * Holds the last favourites list read from the store while binding a row; it is null when
     * nothing has been saved yet.
     */
    public List<String> favourites;
    /**
     * Marker tables keyed by the six-digit surah-and-ayah key; a key is present when a marker
     * starts at that ayah, and its value is the number shown.
     */
    public Hashtable<String, Integer> manzilIndex;
    public Hashtable<String, Integer> paraIndex;
    public Hashtable<String, Integer> hizbIndex;
    public Hashtable<String, Integer> rukuIndex;
    /**
     * Padded to three digits to form the first half of every row key.
     */
    public int surahNumber;

    public AyahAdapter(Context context, List<SurahItem> items,
                       int surahNumber, Hashtable<String, Integer> manzilIndex,
                       Hashtable<String, Integer> paraIndex,
                       Hashtable<String, Integer> hizbIndex,
                       Hashtable<String, Integer> rukuIndex) {
        this.context = context;
        this.items = items;
        this.highlightedIndex = -1;
        this.surahNumber = surahNumber;
        this.manzilIndex = manzilIndex;
        this.paraIndex = paraIndex;
        this.hizbIndex = hizbIndex;
        this.rukuIndex = rukuIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * Shrinks the last bound row's text by 4 pixels and stores the result as the new size for all
     * rows. Example: with no saved size on a screen of density 2 the row starts at 60px, so "56.0"
     * is saved and every row is rebound at 56px.
     */
    public void decreaseTextSize() {
        ayahText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ayahText.getTextSize()
                        - 4);

        String fontSize = String
                .valueOf(ayahText.getTextSize());

        SharedPreferences defaultPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = defaultPrefs.edit();

        // Stored as a string, which getView parses back with Float.parseFloat.
        editor.putString("fmain", fontSize);

        editor.commit();

        // Rebinds every visible row so each one reads the new "fmain" value.
        this.notifyDataSetChanged();

    }

    /**
     * Works the same way as decreaseTextSize but adds 4 pixels, e.g. 60px becomes 64px.
     */
    public void increaseTextSize() {
        ayahText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ayahText.getTextSize()
                        + 4);

        String fontSize = String
                .valueOf(ayahText.getTextSize());

        SharedPreferences defaultPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = defaultPrefs.edit();

        editor.putString("fmain", fontSize);

        editor.commit();

        this.notifyDataSetChanged();

    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Created once from the parent's context and kept for later calls.
        if (this.inflater == null) {
            this.inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // getInstance returns the same store after its first call.
        store = FavouritesStore.getInstance(this.context);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The default is 30 scaled by screen density, e.g. 90.0 pixels at density 3; it is used
        // until a size method saves a value.
        String fontSize = PreferenceManager.getDefaultSharedPreferences(this.context).getString("fmain", String.valueOf(30 * this.context.getResources().getDisplayMetrics().density));

        final float ayahFontSize = Float.parseFloat(fontSize);

        // Each call inflates a new row instead of reusing the given view, so the marker views
        // start from the layout's state and become visible only when their key is found below.
        view = View.inflate(context, R.layout.surah_ayah_listview_item,
                null);

        ayahText = view.findViewById(R.id.ayatText);

        ayahNum = view.findViewById(R.id.ayatNum);
        manzilNum = view.findViewById(R.id.manzilNum);
        paraNum = view.findViewById(R.id.paraNum);
        rukuNum = view.findViewById(R.id.rukuNum);
        hizbNum = view.findViewById(R.id.hizbNum);
        favouriteButton = view.findViewById(R.id.favourite);

        Typeface arabicFont = Typeface.createFromAsset(view.getContext().getAssets(), "converted.ttf");
        Typeface markerFont = Typeface.createFromAsset(view.getContext().getAssets(), "me_quran.ttf");

        ayahText.setTypeface(arabicFont);
        ayahNum.setTypeface(markerFont);
        manzilNum.setTypeface(markerFont);
        paraNum.setTypeface(markerFont);
        hizbNum.setTypeface(markerFont);
        rukuNum.setTypeface(markerFont);

        // The ayah number is the 1-based position, wrapped in two marker characters.
        ayahNum.setText("\uFD3E" + (position + 1) + "\uFD3F");

        int currentAyahNumber = position + 1;
        // Example: surah 2 at position 254 gives "002" + "255" = "002255". The fixed width lets
        // QuranListFragment split the key at character 3.
        final String key = String.format(Locale.US, "%03d", this.surahNumber) + String.format(Locale.US, "%03d", currentAyahNumber);

        if (manzilIndex.get(key) != null) {

            manzilNum.setVisibility(View.VISIBLE);
            manzilNum.setText("منزل " + manzilIndex.get(key));
        }

        if (paraIndex.get(key) != null) {

            paraNum.setVisibility(View.VISIBLE);
            paraNum.setText("پارہ/جُزْ " + paraIndex.get(key));
        }

        if (hizbIndex.get(key) != null) {

            hizbNum.setVisibility(View.VISIBLE);
            hizbNum.setText("حِزْب " + hizbIndex.get(key));
        }

        if (rukuIndex.get(key) != null) {

            rukuNum.setVisibility(View.VISIBLE);
            rukuNum.setText("\u0631\u064f\u0643\u0648\u0639 " + rukuIndex.get(key));
        }

        favourites = store.getFavourites();

        // The item's bookmarked flag is recomputed from the store on every bind, so the stored
        // list, not the flag, decides the icon.
        if (favourites != null && favourites.contains(key))
            items.get(position).bookmarked = true;
        else
            items.get(position).bookmarked = false;

        if (items.get(position).bookmarked)
            favouriteButton.setImageResource(R.drawable.ic_yesfavorite);
        else favouriteButton.setImageResource(R.drawable.ic_sayfavorite);

        // The listener captures this row's position and key. It adds or removes the key depending
        // on the flag set above, then rebinds so the icon follows the saved list.
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> favouritesList;
                if (items.get(position).bookmarked) {
                    favouritesList = store.getFavourites();
                    // With no saved list there is nothing to remove, so nothing is written.
                    if (favouritesList != null) {
                        favouritesList.remove(key);
                        store.saveFavourites(favouritesList);
                    }
                } else {
                    favouritesList = store.getFavourites();
                    // For the first favourite ever, a new list is started.
                    if (favouritesList == null) {
                        favouritesList = new ArrayList<>();
                    }
                    favouritesList.add(key);
                    store.saveFavourites(favouritesList);
                }

                notifyDataSetChanged();
            }
        });

        ayahText.setText(items.get(position).arabicName);
        ayahText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (ayahFontSize));

        // Positions are never negative, so -1 never matches a row.
        if (this.highlightedIndex != -1
                && position == this.highlightedIndex) {
            view.setBackgroundColor(this.context
                    .getResources().getColor(
                            R.color.newColor));
        } else {
            view.setBackgroundColor(this.context
                    .getResources().getColor(
                            R.color.lightPrimary));
        }

        ayahNum.setTextColor(this.context.getResources()
                .getColor(android.R.color.black));
        ayahText.setTextColor(this.context.getResources()
                .getColor(android.R.color.black));

        // The tag carries the item's id for code that later gets hold of the row view.
        view.setTag(items.get(position).id);

        return view;
    }
}
