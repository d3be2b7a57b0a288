/*
 * Holds typed references to the views of the drop_pin_on_map_activity layout, whose root must be a
 * LinearLayout. inflate creates the view tree and hands its root to bind. bind looks up each of
 * the eleven child views by ID in a fixed order. It either returns a binding or throws a
 * NullPointerException naming the first ID it could not find. All fields are final and set once,
 * so a binding reflects the view tree as it was when bind ran.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widget.input.ListFilterEditText;

public final class DropPinOnMapActivityBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns the same LinearLayout that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout invalidSelectionLayout;

  @NonNull
  public final TextView invalidSelectionTextView;

  @NonNull
  public final ListFilterEditText listFilterEditText;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final FloatingActionButton myLocationFab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout savingLocationLayout;

  @NonNull
  public final TextView savingTextView;

  @NonNull
  public final TextView suggestedActionTextView;

  @NonNull
  public final ComposeView toolbarCompose;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private DropPinOnMapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout invalidSelectionLayout,
      @NonNull TextView invalidSelectionTextView, @NonNull ListFilterEditText listFilterEditText,
      @NonNull FragmentContainerView mapFragment, @NonNull FloatingActionButton myLocationFab,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout savingLocationLayout,
      @NonNull TextView savingTextView, @NonNull TextView suggestedActionTextView,
      @NonNull ComposeView toolbarCompose) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.invalidSelectionLayout = invalidSelectionLayout;
    this.invalidSelectionTextView = invalidSelectionTextView;
    this.listFilterEditText = listFilterEditText;
    this.mapFragment = mapFragment;
    this.myLocationFab = myLocationFab;
    this.recyclerView = recyclerView;
    this.savingLocationLayout = savingLocationLayout;
    this.savingTextView = savingTextView;
    this.suggestedActionTextView = suggestedActionTextView;
    this.toolbarCompose = toolbarCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropPinOnMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropPinOnMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. LayoutInflater would return the parent instead of the layout root if it attached, so
    // attaching is done by hand below and bind still receives the layout root.
    View root = inflater.inflate(R.layout.drop_pin_on_map_activity, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable mark, or addView
    // is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropPinOnMapActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so after a break it names the view that was
    // missing.
    int id;
    // Any missing view breaks out of this labeled block to the error path. The return inside the
    // block runs only when every lookup succeeded.
    missingId: {
      id = R.id.coordinatorLayout;
      // findChildViewById returns null when no descendant has the ID. The result is cast to the
      // declared type, so a view with the right ID but the wrong class throws ClassCastException
      // instead of reaching the null check.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.invalidSelectionLayout;
      LinearLayout invalidSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (invalidSelectionLayout == null) {
        break missingId;
      }

      id = R.id.invalidSelectionTextView;
      TextView invalidSelectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (invalidSelectionTextView == null) {
        break missingId;
      }

      id = R.id.listFilterEditText;
      ListFilterEditText listFilterEditText = ViewBindings.findChildViewById(rootView, id);
      if (listFilterEditText == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.myLocationFab;
      FloatingActionButton myLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.savingLocationLayout;
      FrameLayout savingLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingLocationLayout == null) {
        break missingId;
      }

      id = R.id.savingTextView;
      TextView savingTextView = ViewBindings.findChildViewById(rootView, id);
      if (savingTextView == null) {
        break missingId;
      }

      id = R.id.suggestedActionTextView;
      TextView suggestedActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedActionTextView == null) {
        break missingId;
      }

      id = R.id.toolbarCompose;
      ComposeView toolbarCompose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCompose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even when every child was found.
      return new DropPinOnMapActivityBinding((LinearLayout) rootView, coordinatorLayout,
          invalidSelectionLayout, invalidSelectionTextView, listFilterEditText, mapFragment,
          myLocationFab, recyclerView, savingLocationLayout, savingTextView,
          suggestedActionTextView, toolbarCompose);
    }
    // Example: if savingTextView is absent, id still holds R.id.savingTextView, and
    // getResourceName turns it into its full package:type/name form for the message. The two
    // lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
