/*
 * Adds a header line above a missionary progress contact summary row. newInstance inflates a
 * layout holding both parts, and the superclass constructor injects and binds the summary views.
 * This class then binds the extra header TextView, which setHeader fills.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class HeaderWithMissionaryProgressContactSummaryViewHolder extends MissionaryProgressContactSummaryViewHolder {

    @BindView(R.id.header)
    TextView header;

    public static HeaderWithMissionaryProgressContactSummaryViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.list_header_with_missionary_progress_contact_summary, parent, false);
        return new HeaderWithMissionaryProgressContactSummaryViewHolder(itemView);
    }

    public HeaderWithMissionaryProgressContactSummaryViewHolder(@NonNull View itemView) {
        // The superclass constructor injects dateUtil and resources, which the inherited summary
        // setters use.
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setHeader(CharSequence text) {
        header.setText(text);
    }
}
