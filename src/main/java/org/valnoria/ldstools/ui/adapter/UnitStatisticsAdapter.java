/*
 * Lists unit statistic entries in a RecyclerView, drawing header entries and standard entries with
 * two holder layouts and passing row taps to a listener supplied from outside. getItemViewType
 * picks the layout from the entry type's header flag. onCreateViewHolder then builds the matching
 * holder, and onBindViewHolder fills in title, subtitle and count.
 */
package org.valnoria.ldstools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.devbrackets.android.recyclerext.adapter.RecyclerListAdapter;
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticViewItem;
import org.valnoria.ldstools.ui.adapter.viewholder.UnitStatisticsItemViewHolder;

public class UnitStatisticsAdapter extends RecyclerListAdapter<UnitStatisticsItemViewHolder, UnitStatisticViewItem> implements ClickableViewHolder.OnClickListener {

    /**
     * These are the view type codes: an entry whose type reports getHeader() true maps to 0 and
     * gets the header layout, and any other entry maps to 1.
     */
    private static final int HEADER_VIEW = 0;
    private static final int STANDARD_VIEW = 1;

    private LayoutInflater inflater;
    private ClickableViewHolder.OnClickListener clickListener;

    public UnitStatisticsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public UnitStatisticsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return UnitStatisticsItemViewHolder.newInstance(inflater, parent, viewType == HEADER_VIEW);
    }

    @Override
    public void onBindViewHolder(UnitStatisticsItemViewHolder holder, int position) {
        UnitStatisticViewItem unitStatisticViewItem = getItem(position);
        if (unitStatisticViewItem != null) {
            holder.setTitle(unitStatisticViewItem.getType().getTitleResId());
            holder.setSubtitle(unitStatisticViewItem.getType().getSubTitleResId());
            // The numeric value is shown as plain decimal text, so 42 becomes "42".
            holder.setCount(Integer.toString(unitStatisticViewItem.getValue()));
        }
        // The listener is reattached on every bind, so a listener set after rows already exist
        // reaches them as they are rebound.
        holder.setOnClickListener(clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().getHeader() ? HEADER_VIEW : STANDARD_VIEW;
    }

    public void setClickListener(ClickableViewHolder.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(ClickableViewHolder view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

}
