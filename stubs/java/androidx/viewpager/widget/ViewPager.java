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
    private FragmentPagerAdapter adapter;
    private View[] pages = new View[0];
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        pages = new View[adapter.getCount()];
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int p) {
        // Out-of-range indexes are ignored here; the library's ViewPager clamps them to the first
        // or last page.
        if (p < 0 || p >= pages.length) return;
        if (pages[p] == null) {
            Fragment page = adapter.getItem(p);
            page.host = adapter.manager.activity;
            pages[p] = page.onCreateView(LayoutInflater.from(getContext()), this, null);
            if (pages[p] != null) addView(pages[p]);
        }
        current = p;
        for (View v : pages) if (v != null) v.setVisibility(v == pages[p] ? VISIBLE : GONE);
        if (tabLayout != null) tabLayout.select(p);
    }
}
