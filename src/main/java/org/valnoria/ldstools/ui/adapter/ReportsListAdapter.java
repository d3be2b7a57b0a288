/*
 * Shows leader reports in a RecyclerView, one single-line row per report titled with its report
 * name, and turns a row tap into a callback carrying that report. Each holder is wired to the
 * adapter once, when it is created. On a tap the adapter looks up the row's current position, and
 * passes the report to an optional listener set through setOnReportClickListener.
 */
package org.valnoria.ldstools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.devbrackets.android.recyclerext.adapter.RecyclerListAdapter;
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import java.util.List;

import org.valnoria.ldstools.domain.leaderreport.LeaderReport;
import org.valnoria.ldstools.ui.adapter.viewholder.SingleLineViewHolder;

public class ReportsListAdapter extends RecyclerListAdapter<SingleLineViewHolder, LeaderReport> implements ClickableViewHolder.OnClickListener {

    private LayoutInflater inflater;
    private OnReportClickListener onReportClickListener;

    public ReportsListAdapter(Context context, List<LeaderReport> data) {
        super(data);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SingleLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Registering the adapter here, not in onBindViewHolder, attaches the click handler once
        // per holder, and recycled holders keep it.
        SingleLineViewHolder holder = SingleLineViewHolder.newInstance(inflater, parent);
        holder.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(SingleLineViewHolder holder, int position) {
        LeaderReport leaderReport = getItem(position);
        holder.setTitle(leaderReport.getReportName());
    }

    @Override
    public void onClick(ClickableViewHolder holder) {
        // The position is read at click time, so a holder reused for another row resolves to its
        // current report; the null check skips taps for which getItem yields no report.
        LeaderReport ward = getItem(holder.getAdapterPosition());
        if (ward != null) {
            onReportClick(ward);
        }
    }

    private void onReportClick(LeaderReport report) {
        // Taps that arrive before a listener is set, or after it has been cleared with null, are
        // dropped.
        if (onReportClickListener != null) {
            onReportClickListener.onReportClick(report);
        }
    }

    public void setOnReportClickListener(OnReportClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    public interface OnReportClickListener {
        void onReportClick(LeaderReport report);
    }

}
