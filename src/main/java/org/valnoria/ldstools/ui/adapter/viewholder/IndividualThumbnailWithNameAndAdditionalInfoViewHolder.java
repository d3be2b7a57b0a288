/*
 * Extends the thumbnail-and-name row with a third line of extra text. newInstance inflates a
 * layout that must also hold the inherited thumbnail and name views, since the superclass binding
 * requires them. This class binds the extra TextView, and setAdditionalInformation fills it and
 * hides it when blank.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.R;

public class IndividualThumbnailWithNameAndAdditionalInfoViewHolder extends IndividualThumbnailWithNameViewHolder {
    @BindView(R.id.additional_info_text_view)
    TextView additionalInfoTextView;

    /**
     * Convenience method to create a new instance of IndividualThumbnailWithNameAndAdditionalInfoViewHolder
     *
     * @param inflater LayoutInflater
     * @param parent   Parent ViewGroup
     * @return a new instance of IndividualThumbnailWithNameAndAdditionalInfoViewHolder
     */
    public static IndividualThumbnailWithNameAndAdditionalInfoViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.individual_thumbnail_with_name_and_additional_info, parent, false);
        return new IndividualThumbnailWithNameAndAdditionalInfoViewHolder(view);
    }

    public IndividualThumbnailWithNameAndAdditionalInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setAdditionalInformation(CharSequence additionalInformation) {
        // Blank means null, empty or whitespace-only. For "" the text is still set and the view
        // becomes GONE, so a hidden view never keeps an earlier row's value.
        boolean isEmpty = StringUtils.isBlank(additionalInformation);
        additionalInfoTextView.setText(additionalInformation);
        additionalInfoTextView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
