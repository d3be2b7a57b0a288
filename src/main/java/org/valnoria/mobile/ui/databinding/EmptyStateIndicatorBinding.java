/*
 * Inflates or wraps the empty-state layout and keeps typed references to its button, image,
 * progress bar and two text views. Both inflate overloads end in bind, which looks up each child
 * below the root in a fixed order. bind then either returns a binding holding all five or throws,
 * naming the first one that is missing. The root must be a LinearLayout, since bind casts it.
 */
package org.valnoria.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.mobile.ui.R;

public final class EmptyStateIndicatorBinding implements ViewBinding {
    /**
     * Returned by getRoot, and the same view that was passed to bind.
     */
    private final LinearLayout rootView;

    public final Button emptyStateButton;

    public final ImageView emptyStateImageView;

    public final ProgressBar emptyStateProgressBar;

    public final TextView emptyStateSubTitleTextView;

    public final TextView emptyStateTitleTextView;

    private EmptyStateIndicatorBinding(LinearLayout rootView, Button emptyStateButton,
            ImageView emptyStateImageView, ProgressBar emptyStateProgressBar,
            TextView emptyStateSubTitleTextView, TextView emptyStateTitleTextView) {
        this.rootView = rootView;
        this.emptyStateButton = emptyStateButton;
        this.emptyStateImageView = emptyStateImageView;
        this.emptyStateProgressBar = emptyStateProgressBar;
        this.emptyStateSubTitleTextView = emptyStateSubTitleTextView;
        this.emptyStateTitleTextView = emptyStateTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so inflate returns the layout's own root and not the parent. A
        // given parent still supplies layout parameters, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.empty_state_indicator, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateIndicatorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks out of this block to the throw below, and the return runs only
        // when all five views are found. If several are missing, only the first in this order is
        // named.
        missingId: {
            id = R.id.emptyStateButton;
            Button emptyStateButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateButton == null) {
                break missingId;
            }
            id = R.id.emptyStateImageView;
            ImageView emptyStateImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateImageView == null) {
                break missingId;
            }
            id = R.id.emptyStateProgressBar;
            ProgressBar emptyStateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateProgressBar == null) {
                break missingId;
            }
            id = R.id.emptyStateSubTitleTextView;
            TextView emptyStateSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateSubTitleTextView == null) {
                break missingId;
            }
            id = R.id.emptyStateTitleTextView;
            TextView emptyStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTitleTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new EmptyStateIndicatorBinding((LinearLayout) rootView, emptyStateButton, emptyStateImageView, emptyStateProgressBar, emptyStateSubTitleTextView, emptyStateTitleTextView);
        }
        // getResourceName gives the package:type/entry form of id, and it throws
        // Resources.NotFoundException if id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
