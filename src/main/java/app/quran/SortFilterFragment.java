/*
 * A dialog fragment that shows five QuranListFragment pages, Favs, Juz, Ruku, Hizb and Manzil, in
 * a ViewPager with matching tabs, opening on Juz.
 */
package app.quran;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import zenvodex.androidapp.com.qurankareem.R;

public class SortFilterFragment extends DialogFragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SurahPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sort_n_filter, container, false);

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.masterViewPager);

        // The child fragment manager ties the pages to this dialog fragment's lifecycle rather
        // than the host activity's.
        pagerAdapter = new SurahPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(QuranListFragment.newInstance("Favs"), "Favs");
        pagerAdapter.addFragment(QuranListFragment.newInstance("Juz"), "Juz");
        pagerAdapter.addFragment(QuranListFragment.newInstance("Ruku"), "Ruku");
        pagerAdapter.addFragment(QuranListFragment.newInstance("Hizb"), "Hizb");
        pagerAdapter.addFragment(QuranListFragment.newInstance("Manzil"), "Manzil");
        viewPager.setAdapter(pagerAdapter);

        // Tabs are built from the pager's adapter, which is attached just above.
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is the second page added, "Juz", so the dialog opens there instead of on Favs.
        viewPager.setCurrentItem(1);

        return view;
    }

}
