/*
 * View binding for directory_placeholder, where the root is the only view exposed. inflate
 * inflates without attaching, adds the view to the parent only on request, and calls bind. bind
 * throws a NullPointerException for a null root and stores the same view as both rootView and
 * placeHolderView.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class DirectoryPlaceholderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The same object as rootView; no child lookup is done.
     */
    @NonNull
    public final View placeHolderView;

    private DirectoryPlaceholderBinding(@NonNull View rootView, @NonNull View placeHolderView) {
        this.rootView = rootView;
        this.placeHolderView = placeHolderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true would throw at addView.
        View root = inflater.inflate(R.layout.directory_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectoryPlaceholderBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, there is no id lookup here, so a null root is the only
        // failure case checked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        View placeHolderView = rootView;

        return new DirectoryPlaceholderBinding(rootView, placeHolderView);
    }
}
