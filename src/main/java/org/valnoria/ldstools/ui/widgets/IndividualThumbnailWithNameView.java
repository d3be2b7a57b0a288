/*
 * Shows a row with an individual's thumbnail and name that can optionally be clicked. Each
 * constructor calls init, which inflates the layout and, outside the layout editor, calls bind to
 * inject StringUtil and look up the child views; subclasses override both. load sets the name,
 * loads the photo, and stores the click listener together with the id, which click later reads.
 */
package org.valnoria.ldstools.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.util.StringUtil;

public class IndividualThumbnailWithNameView extends FrameLayout {

    @BindView LinearLayout row;
    @BindView IndividualThumbnailImageView individualThumbnailImageView;
    @BindView TextView nameTextView;

    /**
     * Package-private so the members injector in this package can assign it. Highlighted names
     * need it, and it stays null in the layout editor.
     */
    StringUtil stringUtil;

    private OnIndividualClickListener onIndividualClickListener;
    /**
     * A negative id makes click skip the callback.
     */
    private long individualId;

    public IndividualThumbnailWithNameView(Context context) {
        super(context);
        init(context, null);
    }

    public IndividualThumbnailWithNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IndividualThumbnailWithNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndividualThumbnailWithNameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.individual_thumbnail_with_name, this, true);

        if (isInEditMode()) {
            return;
        }

        bind();
    }

    protected void bind() {
        Injector.get().inject(this);
        ButterKnife.bind(this);
    }

    /**
     * The row's click handler stays attached after the listener is disabled, so this check is what
     * stops later clicks. For example, id -1 is ignored even when a listener is set.
     */
    private void click() {
        if (onIndividualClickListener != null && individualId >= 0) {
            onIndividualClickListener.onIndividualClick(individualId, individualThumbnailImageView);
        }
    }

    /**
     * With no listener, the row becomes non-clickable and its background is removed.
     */
    public void load(long individualId, long photoVersion, CharSequence name) {
        load(individualId, photoVersion, name, null);
    }

    public void load(long individualId, long photoVersion, CharSequence name, OnIndividualClickListener onIndividualClickListener) {
        setName(name);
        loadPhoto(individualId, photoVersion);
        setOnIndividualClickListener(onIndividualClickListener, individualId);
    }

    public void setName(CharSequence name) {
        setName(name, true);
    }

    /**
     * Null clears the text instead of failing. With highlighting, the name is passed to stringUtil
     * as a String, so injection must have run first.
     */
    public void setName(CharSequence name, boolean highlightLastName) {
        if (name == null) {
            nameTextView.setText("");
            return;
        }

        if (highlightLastName) {
            nameTextView.setText(stringUtil.getHighlightedLastName(name.toString()));
        } else {
            nameTextView.setText(name);
        }
    }

    public void setOnIndividualClickListener(OnIndividualClickListener onIndividualClickListener, long individualId) {
        this.onIndividualClickListener = onIndividualClickListener;
        this.individualId = individualId;

        enableIndividualClickListener(onIndividualClickListener != null);

    }

    /**
     * Enabling attaches a new row handler, while disabling drops only the listener. Disabling also
     * removes the background, and enabling again later does not restore it.
     */
    public void enableIndividualClickListener(boolean enable) {
        if (enable) {
            row.setOnClickListener(v -> click());
        } else {
            onIndividualClickListener = null;
        }
        setClickableBackground(enable);
    }

    public void setClickableBackground(boolean clickable) {
        row.setClickable(clickable);

        if (!clickable) {
            row.setBackground(null); // remove ripple
        }
    }

    public IndividualThumbnailImageView getIndividualThumbnailImageView() {
        return individualThumbnailImageView;
    }

    public void loadPhoto(long individualId, long photoVersion) {
        // The id is set before loadPhoto so the image view loads this individual's photo at the
        // given version.
        individualThumbnailImageView.setIndividualId(individualId);
        individualThumbnailImageView.loadPhoto(photoVersion);
    }

    public interface OnIndividualClickListener {
        void onIndividualClick(long individualId, IndividualThumbnailImageView individualThumbnailImageView);
    }
}
