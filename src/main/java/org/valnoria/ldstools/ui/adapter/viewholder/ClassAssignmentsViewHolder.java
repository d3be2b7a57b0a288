/*
 * Holds a single-text list row: newInstance inflates the row layout without attaching it, the
 * constructor binds its one TextView through ButterKnife, and setText replaces the shown text.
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

public class ClassAssignmentsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text)
    TextView textView;

    public ClassAssignmentsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ClassAssignmentsViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        // The lint suppression only silences a warning; parent is still passed, so the row gets
        // its layout params.
        @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.multi_line_icon_text_icon, parent, false);
        return new ClassAssignmentsViewHolder(itemView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
