/*
 * Binds the views of the map_fragment layout, whose LinearLayout root holds thirteen required
 * children. One child is an included layout, wrapped in its own
 * HouseholdWithThumbnailsItemViewBinding rather than stored as a plain View. inflate creates the
 * layout and passes its root to bind. bind searches each ID in a fixed order, binds the nested
 * layout as soon as its root is found, and builds the holder only when every lookup has succeeded.
 * The first ID that cannot be found ends bind with a NullPointerException naming it.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;

public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the binding built from the view found under R.id.householdItem, not that view itself.
   */
  @NonNull
  public final HouseholdWithThumbnailsItemViewBinding householdItem;

  @NonNull
  public final FrameLayout householdLayout;

  @NonNull
  public final FloatingActionButton layersMiniFab;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final TextView mapItemSubtitle;

  @NonNull
  public final TextView mapItemTitle;

  @NonNull
  public final FrameLayout myLocationFabContainer;

  @NonNull
  public final ImageView navigationImageView;

  @NonNull
  public final FloatingActionButton reorientMapFab;

  @NonNull
  public final ConstraintLayout simpleAddressLayout;

  @NonNull
  public final ComposeView toolbarCompose;

  private MapFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomSheet,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull HouseholdWithThumbnailsItemViewBinding householdItem,
      @NonNull FrameLayout householdLayout, @NonNull FloatingActionButton layersMiniFab,
      @NonNull FragmentContainerView mapFragment, @NonNull TextView mapItemSubtitle,
      @NonNull TextView mapItemTitle, @NonNull FrameLayout myLocationFabContainer,
      @NonNull ImageView navigationImageView, @NonNull FloatingActionButton reorientMapFab,
      @NonNull ConstraintLayout simpleAddressLayout, @NonNull ComposeView toolbarCompose) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.householdItem = householdItem;
    this.householdLayout = householdLayout;
    this.layersMiniFab = layersMiniFab;
    this.mapFragment = mapFragment;
    this.mapItemSubtitle = mapItemSubtitle;
    this.mapItemTitle = mapItemTitle;
    this.myLocationFabContainer = myLocationFabContainer;
    this.navigationImageView = navigationImageView;
    this.reorientMapFab = reorientMapFab;
    this.simpleAddressLayout = simpleAddressLayout;
    this.toolbarCompose = toolbarCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root that bind expects, not the
    // parent. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves the block with id naming the missing view.
    // The fixed order means bottomSheet is reported first when several views are missing.
    missingId: {
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.householdItem;
      // Looked up as a plain View because only its presence matters here; typed access to its
      // contents comes from the nested binding built next.
      View householdItem = ViewBindings.findChildViewById(rootView, id);
      if (householdItem == null) {
        break missingId;
      }
      // The included layout is bound right away, before the remaining IDs are checked. An
      // exception from this call propagates directly, bypassing the missing-ID report below. If a
      // later lookup fails, this nested binding is discarded.
      HouseholdWithThumbnailsItemViewBinding binding_householdItem = HouseholdWithThumbnailsItemViewBinding.bind(householdItem);

      id = R.id.householdLayout;
      FrameLayout householdLayout = ViewBindings.findChildViewById(rootView, id);
      if (householdLayout == null) {
        break missingId;
      }

      id = R.id.layersMiniFab;
      FloatingActionButton layersMiniFab = ViewBindings.findChildViewById(rootView, id);
      if (layersMiniFab == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.mapItemSubtitle;
      TextView mapItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mapItemSubtitle == null) {
        break missingId;
      }

      id = R.id.mapItemTitle;
      TextView mapItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapItemTitle == null) {
        break missingId;
      }

      id = R.id.myLocationFabContainer;
      FrameLayout myLocationFabContainer = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFabContainer == null) {
        break missingId;
      }

      id = R.id.navigationImageView;
      ImageView navigationImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigationImageView == null) {
        break missingId;
      }

      id = R.id.reorientMapFab;
      FloatingActionButton reorientMapFab = ViewBindings.findChildViewById(rootView, id);
      if (reorientMapFab == null) {
        break missingId;
      }

      id = R.id.simpleAddressLayout;
      ConstraintLayout simpleAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleAddressLayout == null) {
        break missingId;
      }

      id = R.id.toolbarCompose;
      ComposeView toolbarCompose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCompose == null) {
        break missingId;
      }

      // The nested binding, not the householdItem View, goes into the holder. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new MapFragmentBinding((LinearLayout) rootView, bottomSheet, coordinatorLayout,
          binding_householdItem, householdLayout, layersMiniFab, mapFragment, mapItemSubtitle,
          mapItemTitle, myLocationFabContainer, navigationImageView, reorientMapFab,
          simpleAddressLayout, toolbarCompose);
    }
    // getResourceName converts the numeric ID into its full package:type/entry name, which is used
    // as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
