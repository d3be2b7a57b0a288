/*
 * View binding for directory_household_name_and_additional_info, a LinearLayout row holding name
 * and additionalInfo TextViews. inflate inflates without attaching, adds the view to the parent
 * only on request, and calls bind. bind requires both TextViews, checking additionalInfo first,
 * and names the first missing one in a NullPointerException. The root is then stored twice, as
 * rootView and as row, so both fields refer to the same LinearLayout.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class DirectoryHouseholdNameAndAdditionalInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView additionalInfo;

    @NonNull
    public final TextView name;

    /**
     * Not a separate child view: bind assigns the root itself here.
     */
    @NonNull
    public final LinearLayout row;

    private DirectoryHouseholdNameAndAdditionalInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView additionalInfo, @NonNull TextView name, @NonNull LinearLayout row) {
        this.rootView = rootView;
        this.additionalInfo = additionalInfo;
        this.name = name;
        this.row = row;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectoryHouseholdNameAndAdditionalInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectoryHouseholdNameAndAdditionalInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives correct layout params. A null parent
        // with attachToParent true would throw at addView.
        View root = inflater.inflate(R.layout.directory_household_name_and_additional_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectoryHouseholdNameAndAdditionalInfoBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and goes to the exception below, with id still naming the view
        // that was missing.
        missingId: {
            id = R.id.additionalInfo;
            TextView additionalInfo = rootView.findViewById(R.id.additionalInfo);
            if (additionalInfo == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            LinearLayout row = (LinearLayout) rootView;

            return new DirectoryHouseholdNameAndAdditionalInfoBinding((LinearLayout) rootView,
                    additionalInfo, name, row);
        }
        // The resource name rather than the numeric id goes into the message, so the missing view
        // is readable in a stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
