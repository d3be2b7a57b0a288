/*
 * Wraps the settings divider layout, whose root has no child views to look up. The binding holds
 * only the root view, and bind just checks it for null.
 */
package org.valnoria.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.mobile.ui.R;

public final class SettingsDividerBinding implements ViewBinding {
    private final View rootView;

    private SettingsDividerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so inflate returns the divider view itself, which becomes the root
        // passed to bind.
        View root = inflater.inflate(R.layout.settings_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsDividerBinding bind(@NonNull View rootView) {
        // Despite the @NonNull mark, a null root is checked at run time and fails with a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsDividerBinding(rootView);
    }
}
