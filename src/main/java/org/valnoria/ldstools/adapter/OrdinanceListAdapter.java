/*
 * Lists ordinances in two-line rows that cannot be selected: the name goes on top, and the line
 * below holds the formatted performed date plus either a born-in-covenant note or the performer's
 * name. The constructor has the application graph inject dateUtil, and getView relies on it when
 * it formats dates. The bic flag is fixed at construction.
 */
package org.valnoria.ldstools.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.ordinance.Ordinance;
import org.valnoria.ldstools.domain.ordinancetype.OrdinanceType;
import org.valnoria.ldstools.util.DateUtil;

public class OrdinanceListAdapter extends ArrayAdapter<Ordinance> {

    private LayoutInflater inflater;
    /**
     * When true, the SEAL_PARENT row shows the born-in-covenant text instead of the performer's
     * name.
     */
    private boolean bic = false;

    @Inject DateUtil dateUtil;

    public OrdinanceListAdapter(Activity context, List<Ordinance> objects, boolean bic) {
        super(context, R.layout.table_row_textlabel_item, objects);
        // Injection has to finish before any getView call, because getView formats dates with
        // dateUtil.
        LDSTools.getApplication(context).inject(this);
        this.bic = bic;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself as disabled, so the list treats none of them as clickable.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.table_row_textlabel_item, null);
            holder = new ViewHolder(view);
            if (view != null) {
                view.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Ordinance ordinance = getItem(position);
        holder.nameTextView.setText(ordinance.getName(getContext()));
        // The second line is built up in steps: with a date and performer P it becomes "<date> -
        // P", with only P it is "P", and with neither it is empty.
        String dateTextViewString = "";
        DateTime performedDate = ordinance.getPerformedDate();
        if (performedDate != null) {
            dateTextViewString = dateUtil.formatDayEventDate(performedDate);
        }
        String performedBy = ordinance.getPerformedBy();
        if (bic && ordinance.getOrdinanceType() == OrdinanceType.SEAL_PARENT) {
            // For a born-in-covenant SEAL_PARENT row the note is appended straight after the date
            // with no separator, and the performer is ignored.
            dateTextViewString += getContext().getString(R.string.ordinance_born_in_covenant);
        } else if (!TextUtils.isEmpty(performedBy)) {
            if (performedDate != null) {
                dateTextViewString += " - ";
            }
            dateTextViewString += performedBy;
        }
        holder.dateTextView.setText(dateTextViewString);

        return view;
    }

    static class ViewHolder {
        @InjectView(android.R.id.text1) TextView nameTextView;
        @InjectView(android.R.id.text2) TextView dateTextView;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
