/*
 * View binding for directory_household_name, a FrameLayout row holding one name TextView. inflate
 * inflates without attaching, adds the view to the parent only on request, and then calls bind.
 * bind requires the name view and throws a NullPointerException naming it if absent. Otherwise it
 * stores the root both as rootView and as row, so the two fields refer to the same object.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class DirectoryHouseholdNameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView name;

    /**
     * This is the root view itself, not a child looked up by id.
     */
    @NonNull
    public final FrameLayout row;

    private DirectoryHouseholdNameBinding(@NonNull FrameLayout rootView, @NonNull TextView name,
            @NonNull FrameLayout row) {
        this.rootView = rootView;
        this.name = name;
        this.row = row;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectoryHouseholdNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectoryHouseholdNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true would throw at addView.
        View root = inflater.inflate(R.layout.directory_household_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectoryHouseholdNameBinding bind(@NonNull View rootView) {
        int id;
        // The only required lookup is name; the break goes to the throw with id set to that view's
        // id.
        missingId: {
            id = R.id.name;
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other type throws
            // ClassCastException.
            FrameLayout row = (FrameLayout) rootView;

            return new DirectoryHouseholdNameBinding((FrameLayout) rootView, name, row);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
