/*
 * Shows a clickable member row with a title, a subtitle and an image area. newInstance inflates
 * the row and the constructor binds the three views. Callers set the texts and decide whether the
 * image area and an empty subtitle take up space.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.R;

public class MembersWithCallingsViewHolder extends ClickableViewHolder {
    @BindView(R.id.text1)
    TextView titleTextView;
    @BindView(R.id.text2)
    TextView subTitleTextView;
    @BindView(R.id.list_item_image_area)
    RelativeLayout imageLayout;

    public static MembersWithCallingsViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.members_with_callings_item, parent, false);
        return new MembersWithCallingsViewHolder(view);
    }

    public MembersWithCallingsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    /**
     * Leaves visibility unchanged, so a subtitle hidden by the two-argument form stays hidden
     * until that form is called again.
     */
    public void setSubTitle(CharSequence line) {
        subTitleTextView.setText(line);
    }

    /**
     * The subtitle is GONE only when nullIsGone is true and the line is blank; otherwise it is
     * made VISIBLE. For example, ("", true) hides it, while ("", false) shows an empty line.
     */
    public void setSubTitle(CharSequence line, boolean nullIsGone) {
        setSubTitle(line);
        subTitleTextView.setVisibility(nullIsGone && StringUtils.isBlank(line) ? View.GONE : View.VISIBLE);
    }

    public void setImageVisible(boolean visible) {
        imageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
