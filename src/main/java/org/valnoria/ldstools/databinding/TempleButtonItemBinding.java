/*
 * Wraps an inflated temple button item layout so callers reach its icon, title, subtitle and top
 * divider as typed fields. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent on request, and hand the root to bind. bind looks up each required child by id and
 * builds the holder, or throws a NullPointerException naming the first id it could not find. The
 * root view is cast to ConstraintLayout and stored twice, as rootView and as buttonLayout.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class TempleButtonItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final View topDividerView;

    private TempleButtonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout buttonLayout,
            @NonNull ImageView iconImageView, @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView, @NonNull View topDividerView) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.iconImageView = iconImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.topDividerView = topDividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempleButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempleButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root rather
        // than the parent, which bind needs for its cast. The parent must be non-null whenever
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.temple_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempleButtonItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break out of missingId it names the
        // absent child. For example, if the icon and subtitle are found but no title view exists,
        // it still holds R.id.titleTextView when the exception is built.
        int id;
        missingId: {
            // The root itself serves as buttonLayout, so no lookup is needed for it; a root that
            // is not a ConstraintLayout fails here with a ClassCastException before any child is
            // searched.
            ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

            id = R.id.iconImageView;
            ImageView iconImageView = rootView.findViewById(id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = rootView.findViewById(id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.topDividerView;
            View topDividerView = rootView.findViewById(id);
            if (topDividerView == null) {
                break missingId;
            }

            return new TempleButtonItemBinding((ConstraintLayout) rootView, buttonLayout, iconImageView,
                    subtitleTextView, titleTextView, topDividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
