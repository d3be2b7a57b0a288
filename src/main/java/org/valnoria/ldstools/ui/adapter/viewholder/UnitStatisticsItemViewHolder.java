/*
 * Represents one row of a unit statistics list, either a header row or a normal row, both driven
 * through the same three text views. newInstance picks the layout from the header flag, the
 * constructor binds title, subtitle and count views, and the setters fill them when a row is
 * bound.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.annotation.SuppressLint;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import org.valnoria.ldstools.R;

public class UnitStatisticsItemViewHolder extends ClickableViewHolder {

    public static UnitStatisticsItemViewHolder newInstance(LayoutInflater inflater, ViewGroup parent, boolean header) {
        // Both layouts are bound by this one holder, so each must contain every view the holder
        // binds.
        View itemView = header
                ? inflater.inflate(R.layout.unit_statistics_header_item, parent, false)
                : inflater.inflate(R.layout.unit_statistics_item, parent, false);

        return new UnitStatisticsItemViewHolder(itemView);
    }

    @BindView TextView titleTextView;
    @BindView TextView subTitleTextView;
    @BindView TextView countTextView;

    public UnitStatisticsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(@StringRes int title) {
        titleTextView.setText(title);
    }

    public void setCount(CharSequence count) {
        countTextView.setText(count);
    }

    /**
     * The ResourceType lint check is suppressed because the method compares a string resource id
     * with zero.
     */
    @SuppressLint("ResourceType")
    public void setSubtitle(@StringRes int subTitle) {
        // A negative value such as -1 means no subtitle and hides the line; any other value is
        // used as a string resource and shown.
        if (subTitle < 0) {
            subTitleTextView.setVisibility(View.GONE);
        } else {
            subTitleTextView.setText(subTitle);
            subTitleTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setSubtitleVisibility(boolean visible) {
        // Only toggles visibility and keeps whatever text the subtitle already holds.
        subTitleTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
