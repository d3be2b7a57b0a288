/*
 * Holds a header row with one TextView, inflated by newInstance and bound by the constructor. Its
 * text can be set either from a string resource id or from a CharSequence.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class DefaultHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text)
    TextView textView;

    public static DefaultHeaderViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.list_item_default_header, parent, false);
        return new DefaultHeaderViewHolder(itemView);
    }

    public DefaultHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * This overload goes to TextView.setText(int), which treats the value as a string resource id
     * and throws if no such resource exists.
     */
    public void setText(int text) {
        textView.setText(text);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
