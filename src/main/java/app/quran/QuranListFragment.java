/*
 * Shows one index of the Quran, chosen by listType. Saved favourites, the 7 manzils, the 60 hizbs
 * and the 30 juz appear in a flat ListView, while the rukus appear in an expandable list with one
 * group per surah and one child per ruku. Each branch builds its rows from string-array resources,
 * and the favourites are built from the six-digit keys in FavouritesStore. Picking a flat row pops
 * the back stack and calls MainActivity.openAyah, and picking a ruku also calls openAyah. The
 * fragment must therefore sit inside a MainActivity and be created by newInstance, which supplies
 * listType.
 */
package app.quran;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import zenvodex.androidapp.com.qurankareem.MainActivity;
import zenvodex.androidapp.com.qurankareem.R;

public class QuranListFragment extends Fragment {
    public ListView listView;
    public List<SurahItem> items;
    public SurahListAdapter adapter;
    public Button cancelButton;
    /**
     * Resource arrays for the current listType. They are read by index, so each must hold at least
     * as many entries as that branch's loop.
     */
    public String[] englishNames, arabicNames, indexNames;
    public String listType = "";
    public View rootView;
    public ExpandableListView rukuListView;
    public SectionExpandableAdapter rukuAdapter;

    public ArrayList<String> surahNames = new ArrayList<>();
    /**
     * groups and childMap are read by RukuChildClickListener at click time, together with
     * rukuAdapter.
     */
    public List<ChapterItem> groups = new ArrayList<>();
    /**
     * Children are stored only for groups whose highlighted flag is set; RukuChildClickListener
     * acts only on those groups.
     */
    public HashMap<ChapterItem, List<ChapterItem>> childMap = new HashMap<>();
    public ChapterItem currentGroup;
    public List<ChapterItem> currentChildren = new ArrayList<>();

    /**
     * listType is kept in the arguments Bundle, which a fragment recreated by the system gets back.
     */
    public static QuranListFragment newInstance(String type) {
        QuranListFragment quranListFragment = new QuranListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("listType", type);
        quranListFragment.setArguments(arguments);

        return quranListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is null unless the fragment was created through newInstance.
        listType = getArguments().getString("listType");
        rootView = inflater.inflate(R.layout.fragment_sample, container, false);

        items = new ArrayList<>();

        listView = rootView.findViewById(R.id.listview_product);
        cancelButton = rootView.findViewById(R.id.cancel);

        rukuListView = rootView.findViewById(R.id.expandableListView);

        FavouritesStore store = FavouritesStore.getInstance(rootView.getContext());
        // Read once per view creation. It is null when no favourite has ever been saved, which
        // leaves the Favs list empty.
        ArrayList list = store.getFavourites();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pop the back stack of the activity's fragment manager.
                FragmentManagerImpl fragmentManager = (FragmentManagerImpl) getActivity().getSupportFragmentManager();
                fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 0), false);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Pops the back stack, then opens the ayah named by the item's subtitle.
                FragmentManagerImpl fragmentManager = (FragmentManagerImpl) getActivity().getSupportFragmentManager();
                fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 0), false);

                ((MainActivity) getActivity()).openAyah(items.get(position).subtitle);
            }
        });

        // Hidden for every type except Ruku, which shows it again below.
        rukuListView.setVisibility(View.GONE);
        if (listType.equals("Favs")) {

            if (list != null) {

                // Sorting the fixed-width keys as strings puts them in surah-then-ayah order, e.g.
                // "002255" before "010001".
                String[] array = (String[]) list.toArray(new String[0]);

                Arrays.sort(array);

                for (int i = 0; i < array.length; i++) {

                    // Example: "002255" splits into surah "002", used as index 1 of the name
                    // arrays, and ayah "255", shown as "Sign: 255"; the ayah part keeps any
                    // leading zeros.
                    String first3 = array[i].substring(0, 3);

                    String last3 = array[i].substring(3, 6);

                    items.add(new SurahItem(i, Integer.parseInt(first3), rootView.getResources().getStringArray(R.array.surah_names)[Integer.parseInt(first3) - 1], "Sign: " + last3, rootView.getResources().getStringArray(R.array.surah_arabics)[Integer.parseInt(first3) - 1], array[i], false));
                }
            }

        } else if (listType.equals("Manzil")) {

            arabicNames = rootView.getResources().getStringArray(R.array.manzil_arabic);
            indexNames = rootView.getResources().getStringArray(R.array.manzil_index);

        // Item ids run from 1 to 7 and the arrays are read at i - 1; the hizb and juz loops do the
        // same for 60 and 30.
        for (int i = 1; i <= 7; i++)
            items.add(new SurahItem(i, -1, "Manzil " + i, null, arabicNames[i - 1], indexNames[i - 1], false));
        } else if (listType.equals("Hizb")) {

            arabicNames = rootView.getResources().getStringArray(R.array.hizb_arabic);
            indexNames = rootView.getResources().getStringArray(R.array.hizb_index);

        for (int i = 1; i <= 60; i++)
            items.add(new SurahItem(i, -1, "Hizb " + i, null, arabicNames[i - 1], indexNames[i - 1], false));
        } else if (listType.equals("Juz")) {

            englishNames = rootView.getResources().getStringArray(R.array.para_english);
            arabicNames = rootView.getResources().getStringArray(R.array.para_arabic);
            indexNames = rootView.getResources().getStringArray(R.array.para_index);

        for (int i = 1; i <= 30; i++)
            items.add(new SurahItem(i, -1, "Juz " + i, englishNames[i - 1], arabicNames[i - 1], indexNames[i - 1], false));
        }

        // For Ruku, or for any unrecognised type, items stays empty and the ListView shows
        // nothing.
        adapter = new SurahListAdapter(rootView.getContext(), items);

        listView.setAdapter(adapter);

        if (listType.equals("Ruku")) {

            rukuListView.setVisibility(View.VISIBLE);

            rukuAdapter = new SectionExpandableAdapter(rootView.getContext(), groups, childMap);

            rukuListView.setAdapter(rukuAdapter);
            rukuListView
                    .setOnGroupClickListener(new RukuGroupClickListener(this));

            rukuListView
                    .setOnChildClickListener(new RukuChildClickListener(this));

            // Cleared so that a recreated view starts again from empty surah and group lists.
            surahNames.clear();
            groups.clear();

            String[] surahNameArray = rootView.getResources().getStringArray(R.array.surah_names);

            surahNames.addAll(Arrays.asList(surahNameArray));

            // A second adapter over the same lists replaces the first one at the end. The child
            // listener reads this later adapter through rukuAdapter.
            rukuAdapter = new SectionExpandableAdapter(rootView.getContext(), groups, childMap);
            int j = 0;

            for (j = 0; j < surahNames.size(); j++) {

                currentGroup = new ChapterItem(surahNames.get(j), true, true, "");

                groups.add(currentGroup);

                currentChildren = new ArrayList<>();

                ArrayList<String> rukuKeys = new ArrayList<>();

                // Example: j = 0 gives "ruku001". An array with this name must exist for every
                // surah, because a missing one makes getIdentifier return 0 and getStringArray
                // throw.
                String listName = "ruku" + String.format(Locale.US, "%03d", j + 1);

                int typeid = this.getResources().getIdentifier(listName, "array", rootView.getContext().getPackageName());

                String[] rukuKeyArray = rootView.getResources().getStringArray(typeid);

                rukuKeys.addAll(Arrays.asList(rukuKeyArray));

                // An empty array leaves the group with no children.
                if (rukuKeys.size() > 0) {

                    for (int i = 0; i < rukuKeys.size(); i++) {

                        ChapterItem child = new ChapterItem(rukuKeys.get(i), false, false, "NA");

                        currentChildren.add(child);

                    }

                }

                if (currentGroup.highlighted)
                    childMap.put(currentGroup, currentChildren);

            }

            rukuListView.setAdapter(rukuAdapter); // finally show the content
        }

        return rootView;
    }

}
