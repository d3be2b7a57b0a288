/*
 * Extends the name-and-thumbnail row with a third line of text that appears only when it has
 * visible content. The superclass constructors call init, and this class overrides it to inflate
 * its own layout in place of the base one. Outside the layout editor, bind then runs the base
 * injection and view binding before this class's own. load fills in the inherited name, photo and
 * click listener, then sets the extra text.
 */
package org.valnoria.ldstools.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;

public class IndividualThumbnailWithNameAndAdditionalInfoView extends IndividualThumbnailWithNameView {

    /**
     * Bound from the inflated layout during bind, so it is null before that and stays null in the
     * layout editor.
     */
    @BindView TextView additionalInfoTextView;

    public IndividualThumbnailWithNameAndAdditionalInfoView(Context context) {
        super(context);
    }

    public IndividualThumbnailWithNameAndAdditionalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndividualThumbnailWithNameAndAdditionalInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndividualThumbnailWithNameAndAdditionalInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * This runs from the superclass constructor, so the layout it inflates must also contain the
     * row, thumbnail and name views that the base binding requires.
     */
    @Override
    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.individual_thumbnail_with_name_and_additional_info, this, true);

        if (isInEditMode()) {
            return;
        }

        bind();
    }

    @Override
    protected void bind() {
        super.bind();
        Injector.get().inject(this);
        ButterKnife.bind(this);
    }

    public void load(long individualId, long photoVersion, CharSequence name, CharSequence additionalInfo, OnIndividualClickListener onIndividualClickListener) {
        super.load(individualId, photoVersion, name, onIndividualClickListener);
        setAdditionalInformation(additionalInfo);
    }

    /**
     * Blank means null, empty or whitespace only. For example, "  " is still set as the text, but
     * the view is GONE and takes no space; any other text makes it VISIBLE.
     */
    public void setAdditionalInformation(CharSequence additionalInformation) {
        boolean blank = StringUtils.isBlank(additionalInformation);
        additionalInfoTextView.setText(additionalInformation);
        additionalInfoTextView.setVisibility(blank ? View.GONE : View.VISIBLE);
    }

}
