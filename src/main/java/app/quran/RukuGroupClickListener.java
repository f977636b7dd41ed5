/*
 * Flips a group's arrow icon before the list toggles the group: up when the group is about to
 * expand, down when it is about to collapse.
 */
package app.quran;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;

import zenvodex.androidapp.com.qurankareem.R;

public class RukuGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public final QuranListFragment owner;

    public RukuGroupClickListener(QuranListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        AppCompatImageView view;
        if (!parent.isGroupExpanded(groupPosition)) {
            view = v.findViewById(R.id.groupIcon);
            view.setImageResource(R.drawable.ic_arrow_up);

        } else {
            view = v.findViewById(R.id.groupIcon);
            view.setImageResource(R.drawable.ic_arrow_down);
        }

        // Returning false lets the ExpandableListView expand or collapse the group itself, so the
        // icon and the group's state change together.
        return false;
    }
}
