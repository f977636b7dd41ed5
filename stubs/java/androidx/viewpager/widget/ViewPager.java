// Stand-in for the ViewPager: shows one page fragment's view at a time and tells its TabLayout.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class ViewPager extends FrameLayout {
    public TabLayout tabLayout;
    private FragmentPagerAdapter ad;
    private View[] pages = new View[0];
    private int cur;

    public ViewPager(Context c) {
        super(c);
    }

    public ViewPager(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setAdapter(FragmentPagerAdapter q) {
        ad = q;
        removeAllViews();
        pages = new View[q.getCount()];
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return ad;
    }

    public int getCurrentItem() {
        return cur;
    }

    public void setCurrentItem(int p) {
        if (p < 0 || p >= pages.length) return;
        if (pages[p] == null) {
            Fragment f = ad.getItem(p);
            f.host = ad.manager.activity;
            pages[p] = f.onCreateView(LayoutInflater.from(getContext()), this, null);
            if (pages[p] != null) addView(pages[p]);
        }
        cur = p;
        for (View v : pages) if (v != null) v.setVisibility(v == pages[p] ? VISIBLE : GONE);
        if (tabLayout != null) tabLayout.select(p);
    }
}
