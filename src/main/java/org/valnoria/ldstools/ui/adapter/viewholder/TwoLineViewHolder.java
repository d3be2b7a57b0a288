/*
 * Holds a clickable list row with a title and an optional subtitle. newInstance inflates
 * list_2_line_item without attaching it to the parent, the constructor binds both text views, and
 * the setters fill them when a row is bound.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.R;

/**
 * ViewHolder that shows title and subTitle.
 */
public class TwoLineViewHolder extends ClickableViewHolder {

    public static TwoLineViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.list_2_line_item, parent, false);
        return new TwoLineViewHolder(itemView);
    }

    @BindView TextView titleTextView;
    @BindView TextView subTitleTextView;

    public TwoLineViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleTextView.setText(subTitle);
        // A null, empty or whitespace-only subtitle such as "  " collapses the second line with
        // GONE so it takes no space; any other text makes it visible again, which matters because
        // a recycled row keeps its last visibility.
        subTitleTextView.setVisibility(StringUtils.isBlank(subTitle)? View.GONE: View.VISIBLE);
    }

}
