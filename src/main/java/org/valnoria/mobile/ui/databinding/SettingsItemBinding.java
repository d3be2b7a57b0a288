/*
 * Inflates or wraps the settings item layout and holds its label, secondary text and start icon
 * views. Both inflate paths end in bind, which searches below the ConstraintLayout root for the
 * three ids in order. bind returns a binding only if all three are present, and otherwise throws
 * with the first missing id's resource name.
 */
package org.valnoria.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.mobile.ui.R;

public final class SettingsItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView labelTextView;

    public final TextView secondaryTextView;

    public final ImageView startIconView;

    private SettingsItemBinding(ConstraintLayout rootView, TextView labelTextView,
            TextView secondaryTextView, ImageView startIconView) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        this.secondaryTextView = secondaryTextView;
        this.startIconView = startIconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the item root is the returned view. A given parent still supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.settings_item, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null result from any lookup breaks here to the throw. The label is checked first, so
        // if the label and icon are both missing, only the label is reported.
        missingId: {
            id = R.id.labelTextView;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }
            id = R.id.secondaryTextView;
            TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextView == null) {
                break missingId;
            }
            id = R.id.startIconView;
            ImageView startIconView = ViewBindings.findChildViewById(rootView, id);
            if (startIconView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new SettingsItemBinding((ConstraintLayout) rootView, labelTextView, secondaryTextView, startIconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
