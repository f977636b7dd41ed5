/*
 * Backs a view pager with two parallel lists, one of fragments and one of tab titles. addFragment
 * keeps the two lists the same length, so one position indexes both.
 */
package app.quran;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds pager pages in fragments. getCount() reports their count.
 */
public class SurahPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public SurahPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    /**
     * The fragment and its title go in at the same index, which keeps getItem and getPageTitle
     * aligned.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the title stored at the same index as the fragment that getItem returns for this
        // position.
        return this.titles.get(position);
    }

}
