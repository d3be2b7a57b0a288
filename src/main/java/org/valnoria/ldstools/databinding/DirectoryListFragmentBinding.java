/*
 * View binding for directory_list_fragment: a CoordinatorLayout root holding an empty-state
 * TextView, a ListFilterEditText inside an AppBarLayout container, and a RecyclerView. inflate
 * inflates without attaching, adds the view to the parent only on request, and hands the result to
 * bind. bind looks up all four views in a fixed order: emptyTextView, listFilterEditText,
 * listFilterEditTextContainer, recyclerView. Every one is required. The first that is missing
 * stops the search and is named in a NullPointerException, so only one missing view is ever
 * reported at a time.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.valnoria.ldstools.R;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public final class DirectoryListFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final ListFilterEditText listFilterEditText;

    @NonNull
    public final AppBarLayout listFilterEditTextContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private: bind is the only caller, and it first checks that every argument is non-null.
     */
    private DirectoryListFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView emptyTextView, @NonNull ListFilterEditText listFilterEditText,
            @NonNull AppBarLayout listFilterEditTextContainer,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.listFilterEditText = listFilterEditText;
        this.listFilterEditTextContainer = listFilterEditTextContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is done separately. A null parent with
        // attachToParent true would throw at addView.
        View root = inflater.inflate(R.layout.directory_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectoryListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break carries the id of the view not found to
        // the throw below.
        missingId: {
            id = R.id.emptyTextView;
            TextView emptyTextView = rootView.findViewById(R.id.emptyTextView);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.listFilterEditText;
            ListFilterEditText listFilterEditText = rootView.findViewById(R.id.listFilterEditText);
            if (listFilterEditText == null) {
                break missingId;
            }

            id = R.id.listFilterEditTextContainer;
            AppBarLayout listFilterEditTextContainer = rootView.findViewById(R.id.listFilterEditTextContainer);
            if (listFilterEditTextContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after all four children were found.
            // A different root type throws ClassCastException instead of the missing-view
            // exception.
            return new DirectoryListFragmentBinding((CoordinatorLayout) rootView, emptyTextView,
                    listFilterEditText, listFilterEditTextContainer, recyclerView);
        }
        // getResourceName turns the id into a "package:type/entry" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
