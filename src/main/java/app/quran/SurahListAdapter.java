/*
 * Builds one row view per SurahItem for a list, filling in the Arabic and English names and lyrics
 * in an asset font. For items with a surah number, it also shows the number and the size of the
 * string array named after it. Rows whose item lacks a number, English name or lyrics hide those
 * views. The row at selectedPosition gets a different background, and each row is tagged with its
 * item id.
 */
package app.quran;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zenvodex.androidapp.com.qurankareem.R;

public class SurahListAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<SurahItem> items;
    /**
     * -1 means no row is highlighted; getView compares each position with it.
     */
    public int selectedPosition;
    /**
     * Reassigned on every getView call, so they point at the views of the row built last.
     */
    public TextView numberView, arabicNameView, englishNameView, arabicLyricsView;

    public SurahListAdapter(Context context, List<SurahItem> items) {
        this.context = context;
        this.items = items;
        this.selectedPosition = -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is not reused, so views hidden for
        // an earlier item never carry over.
        final View v = View.inflate(context, R.layout.item_product_list, null);

        arabicNameView = v.findViewById(R.id.ar_name);
        englishNameView = v.findViewById(R.id.eng_name);
        arabicLyricsView = v.findViewById(R.id.ar_lyrics);
        numberView = v.findViewById(R.id.SrNum);

        String[] ayahs = {};
        int surahNumber = items.get(position).surahNumber;
        // For surahNumber 2, the array "surah_2" is loaded and its length is shown as the sign
        // count. For -1, the array stays empty and the English name is shown without a count.
        if(surahNumber != -1) {
            String resName = new StringBuilder().append("surah_").append(items.get(position).surahNumber).toString();
            int valuesId = context.getResources().getIdentifier(resName,"array",context.getPackageName());
            ayahs = context.getResources().getStringArray(valuesId);
        }

        Typeface arabicFont = Typeface.createFromAsset(v.getContext().getAssets(), "converted.ttf");
        arabicLyricsView.setTypeface(arabicFont);

        if (surahNumber!= -1)
            numberView.setText("" + surahNumber);
        else numberView.setVisibility(View.GONE);

        arabicNameView.setText(items.get(position).arabicName);

        String englishName = items.get(position).englishName;
        if (englishName!=null){
            if(surahNumber!= -1)
                englishNameView.setText(englishName+" | Signs: "+ayahs.length);
            else englishNameView.setText(englishName);
        }
        else
            englishNameView.setVisibility(View.GONE);

        String arabicLyrics = items.get(position).arabicLyrics;
        if (arabicLyrics!=null)
            arabicLyricsView.setText(arabicLyrics);
        else
            arabicLyricsView.setVisibility(View.GONE);

        // The -1 check keeps position comparisons from highlighting anything while no row is
        // selected.
        if(this.selectedPosition != -1 && position == selectedPosition) {
            v.setBackgroundColor(context.getResources().getColor(R.color.newColor));
        }
        else {
            v.setBackgroundColor(context.getResources().getColor(R.color.lightPrimary));
        }
        numberView.setTextColor(context.getResources().getColor(android.R.color.black));
        arabicNameView.setTextColor(context.getResources().getColor(android.R.color.black));
        englishNameView.setTextColor(context.getResources().getColor(R.color.lightPrimaryDark));
        arabicLyricsView.setTextColor(context.getResources().getColor(android.R.color.black));
        // Stores the item id, not the position, so it can be read back from the row view.
        v.setTag(items.get(position).id);
        return v;
    }

}
