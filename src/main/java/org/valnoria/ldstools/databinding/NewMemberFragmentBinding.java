/*
 * View binding for the new_member_fragment layout: a FrameLayout root holding an empty-state
 * TextView and a fast-scroll RecyclerView. inflate creates the tree and delegates to bind. bind
 * looks up each required child by id and builds the binding only when both are present, otherwise
 * throwing with the name of the first missing id.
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

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import org.valnoria.ldstools.R;

public final class NewMemberFragmentBinding implements ViewBinding {

    @NonNull

    private final FrameLayout rootView;

    @NonNull

    public final TextView emptyText;

    @NonNull

    public final FastScrollRecyclerView recyclerView;

    /**
     * Private, so instances come only from bind.
     */
    private NewMemberFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
            @NonNull FastScrollRecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static NewMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static NewMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters;
        // attaching below requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.new_member_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static NewMemberFragmentBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.empty_text;
            TextView emptyText = rootView.findViewById(R.id.empty_text);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            FastScrollRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new NewMemberFragmentBinding((FrameLayout) rootView, emptyText, recyclerView);
        }
        // getResourceName turns the numeric id into its full name, so the message ends with
        // something like id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
