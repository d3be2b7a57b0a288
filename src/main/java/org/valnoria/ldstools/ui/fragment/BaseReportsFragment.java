/*
 * Base class for report screens that show a list with an empty-state text and an optional header.
 * After the activity is created, it sets the empty text from a resource chosen by the subclass.
 * Subclasses can override that resource and can set or hide the header.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import org.valnoria.ldstools.R;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.apache.commons.lang3.StringUtils.isNotEmpty;

public abstract class BaseReportsFragment extends LDSToolsFragment {
    @BindView
    protected RecyclerView recyclerView;

    @BindView
    protected TextView emptyText;

    @BindView
    protected TextView explanationHeader;


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the superclass setup, so emptyText must already be bound by then.
        emptyText.setText(getEmptyResourceId());
    }

    @SuppressWarnings("UnusedDeclaration")
    protected void setExplanationHeaderText(@StringRes final int resId) {
        explanationHeader.setText(resId);

        explanationHeader.setVisibility(VISIBLE);
    }

    /**
     * Hides the header when text is null or empty, so clearing it needs no separate visibility
     * call.
     */
    protected void setExplanationHeaderText(final String text) {
        explanationHeader.setText(text);

        explanationHeader.setVisibility(isNotEmpty(text) ? VISIBLE : GONE);
    }

    /**
     * Subclasses override this to show their own empty-list message.
     */
    @StringRes
    protected int getEmptyResourceId() {
        return R.string.list_item_no_member_data;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycler_no_top_padding;
    }
}
