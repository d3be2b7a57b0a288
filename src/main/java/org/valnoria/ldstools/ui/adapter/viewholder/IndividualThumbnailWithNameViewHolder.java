/*
 * Shows a clickable row with an individual's thumbnail and name. newInstance inflates the row and
 * the constructor binds both views. The id setters hand the individual's id on to
 * IndividualThumbnailImageView, and the image view is also exposed so callers can work with it
 * directly.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

/**
 * ViewHolder for showing an Individual Image and Name.
 */
public class IndividualThumbnailWithNameViewHolder extends ClickableViewHolder {
    /**
     * The subclass binding also requires this view, through its superclass, so any subclass layout
     * must keep this id too.
     */
    @BindView(R.id.individual_thumbnail_image_view)
    IndividualThumbnailImageView individualThumbnailImageView;

    @BindView(R.id.name_text_view)
    TextView nameTextView;

    /**
     * Convenience method to create a new instance of IndividualThumbnailWithNameViewHolder
     *
     * @param inflater LayoutInflater
     * @param parent   Parent ViewGroup
     * @return a new instance of IndividualThumbnailWithNameViewHolder
     */
    public static IndividualThumbnailWithNameViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.individual_thumbnail_with_name, parent, false);
        return new IndividualThumbnailWithNameViewHolder(view);
    }

    public IndividualThumbnailWithNameViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setName(CharSequence name) {
        nameTextView.setText(name);
    }

    public IndividualThumbnailImageView getIndividualThumbnailImageView() {
        return individualThumbnailImageView;
    }

    /**
     * setIndividualId and loadPhoto both just forward the id; what each does with it is up to
     * IndividualThumbnailImageView.
     */
    public void setIndividualId(long individualId) {
        individualThumbnailImageView.setIndividualId(individualId);
    }

    public void loadPhoto(long individualId) {
        individualThumbnailImageView.loadPhoto(individualId);
    }
}
