/*
 * Adapts a list of group entries and a map from each group to its children for an expandable list.
 * A group is fetched by position and then used as the map key. Because ChapterItem does not
 * override equals or hashCode, each key must be the very object held in groups. Group rows read
 * "number. title", and child rows read only "Ruku: n", both counted from one by position.
 */
package app.quran;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import zenvodex.androidapp.com.qurankareem.R;

public class SectionExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * A group with no entry here counts as having zero children.
     */
    public HashMap<ChapterItem, List<ChapterItem>> childrenByGroup;
    public List<ChapterItem> groups;
    public Context context;
    /**
     * Overwritten on every getGroupView call, so it holds the icon of the most recently bound
     * group row.
     */
    public ImageView groupIcon;

    public SectionExpandableAdapter(Context context, List<ChapterItem> groups,
                                    HashMap<ChapterItem, List<ChapterItem>> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        // Called with the context; the returned instance is not kept.
        FavouritesStore.getInstance(this.context);
    }

    @Override
    public ChapterItem getChild(int groupPosition, int childPosition) {
        // Assumes the group has a map entry; getChildrenCount reports 0 for groups without one.
        return this.childrenByGroup.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // A recycled row is reused as is; only a null convertView is inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group_child, null);
        }
        TextView txtListChild = convertView
                .findViewById(R.id.lblListItem);
        // The child's own data is not shown; for example, childPosition 0 reads "Ruku: 1".
        txtListChild.setText(new StringBuilder("Ruku: ")
                        .append(childPosition+1).toString());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (this.childrenByGroup.get(this.groups.get(groupPosition)) == null)
            return 0;
        return this.childrenByGroup.get(this.groups.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = this.groups.get(groupPosition).title;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group_header, null);
        }
        groupIcon = convertView.findViewById(R.id.groupIcon);
        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        // For example, groupPosition 0 with title "X" shows "1. X".
        lblListHeader.setText((groupPosition+1) + ". " + headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

}
