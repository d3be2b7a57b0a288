/*
 * Lists the available reports one per row, showing each report type's localized name from
 * ReportUtil. The adapter keeps its own reference to the list it was given, and getItem and
 * getItemId index into that field. Each item id is the ordinal of the report's type, so the id
 * follows the type's place in its enum.
 */
package org.valnoria.ldstools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.reportavailable.ReportAvailable;
import org.valnoria.ldstools.util.ReportUtil;

public class ReportsListAdapter extends ArrayAdapter<ReportAvailable> {

    private List<ReportAvailable> reports;
    private LayoutInflater inflater;

    public ReportsListAdapter(Context context, List<ReportAvailable> reportsAvailable) {
        super(context, R.layout.list_item, reportsAvailable);
        inflater = LayoutInflater.from(context);
        reports = reportsAvailable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            // The row is inflated without a parent, so layout parameters from the root of
            // list_item are not applied.
            view = inflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ReportAvailable report = getItem(position);
        holder.titleView.setText(ReportUtil.getReportName(getContext(), report.getReportType()));

        return view;
    }

    @Override
    public long getItemId(int position) {
        // A report whose type has ordinal 3 gets id 3, so two reports of the same type would share
        // an id.
        return reports.get(position).getReportType().ordinal();
    }

    @Override
    public ReportAvailable getItem(int position) {
        return reports.get(position);
    }

    static class ViewHolder {
        @InjectView(android.R.id.text1) TextView titleView;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
