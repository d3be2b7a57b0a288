/*
 * Lists interview sections from a Cursor under sticky headers, one header per section group type.
 * Each row shows the TITLE column in a holder cached as the view's tag. getHeaderView and
 * getHeaderId both move the cursor to a position and map SECTION_GROUP_TYPE_ID to an
 * ActionInterviewSectionGroupType. The header shows that group's upper-cased display name. The
 * dualFragment flag, fixed at construction, shows or hides a sidebar in each header.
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
import org.valnoria.ldstools.domain.actioninterviewsectiongrouptype.ActionInterviewSectionGroupType;
import org.valnoria.ldstools.util.ActionInterviewUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ActionInterviewSectionAdapter extends CursorAdapter implements StickyListHeadersAdapter {

    private LayoutInflater inflater;
    /**
     * Chosen once in the constructor and only read when headers are bound.
     */
    private boolean dualFragment = false;

    public ActionInterviewSectionAdapter(Context context, Cursor cursor, boolean dualFragment) {
        super(context, cursor, 0);
        inflater = LayoutInflater.from(context);
        this.dualFragment = dualFragment;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The tag set just below is what bindView casts back, so each row inflated here must carry
        // a ViewHolder.
        final View view = inflater.inflate(R.layout.list_item_dual_pane, parent, false);

        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();

        String sectionText;
        // Looks up the column index on every bind; the cursor is already at this row's position.
        sectionText = cursor.getString(cursor.getColumnIndex("TITLE"));
        holder.sectionText.setText(sectionText);
    }

    private ActionInterviewSectionGroupType getGroupType(Cursor cursor) {
        // The stored id is used directly as an index into the enum's declaration order, for
        // example 0 gives the first constant. An id at or beyond the constant count throws
        // ArrayIndexOutOfBoundsException.
        return ActionInterviewSectionGroupType.values()[cursor.getInt(cursor.getColumnIndex("SECTION_GROUP_TYPE_ID"))];
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {
        HeaderViewHolder holder;
        Cursor c = getCursor();
        if (c != null) {
            c.moveToPosition(position);

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_header, viewGroup, false);
                holder = new HeaderViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            ActionInterviewSectionGroupType groupType = getGroupType(c);
            // The display name comes from ActionInterviewUtil for the current context.
            String header = ActionInterviewUtil.getSectionGroupName(convertView.getContext(), groupType);

            holder.text.setText(header.toUpperCase());
            // Set on every call because recycled header views keep their previous visibility.
            holder.sideBarImageView.setVisibility(dualFragment ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        long id = -1;
        Cursor c = getCursor();
        if (c != null) {
            c.moveToPosition(i);
            ActionInterviewSectionGroupType groupType = getGroupType(c);
            // The ordinal equals the SECTION_GROUP_TYPE_ID value read above, so consecutive rows
            // with the same group id share one header; -1 means there is no cursor.
            id = groupType.ordinal();
        }
        return id;
    }

    static class ViewHolder {
        @InjectView(R.id.text1)
        TextView sectionText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    static class HeaderViewHolder {

        @InjectView(R.id.list_view_header_name)
        TextView text;
        @InjectView(R.id.listview_header_sidebar)
        View sideBarImageView;

        HeaderViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
