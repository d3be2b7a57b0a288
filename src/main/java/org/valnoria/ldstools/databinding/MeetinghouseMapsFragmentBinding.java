/*
 * Binds the meetinghouse_maps_fragment layout: a LinearLayout root holding a FrameLayout, a
 * CoordinatorLayout, a map fragment container, a floating action button, two ComposeView hosts and
 * an included popup. bind resolves seven ids in order and wraps the popup's view in its own
 * MapPopupBinding, so callers reach the popup through mapPopup. Both inflate overloads end in
 * bind, and a missing id stops construction with an exception naming it.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;

public final class MeetinghouseMapsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameAnchor;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * A FragmentContainerView only hosts a fragment; the fragment itself is reached through a
   * FragmentManager, not through this field.
   */
  @NonNull
  public final FragmentContainerView map;

  /**
   * A nested binding object, not a view, built from the map_popup view during bind.
   */
  @NonNull
  public final MapPopupBinding mapPopup;

  @NonNull
  public final FloatingActionButton myLocationFab;

  @NonNull
  public final ComposeView searchCompose;

  @NonNull
  public final ComposeView toolbarCompose;

  private MeetinghouseMapsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameAnchor, @NonNull CoordinatorLayout mainContent,
      @NonNull FragmentContainerView map, @NonNull MapPopupBinding mapPopup,
      @NonNull FloatingActionButton myLocationFab, @NonNull ComposeView searchCompose,
      @NonNull ComposeView toolbarCompose) {
    this.rootView = rootView;
    this.frameAnchor = frameAnchor;
    this.mainContent = mainContent;
    this.map = map;
    this.mapPopup = mapPopup;
    this.myLocationFab = myLocationFab;
    this.searchCompose = searchCompose;
    this.toolbarCompose = toolbarCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetinghouseMapsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetinghouseMapsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's own root; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.meetinghouse_maps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetinghouseMapsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out here with id left on that view, so the message
    // names the first missing one in the order frame_anchor through toolbarCompose.
    missingId: {
      id = R.id.frame_anchor;
      FrameLayout frameAnchor = ViewBindings.findChildViewById(rootView, id);
      if (frameAnchor == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_popup;
      // Found as a plain View because the popup is bound as a whole below, not as one widget type.
      View mapPopup = ViewBindings.findChildViewById(rootView, id);
      if (mapPopup == null) {
        break missingId;
      }
      // The popup is bound before my_location_fab and the rest are looked up, so this call runs
      // even when a later id turns out to be missing.
      MapPopupBinding binding_mapPopup = MapPopupBinding.bind(mapPopup);

      id = R.id.my_location_fab;
      FloatingActionButton myLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFab == null) {
        break missingId;
      }

      id = R.id.searchCompose;
      ComposeView searchCompose = ViewBindings.findChildViewById(rootView, id);
      if (searchCompose == null) {
        break missingId;
      }

      id = R.id.toolbarCompose;
      ComposeView toolbarCompose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCompose == null) {
        break missingId;
      }

      // Stores binding_mapPopup rather than the raw popup view; the root cast requires the layout
      // root to be a LinearLayout.
      return new MeetinghouseMapsFragmentBinding((LinearLayout) rootView, frameAnchor, mainContent,
          map, binding_mapPopup, myLocationFab, searchCompose, toolbarCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
