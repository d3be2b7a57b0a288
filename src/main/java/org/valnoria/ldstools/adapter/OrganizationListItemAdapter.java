/*
 * Shows a flattened organization list from a cursor whose TYPE column marks each row as an
 * organization, a calling or a members entry. bindView writes TITLE on the first line and SUBTITLE
 * on the second, hiding the second line when SUBTITLE is empty. getItemViewType,
 * getItemOrgTypeInstance, getItemId and findPosition each move the shared cursor before reading a
 * column, so each call leaves the cursor somewhere else. getItemId first derives the row kind
 * through getItemViewType and then picks the id column from it.
 */
package org.valnoria.ldstools.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemType;

public class OrganizationListItemAdapter extends CursorAdapter {

    private LayoutInflater inflater;

    public OrganizationListItemAdapter(Context context, Cursor c) {
        // Flag 0 turns off auto-requery and content-observer registration, so the list changes
        // only when a new cursor is supplied.
        super(context, c, 0);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.list_2_line_item_dual_pane, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.posName.setText(cursor.getString(cursor.getColumnIndex("TITLE")));
        String desc = cursor.getString(cursor.getColumnIndex("SUBTITLE"));
        // A null or empty SUBTITLE hides the view instead of showing a blank second line;
        // visibility is set in both branches because rows are recycled.
        if (desc != null && !desc.isEmpty()) {
            holder.indName.setVisibility(View.VISIBLE);
            holder.indName.setText(desc);
        } else {
            holder.indName.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        Cursor cursor = getCursor();
        if (cursor != null) {
            cursor.moveToPosition(position);
            return cursor.getInt(cursor.getColumnIndex("TYPE"));
        }
        // With no cursor, the view type falls back to the id of OrganizationListItemType.UNKNOWN.
        return OrganizationListItemType.UNKNOWN.getId();
    }

    /**
     * Get the organization type instance of a list item, or 0 when there is no cursor
     * @param position list item position
     * @return organization type instance
     */
    public int getItemOrgTypeInstance(int position) {
        Cursor cursor = getCursor();
        if (cursor != null) {
            cursor.moveToPosition(position);
            return cursor.getInt(cursor.getColumnIndex("ORG_TYPE_INSTANCE"));
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The row kind is resolved before the switch, and getItemViewType moves the cursor itself,
        // so the cursor is moved again before reading the id.
        OrganizationListItemType type = OrganizationListItemType.getType(getItemViewType(position));
        Cursor cursor = getCursor();
        if (cursor != null) {
            cursor.moveToPosition(position);
            switch (type) {
                case ORGANIZATION:
                    // Organization rows use their ORG_TYPE_ID as the item id, while calling and
                    // members rows use _id; any other kind, or no cursor, gives -1.
                    return cursor.getInt(cursor.getColumnIndex("ORG_TYPE_ID"));
                case CALLING:
                case MEMBERS:
                    return cursor.getInt(cursor.getColumnIndex("_id"));
            }
        }
        return -1;
    }

    /**
     * Scans from the first row for the first row whose ORG_TYPE_ID and FOR_ORG_TYPE_INSTANCE equal
     * the arguments and returns its 0-based position. A match on the third row gives 2, and an
     * empty cursor, no cursor or no match gives -1. This scan reads FOR_ORG_TYPE_INSTANCE, not the
     * ORG_TYPE_INSTANCE column read by getItemOrgTypeInstance.
     */
    public int findPosition(long orgTypeId, int orgTypeInstance) {
        Cursor cursor = getCursor();
        if (cursor != null && cursor.moveToFirst()) {
            int position = 0;
            do {
                long cursorOrgType = cursor.getInt(cursor.getColumnIndex("ORG_TYPE_ID"));
                long cursorOrgTypeInstance = cursor.getInt(cursor.getColumnIndex("FOR_ORG_TYPE_INSTANCE"));
                if ( cursorOrgType == orgTypeId && cursorOrgTypeInstance == orgTypeInstance) {
                    return position;
                }
                position++;
            } while (cursor.moveToNext());
        }
        return -1;
    }

    static class ViewHolder {
        @InjectView(android.R.id.text1) TextView posName;
        @InjectView(android.R.id.text2) TextView indName;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
