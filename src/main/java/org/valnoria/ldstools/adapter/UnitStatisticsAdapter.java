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
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticViewItem;

/**
 * Adapter mixing header and value rows; each kind gets its own recycled view pool.
 */
public class UnitStatisticsAdapter extends ArrayAdapter<UnitStatisticViewItem> {
    private static final int STANDARD_VIEW = 1;
    /**
     * Values must lie in 0 to VIEW_TYPE_COUNT - 1, as ListView uses them as indexes into its
     * recycle pools.
     */
    private static final int HEADER_VIEW = 0;
    private static final int VIEW_TYPE_COUNT = 2;
    private final LayoutInflater inflater;

    public UnitStatisticsAdapter(Context context, List<UnitStatisticViewItem> statisticsItems) {
        super(context, R.layout.unit_statistics_item, statisticsItems);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        UnitStatisticViewItem statisticsViewItem = getItem(position);
        // getItem must not return null here, though getView tolerates a null item.
        return statisticsViewItem.getType().isHeader() ? HEADER_VIEW : STANDARD_VIEW;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        ViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            // Recycled views always match this type because getItemViewType keeps the pools
            // separate, so the tag cast below is valid for both layouts.
            switch (getItemViewType(position)) {

                case HEADER_VIEW:
                    // Both layouts must carry text1, text2 and list_view_item_count, since one
                    // ViewHolder class serves them.
                    convertView = inflater.inflate(R.layout.unit_statistics_header_item, null);
                    break;
                case STANDARD_VIEW:
                default:
                    convertView = inflater.inflate(R.layout.unit_statistics_item, null);
                    break;
            }
            // Creates a ViewHolder and stores references to the children views
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (ViewHolder) convertView.getTag();
        }

        // Set the value for the fields in the view
        UnitStatisticViewItem statisticsViewItem = getItem(position);
        if (statisticsViewItem != null) {
            holder.titleTextView.setText(statisticsViewItem.getType().getTitleResId());
            boolean hasSubTitle = statisticsViewItem.getType().hasSubtitle();
            // GONE when there is no subtitle, which also clears stale text from a recycled row.
            holder.subTitleTextView.setVisibility(hasSubTitle ? View.VISIBLE : View.GONE);
            if (hasSubTitle) {
                holder.subTitleTextView.setText(statisticsViewItem.getType().getSubTitleResId());
            }
            // Converted explicitly, since an int passed to setText would be read as a string
            // resource id.
            holder.countTextView.setText(Integer.toString(statisticsViewItem.getValue()));
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.text1)
        TextView titleTextView;
        @InjectView(R.id.text2)
        TextView subTitleTextView;
        @InjectView(R.id.list_view_item_count)
        TextView countTextView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
