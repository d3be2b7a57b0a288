/*
 * Shows a cursor of members without callings as two-line rows under sticky headers that split
 * adults from youth. newView inflates a row and keeps a ViewHolder in its tag, and bindView reads
 * the current cursor row through MembersWithoutCallingsView to fill the name, an age suffix and an
 * optional unit name. getHeaderId and getHeaderView both move the shared cursor to the requested
 * position and read AGE_GROUP, so consecutive rows with the same value fall under one header.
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

import org.joda.time.DateTime;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MembersWithoutCallingsAdapter extends CursorAdapter implements StickyListHeadersAdapter {

    private LayoutInflater inflater;
    /**
     * When true, each row also shows the member's unit name on its second line; false, the
     * default, hides that line. Only rows bound after setStakeView see a change.
     */
    private boolean stakeView;

    public MembersWithoutCallingsAdapter(Context context, Cursor c) {
        // Flag 0 turns off both auto-requery and content-observer registration, so new data
        // arrives only when a new cursor is swapped in.
        super(context, c, 0);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.list_2_line_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The wrapper reads whatever row the adapter has already moved the cursor to before
        // calling bindView.
        MembersWithoutCallingsView reportItem = new MembersWithoutCallingsView(cursor);

        ViewHolder holder = (ViewHolder) view.getTag();
        holder.nameTextView.setText(reportItem.getIndividualName() + getAgeText(reportItem));
        // Visibility is set on every bind because recycled rows may still carry the state of the
        // previous member.
        holder.subtitleTextView.setVisibility(stakeView ? View.VISIBLE : View.GONE);
        if (stakeView) {
            holder.subtitleTextView.setText(reportItem.getUnitName());
        }
    }

    /**
     * Returns a suffix only for members with a known birth date who are under 18: age 12 gives "
     * (12)", age 18 or no birth date gives "".
     */
    public String getAgeText(MembersWithoutCallingsView reportItem) {
        DateTime birthDate = reportItem.getBirthDate();
        if (birthDate == null) {
            return "";
        }
        return reportItem.getAge() < 18 ? " (" + reportItem.getAge() + ")" : "";
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        Cursor cursor = getCursor();
        if (cursor == null) {
            return convertView;
        }
        // The header must describe the row at this position, so the cursor is moved there before
        // AGE_GROUP is read.
        cursor.moveToPosition(position);
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        int ageGroup = cursor.getInt(cursor.getColumnIndex("AGE_GROUP"));
        // Only AGE_GROUP 1 gets the adult label; every other value, including 0, gets the youth
        // label.
        int labelResId = ageGroup == 1? R.string.members_without_callings_adult : R.string.members_without_callings_youth;
        String label = convertView.getContext().getString(labelResId);
        holder.text.setText(label.toUpperCase());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        Cursor cursor = getCursor();
        if (cursor == null) {
            // With no cursor, -1 is returned as the header id.
            return -1;
        }
        cursor.moveToPosition(position);
        // The header id is the AGE_GROUP value itself, so rows with AGE_GROUP 1 share one header
        // id and rows with 2 share another.
        return cursor.getInt(cursor.getColumnIndex("AGE_GROUP"));
    }

    static class ViewHolder {
        @InjectView(android.R.id.text1) TextView nameTextView;
        @InjectView(android.R.id.text2) TextView subtitleTextView;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    static class HeaderViewHolder {
        @InjectView(R.id.list_view_header_name) TextView text;
        HeaderViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setStakeView(boolean stakeView) {
        this.stakeView = stakeView;
    }
}
