/*
 * Holds one clickable list row that shows a single line of text. newInstance inflates
 * list_item_text without attaching it, the constructor binds titleTextView from that view, and
 * setTitle writes into it when the adapter binds a row.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import org.valnoria.ldstools.R;

/**
 * ViewHolder that shows one line of text.
 */
public class SingleLineViewHolder extends ClickableViewHolder {

    public static SingleLineViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies layout params.
        View itemView = inflater.inflate(R.layout.list_item_text, parent, false);
        return new SingleLineViewHolder(itemView);
    }

    @BindView TextView titleTextView;

    public SingleLineViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

}
