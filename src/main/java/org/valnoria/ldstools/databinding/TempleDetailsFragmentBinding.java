/*
 * Wraps the temple details fragment layout: a CoordinatorLayout root holding an app bar, a
 * collapsing toolbar and toolbar, a temple photo and blurred photo with top and bottom scrims, a
 * name label, and a refreshable list. The inflate overloads inflate the layout detached, attach it
 * on request, and delegate to bind. bind resolves ten children by id in a fixed order and stops at
 * the first absent one, reporting its resource name in a NullPointerException. A holder is built
 * only when all ten are found.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.valnoria.ldstools.R;

public final class TempleDetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final View photoScrimBottom;

    @NonNull
    public final View photoScrimTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ImageView templeBlurredImageView;

    @NonNull
    public final ImageView templeImageView;

    @NonNull
    public final TextView templeNameTextView;

    @NonNull
    public final Toolbar toolbar;

    private TempleDetailsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CoordinatorLayout mainContent,
            @NonNull View photoScrimBottom, @NonNull View photoScrimTop, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView templeBlurredImageView,
            @NonNull ImageView templeImageView, @NonNull TextView templeNameTextView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.mainContent = mainContent;
        this.photoScrimBottom = photoScrimBottom;
        this.photoScrimTop = photoScrimTop;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.templeBlurredImageView = templeBlurredImageView;
        this.templeImageView = templeImageView;
        this.templeNameTextView = templeNameTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempleDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempleDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that the root view itself comes back for bind to cast. Attaching
        // through addView afterwards requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.temple_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempleDetailsFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; after a break it identifies the missing child. For
        // example, it holds R.id.photoScrimTop when appbar, collapsingToolbarLayout and
        // photoScrimBottom were found but the top scrim was not.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            // mainContent is the root cast rather than a lookup, so it and rootView are one
            // object. A root of another type throws ClassCastException here, but only after both
            // app bar lookups have succeeded; a missing appbar is reported first.
            CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

            id = R.id.photoScrimBottom;
            View photoScrimBottom = rootView.findViewById(id);
            if (photoScrimBottom == null) {
                break missingId;
            }

            id = R.id.photoScrimTop;
            View photoScrimTop = rootView.findViewById(id);
            if (photoScrimTop == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // Unlike in the day schedule layout, the refresh layout here is a descendant found by
            // id, not the root.
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.templeBlurredImageView;
            ImageView templeBlurredImageView = rootView.findViewById(id);
            if (templeBlurredImageView == null) {
                break missingId;
            }

            id = R.id.templeImageView;
            ImageView templeImageView = rootView.findViewById(id);
            if (templeImageView == null) {
                break missingId;
            }

            id = R.id.templeNameTextView;
            TextView templeNameTextView = rootView.findViewById(id);
            if (templeNameTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, so getRoot and mainContent
            // return the same view.
            return new TempleDetailsFragmentBinding((CoordinatorLayout) rootView, appbar, collapsingToolbarLayout,
                    mainContent, photoScrimBottom, photoScrimTop, recyclerView, swipeRefreshLayout,
                    templeBlurredImageView, templeImageView, templeNameTextView, toolbar);
        }
        // getResourceName gives the package-qualified id name, so the message identifies exactly
        // which view the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
