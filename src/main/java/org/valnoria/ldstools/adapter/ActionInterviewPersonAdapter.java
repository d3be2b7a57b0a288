/*
 * Feeds a sticky-header list of people from a Cursor: newView inflates a row and caches its views
 * in a ViewHolder tag, and bindView fills that row from the cursor's current record. Rows that
 * share a SECTION_SUB_ID value share one header. getHeaderView moves the cursor to the position,
 * shows the upper-cased SECTION_SUBTITLE, hides the header when that column is null, and fills
 * upper-case column titles when the header layout has them. The stakeView flag, set before
 * binding, decides whether each row also shows a unit name.
 */
package org.valnoria.ldstools.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonView;
import org.valnoria.ldstools.util.DateUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ActionInterviewPersonAdapter extends CursorAdapter implements StickyListHeadersAdapter {

    /**
     * Supplied by the application's object graph in the constructor, and bindView depends on it to
     * format birth dates.
     */
    @Inject
    DateUtil dateUtil;
    private LayoutInflater inflater;
    /**
     * When true, rows show the unit name; when false, the unit view is hidden. It defaults to
     * false and is read on each bind, so change it before the list redraws.
     */
    private boolean stakeView;

    public ActionInterviewPersonAdapter(Activity activity, Cursor c) {
        super(activity, c, 0);
        // Injection has to run before any row is bound, or dateUtil would still be null when
        // bindView formats a birth date.
        LDSTools.getApplication(activity).inject(this);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false so the list view attaches the row itself, while the parent still
        // supplies layout parameters.
        final View itemView = inflater.inflate(R.layout.action_interview_section_person_item, parent, false);

        ViewHolder holder = new ViewHolder(itemView);

        if (itemView != null) {
            // Caching the holder as the tag lets bindView reuse the already-found views rather
            // than searching the view tree on each bind.
            itemView.setTag(holder);
        }

        return itemView;
    }

    @Override
    public void bindView(View itemView, Context context, Cursor cursor) {

        // Reads the record at the cursor's current position, which CursorAdapter sets before
        // calling bindView.
        ActionInterviewPersonView data = new ActionInterviewPersonView(cursor);
        ViewHolder holder = (ViewHolder) itemView.getTag();
        holder.personNameView.setText(data.getIndividualName());
        // Visibility is set on every bind because recycled rows keep whatever state the previous
        // record left.
        holder.personUnitNameView.setVisibility(stakeView ? View.VISIBLE : View.GONE);
        if (stakeView) {
            holder.personUnitNameView.setText(data.getUnitName());
        }
        holder.birthDateView.setText(dateUtil.formatDateAndAge(data.getBirthDate()));
        holder.statusView.setText(data.getStatus());
        holder.actionView.setText(data.getAction());

        // Now set the labels if they are not the header
        if (holder.birthDateLabelView != null) {
            // setLabel also checks each label for null, so a layout with only some labels still
            // binds.
            setLabel(itemView.getContext(), false, holder.birthDateLabelView, R.string.action_interview_label_birth_date);
            setLabel(itemView.getContext(), false, holder.statusLabelView, R.string.action_interview_label_status);
            setLabel(itemView.getContext(), false, holder.actionLabelView, R.string.action_interview_label_action);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {

        HeaderViewHolder holder;
        Cursor c = getCursor();
        if (c != null) {
            // Header data comes from the first row at this position, so the cursor is moved before
            // any column is read.
            c.moveToPosition(position);

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.action_interview_section_person_header, viewGroup, false);
                holder = new HeaderViewHolder(convertView);
                if (convertView != null) {
                    convertView.setTag(holder);
                } else {
                    // Reached only if inflation returned null; the holder would otherwise have no
                    // view to tag.
                    throw new IllegalStateException("Null view");
                }
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            // A null subtitle collapses the whole header view rather than showing an empty bar.
            String subtitle = c.getString(c.getColumnIndex("SECTION_SUBTITLE"));
            if (subtitle != null) {
                setHeaderVisible(convertView, holder, true);
                holder.text.setText(subtitle.toUpperCase());
            } else {
                setHeaderVisible(convertView, holder, false);
            }

            // Now set the labels if they exist
            boolean showTableHeader = (convertView.findViewById(R.id.action_interview_person_birth_label) != null);
            if (showTableHeader) {
                // Passing true makes setLabel upper-case each title with no colon, matching the
                // header's column row.
                setLabel(convertView.getContext(), true, holder.nameLabelView, R.string.action_interview_label_name);
                setLabel(convertView.getContext(), true, holder.birthDateLabelView, R.string.action_interview_label_birth_date);
                setLabel(convertView.getContext(), true, holder.statusLabelView, R.string.action_interview_label_status);
                setLabel(convertView.getContext(), true, holder.actionLabelView, R.string.action_interview_label_action);
            }
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Stays -1 when no cursor is set; otherwise the int column value is widened to long.
        long id = -1;
        Cursor c = getCursor();
        if (c != null) {
            c.moveToPosition(position);
            // The list starts a new sticky header wherever this id differs from the previous row's
            // id, so equal ids group rows under one header.
            id = c.getInt(c.getColumnIndex("SECTION_SUB_ID"));
        }
        return id;
    }

    /**
     * Formats one label or does nothing when the view is null. For example, resource text T
     * becomes "T: " in a row and upper-cased T with no colon in the header.
     */
    private void setLabel(Context context, boolean showTableHeader, TextView labelView, int resourceId) {
        if (labelView != null) {
            if (!showTableHeader) {
                labelView.setText(context.getText(resourceId) + ": ");
            } else {
                labelView.setText(context.getText(resourceId).toString().toUpperCase());
            }
        }
    }

    private void setHeaderVisible(View convertView, HeaderViewHolder holder, boolean visible) {
        // Hides the container as well as its children so a subtitle-less header takes up no space.
        convertView.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.text.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isStakeView() {
        return stakeView;
    }

    public void setStakeView(boolean stakeView) {
        this.stakeView = stakeView;
    }

    /**
     * Caches header views; the text and line are always present, and the label fields are null
     * when the header layout has no column titles.
     */
    static class HeaderViewHolder {

        @InjectView(R.id.list_view_header_name)
        TextView text;
        @InjectView(R.id.list_view_header_line)
        View line;

        @Optional
        @InjectView(R.id.action_interview_person_name_label)
        TextView nameLabelView;
        @Optional
        @InjectView(R.id.action_interview_person_birth_label)
        TextView birthDateLabelView;
        @Optional
        @InjectView(R.id.action_interview_person_status_label)
        TextView statusLabelView;
        @Optional
        @InjectView(R.id.action_interview_person_action_label)
        TextView actionLabelView;

        HeaderViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Caches one row's views; the label fields are null in row layouts without inline labels, and
     * bindView checks for that.
     */
    static class ViewHolder {

        @Optional
        @InjectView(R.id.action_interview_person_name_label)
        TextView nameLabelView;
        @Optional
        @InjectView(R.id.action_interview_person_birth_label)
        TextView birthDateLabelView;
        @Optional
        @InjectView(R.id.action_interview_person_status_label)
        TextView statusLabelView;
        @Optional
        @InjectView(R.id.action_interview_person_action_label)
        TextView actionLabelView;

        @InjectView(R.id.action_interview_person_name)
        TextView personNameView;
        @InjectView(R.id.action_interview_person_unit)
        TextView personUnitNameView;
        @InjectView(R.id.action_interview_person_birth)
        TextView birthDateView;
        @InjectView(R.id.action_interview_person_status)
        TextView statusView;
        @InjectView(R.id.action_interview_person_action)
        TextView actionView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
