/*
 * Wraps the settings header layout, whose root is itself a TextView. The binding exposes that one
 * view twice, as root and as textView, with no child lookups.
 */
package org.valnoria.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.mobile.ui.R;

public final class SettingsHeaderBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * Same object as the root, not a child of it.
     */
    public final TextView textView;

    private SettingsHeaderBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the TextView itself, and attaching, when
        // asked, follows separately.
        View root = inflater.inflate(R.layout.settings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        TextView textView = (TextView) rootView;

        return new SettingsHeaderBinding((TextView) rootView, textView);
    }
}
