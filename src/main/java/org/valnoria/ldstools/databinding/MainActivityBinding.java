/*
 * Binds the views of the main_activity layout, a ConstraintLayout root holding ten required
 * children. Among them are a fragment container, a RecyclerView, two ComposeViews and five views
 * whose IDs begin with notification. inflate creates the layout and hands its root to bind. bind
 * searches for each child by ID in a fixed order and builds the holder only when all ten are
 * found. A missing child stops bind at that point with a NullPointerException naming the absent
 * ID. So a layout edit that removes or renames one of these IDs fails here at runtime, not at
 * build time.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

public final class MainActivityBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot(). bind fills it with the same view it
   * was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lightraysImageView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final TextView notificationMessageTextView;

  @NonNull
  public final IndividualThumbnailImageView notificationThumbnailImageView;

  @NonNull
  public final TextView notificationTitleTextView;

  @NonNull
  public final RecyclerView unitRecyclerView;

  @NonNull
  public final ComposeView updateDialog;

  @NonNull
  public final ComposeView whatsNewComposeView;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lightraysImageView, @NonNull FragmentContainerView navHostFragment,
      @NonNull FrameLayout notificationContainer, @NonNull ConstraintLayout notificationLayout,
      @NonNull TextView notificationMessageTextView,
      @NonNull IndividualThumbnailImageView notificationThumbnailImageView,
      @NonNull TextView notificationTitleTextView, @NonNull RecyclerView unitRecyclerView,
      @NonNull ComposeView updateDialog, @NonNull ComposeView whatsNewComposeView) {
    this.rootView = rootView;
    this.lightraysImageView = lightraysImageView;
    this.navHostFragment = navHostFragment;
    this.notificationContainer = notificationContainer;
    this.notificationLayout = notificationLayout;
    this.notificationMessageTextView = notificationMessageTextView;
    this.notificationThumbnailImageView = notificationThumbnailImageView;
    this.notificationTitleTextView = notificationTitleTextView;
    this.unitRecyclerView = unitRecyclerView;
    this.updateDialog = updateDialog;
    this.whatsNewComposeView = whatsNewComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. A non-null
    // parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step records its ID in id before looking it up, so a break leaves id naming the missing
    // view. Lookups run in the order listed, and if several views are absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.lightraysImageView;
      ImageView lightraysImageView = ViewBindings.findChildViewById(rootView, id);
      if (lightraysImageView == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      FrameLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notificationMessageTextView;
      TextView notificationMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageTextView == null) {
        break missingId;
      }

      id = R.id.notificationThumbnailImageView;
      // The generic lookup casts to the declared type on assignment. If the layout puts another
      // view class under this ID, bind fails with a ClassCastException rather than the missing-ID
      // exception.
      IndividualThumbnailImageView notificationThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.unitRecyclerView;
      RecyclerView unitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unitRecyclerView == null) {
        break missingId;
      }

      id = R.id.updateDialog;
      ComposeView updateDialog = ViewBindings.findChildViewById(rootView, id);
      if (updateDialog == null) {
        break missingId;
      }

      id = R.id.whatsNewComposeView;
      ComposeView whatsNewComposeView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewComposeView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast of rootView throws ClassCastException
      // if the layout root is some other type.
      return new MainActivityBinding((ConstraintLayout) rootView, lightraysImageView,
          navHostFragment, notificationContainer, notificationLayout, notificationMessageTextView,
          notificationThumbnailImageView, notificationTitleTextView, unitRecyclerView, updateDialog,
          whatsNewComposeView);
    }
    // The exception message carries the ID's full resource name, in package:type/entry form, as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
