/*
 * Holds typed references to the four child views of the drawer_menu_item layout. Inflation follows
 * one path: the parent-aware inflate builds the tree detached, adds it to the parent if asked, and
 * passes the root to bind. bind looks up each child in order and throws, naming the first id it
 * cannot find. A layout that lacks any of the four children therefore fails when the holder is
 * created, not when the field is first used.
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

public final class DrawerMenuItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView badgeImageView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView notificationTextView;

    @NonNull
    public final TextView titleTextView;

    private DrawerMenuItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView badgeImageView, @NonNull ImageView iconImageView,
            @NonNull TextView notificationTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.badgeImageView = badgeImageView;
        this.iconImageView = iconImageView;
        this.notificationTextView = notificationTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root takes no layout params from any container, and the attach
        // step is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false leaves the adding to this method. When attachToParent
        // is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.drawer_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerMenuItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Works like the header binding. If notificationTextView is missing, the badge and icon
        // lookups succeed and id holds R.id.notificationTextView at the throw.
        missingId: {
            id = R.id.badgeImageView;
            ImageView badgeImageView = rootView.findViewById(id);
            if (badgeImageView == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = rootView.findViewById(id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.notificationTextView;
            TextView notificationTextView = rootView.findViewById(id);
            if (notificationTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must be a ConstraintLayout for
            // this cast to succeed.
            return new DrawerMenuItemBinding((ConstraintLayout) rootView, badgeImageView,
                    iconImageView, notificationTextView, titleTextView);
        }
        // The resource name turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
