package org.valnoria.mobile.resources.widget;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Generic class for showing an "empty state" indicator (e.g. when there is nothing to show and a graphic or message needs shown)
 */
public class EmptyStateIndicator extends FrameLayout {

    /**
     * Child views are never assigned in this class; every setter and getter relies on them being
     * set before use.
     */
    private ImageView emptyStateImageView;
    private ProgressBar emptyStateProgressBar;

    private TextView titleTextView;
    private TextView subTitleTextView;
    private Button emptyStateButton;

    /**
     * Passes a null context to FrameLayout, so this constructor is only usable where a subclass
     * supplies the views.
     */
    protected EmptyStateIndicator() {
        super(null);
    }

    public void setImage(Drawable image) {
        emptyStateImageView.setImageDrawable(image);
        // A null image hides the image view entirely (GONE) instead of leaving blank space.
        emptyStateImageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
    }

    public void setTitle(CharSequence charSequence) {
        titleTextView.setText(charSequence);
        // Null or empty text collapses the title with GONE so it takes no layout space.
        titleTextView.setVisibility(charSequence != null && charSequence.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Set the title color
     * @param color {@link android.graphics.Color Color} int for the text color
     */
    public void setTitleTextColor(@ColorInt int color) {
        titleTextView.setTextColor(color);
    }

    /**
     * Set the subtitle color
     * @param color {@link android.graphics.Color Color} int for the text color
     */
    public void setSubTitleTextColor(@ColorInt int color) {
        subTitleTextView.setTextColor(color);
    }

    public void setSubTitle(CharSequence charSequence) {
        subTitleTextView.setText(charSequence);
        // Same rule as the title: null or empty subtitle is hidden with GONE.
        subTitleTextView.setVisibility(charSequence != null && charSequence.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * @param text Set text of button/call to action.  If set to null or empty, button will be hidden
     */
    public void setButtonText(CharSequence text) {
        emptyStateButton.setText(text);
        emptyStateButton.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Set the button background to a color.
     * @param color set to {@link android.graphics.Color Color} int for button color or 0 to leave unchanged.
     */
    public void setButtonBackgroundColor(@ColorInt int color) {
        // Zero is treated as "no change", so fully transparent black cannot be set through this
        // method.
        if (color != 0) {
            emptyStateButton.setBackgroundColor(color);
        }
    }

    /**
     * Set the button background.
     * @param background set to {@link android.graphics.drawable.Drawable drawable} for button background
     */
    public void setButtonBackground(@NonNull Drawable background) {
        // Replaces any background or color set earlier through setButtonBackgroundColor.
        emptyStateButton.setBackground(background);
    }

    /**
     * Set the button text color
     * @param color {@link android.graphics.Color Color} int for the text color
     */
    public void setButtonTextColor(@ColorInt int color) {
        emptyStateButton.setTextColor(color);
    }

    /**
     * Getters expose the child views directly for styling beyond what the setters offer.
     */
    public ImageView getEmptyStateImageView() {
        return emptyStateImageView;
    }

    public ProgressBar getEmptyStateProgressBar() {
        return emptyStateProgressBar;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getSubTitleTextView() {
        return subTitleTextView;
    }

    public Button getEmptyStateButton() {
        return emptyStateButton;
    }
}
