/*
 * Wraps the views of the drawer_header layout so callers reach each child through a typed final
 * field instead of repeated lookups. The inflate overloads build the view tree from the layout and
 * pass its root to bind. bind looks up every required child by id, then either constructs the
 * holder or throws when one is absent. Because bind casts the root to FrameLayout, any view handed
 * to it directly must be the root of that layout. Once built, the holder keeps only the view
 * references and adds no state of its own.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

public final class DrawerHeaderBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept private and exposed through getRoot, whose return type
     * narrows the interface's View to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout environmentInfoLayout;

    @NonNull
    public final TextView networkEnvironmentTextView;

    @NonNull
    public final IndividualThumbnailImageView profileImageView;

    @NonNull
    public final ConstraintLayout templeRecommendAlertLayout;

    @NonNull
    public final MaterialButton updateInfoButton;

    @NonNull
    public final ConstraintLayout updateInfoLayout;

    @NonNull
    public final TextView updateInfoTextView;

    @NonNull
    public final MaterialButton updateLaterButton;

    @NonNull
    public final ConstraintLayout usernameLayout;

    @NonNull
    public final TextView usernameTextView;

    /**
     * Private, so bind is the only caller; every argument it receives has already been checked
     * against null there.
     */
    private DrawerHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout environmentInfoLayout, @NonNull TextView networkEnvironmentTextView,
            @NonNull IndividualThumbnailImageView profileImageView,
            @NonNull ConstraintLayout templeRecommendAlertLayout,
            @NonNull MaterialButton updateInfoButton, @NonNull ConstraintLayout updateInfoLayout,
            @NonNull TextView updateInfoTextView, @NonNull MaterialButton updateLaterButton,
            @NonNull ConstraintLayout usernameLayout, @NonNull TextView usernameTextView) {
        this.rootView = rootView;
        this.environmentInfoLayout = environmentInfoLayout;
        this.networkEnvironmentTextView = networkEnvironmentTextView;
        this.profileImageView = profileImageView;
        this.templeRecommendAlertLayout = templeRecommendAlertLayout;
        this.updateInfoButton = updateInfoButton;
        this.updateInfoLayout = updateInfoLayout;
        this.updateInfoTextView = updateInfoTextView;
        this.updateLaterButton = updateLaterButton;
        this.usernameLayout = usernameLayout;
        this.usernameTextView = usernameTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view that was passed into bind, cast to FrameLayout.
        return rootView;
    }

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root takes no layout params from a container and the
        // attach branch below is never taken.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself afterwards; a given
        // parent still supplies layout params for the root. When attachToParent is true, parent
        // must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.drawer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups in bind search only the root's own subtree, so they work the same whether or
        // not the root was just attached.
        return bind(root);
    }

    @NonNull
    public static DrawerHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step assigns id before searching, so the variable always names the view being
        // looked for. For example, if updateInfoButton is absent, the four earlier lookups
        // succeed, the break fires, and id holds R.id.updateInfoButton when control reaches the
        // throw.
        missingId: {
            id = R.id.environmentInfoLayout;
            FrameLayout environmentInfoLayout = rootView.findViewById(id);
            if (environmentInfoLayout == null) {
                break missingId;
            }

            id = R.id.networkEnvironmentTextView;
            TextView networkEnvironmentTextView = rootView.findViewById(id);
            if (networkEnvironmentTextView == null) {
                break missingId;
            }

            // The layout id here is profile_image_view while the field is profileImageView; the
            // lookup goes by the id, so a layout change must update this reference.
            id = R.id.profile_image_view;
            IndividualThumbnailImageView profileImageView = rootView.findViewById(id);
            if (profileImageView == null) {
                break missingId;
            }

            id = R.id.templeRecommendAlertLayout;
            ConstraintLayout templeRecommendAlertLayout = rootView.findViewById(id);
            if (templeRecommendAlertLayout == null) {
                break missingId;
            }

            id = R.id.updateInfoButton;
            MaterialButton updateInfoButton = rootView.findViewById(id);
            if (updateInfoButton == null) {
                break missingId;
            }

            id = R.id.updateInfoLayout;
            ConstraintLayout updateInfoLayout = rootView.findViewById(id);
            if (updateInfoLayout == null) {
                break missingId;
            }

            id = R.id.updateInfoTextView;
            TextView updateInfoTextView = rootView.findViewById(id);
            if (updateInfoTextView == null) {
                break missingId;
            }

            id = R.id.updateLaterButton;
            MaterialButton updateLaterButton = rootView.findViewById(id);
            if (updateLaterButton == null) {
                break missingId;
            }

            id = R.id.usernameLayout;
            ConstraintLayout usernameLayout = rootView.findViewById(id);
            if (usernameLayout == null) {
                break missingId;
            }

            id = R.id.usernameTextView;
            TextView usernameTextView = rootView.findViewById(id);
            if (usernameTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast requires the root to be a
            // FrameLayout; any other root type fails here with ClassCastException instead of the
            // missing-view error.
            return new DrawerHeaderBinding((FrameLayout) rootView, environmentInfoLayout,
                    networkEnvironmentTextView, profileImageView, templeRecommendAlertLayout,
                    updateInfoButton, updateInfoLayout, updateInfoTextView, updateLaterButton,
                    usernameLayout, usernameTextView);
        }
        // Converts the numeric id to its full resource name, so the message names the missing view
        // rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
