// Stand-in for material's TabLayout: a row of title tabs for a ViewPager; the selected tab is highlighted.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The library also builds tabs from page titles, but it follows the pager through listeners;
     * here the pager calls select() directly.
     */
    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        pager.tabLayout = this;
        FragmentPagerAdapter adapter = pager.getAdapter();
        for (int n = 0; adapter != null && n < adapter.getCount(); n++) {
            final int p = n;
            TextView v = new TextView(getContext());
            v.setText(adapter.getPageTitle(p));
            v.setGravity(Gravity.CENTER);
            v.setPadding(4, 24, 4, 24);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View x) {
                    pager.setCurrentItem(p);
                }
            });
            addView(v, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(pager.getCurrentItem());
    }

    public void select(int p) {
        for (int n = 0; n < getChildCount(); n++) {
            TextView v = (TextView) getChildAt(n);
            v.setSelected(n == p);
            // Fixed colours here; the library takes them from tab style attributes.
            v.setBackgroundColor(n == p ? 0xFF1B5E20 : 0xFFFFFFFF);
            v.setTextColor(n == p ? 0xFFFFFFFF : 0xFF1B5E20);
        }
    }
}
