/*
 * Opens the ayah for a tapped ruku, but only when the owner's childMap holds children for that
 * group. It marks the row as checked at its flat position, then passes the child's title, taken
 * from the owner's current rukuAdapter, to MainActivity.openAyah.
 */
package app.quran;

import android.view.View;
import android.widget.ExpandableListView;

import zenvodex.androidapp.com.qurankareem.MainActivity;

public class RukuChildClickListener implements ExpandableListView.OnChildClickListener {

    public final QuranListFragment owner;

    public RukuChildClickListener(QuranListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        if (owner.childMap.get(owner.groups
                .get(groupPosition)) != null) {
            int index = parent.getFlatListPosition(ExpandableListView
                    .getPackedPositionForChild(groupPosition,
                            childPosition));
            parent.setItemChecked(index, true);

            ((MainActivity) owner.getActivity()).openAyah(owner.rukuAdapter.getChild(groupPosition, childPosition).title);

        }
        // Returning false leaves the default click handling to the list.
        return false;
    }

}
