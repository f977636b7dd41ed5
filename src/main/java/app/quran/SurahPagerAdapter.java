package app.quran;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds pager pages in fragments. a() reports their count.
 */
public class SurahPagerAdapter extends b.k.a.q {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public SurahPagerAdapter(b.k.a.j fm) {
        super(fm);
    }

    @Override
    public int a() {
        return this.fragments.size();
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public Fragment c(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence a(int position) {
        return this.titles.get(position);
    }

}
