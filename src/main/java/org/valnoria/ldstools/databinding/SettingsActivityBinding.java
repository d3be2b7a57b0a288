/*
 * Typed holder for the settings screen layout: a LinearLayout root holding a FragmentContainerView
 * and an included toolbar layout, which is wrapped in its own Toolbar2Binding. bind resolves the
 * container, then the toolbar's root view, and binds the toolbar through Toolbar2Binding.bind
 * before building the holder. A missing view throws with its resource name.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * A nested binding rather than a view; the toolbar's own child views are reached through it.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  private SettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to the missing view's id; the container is
    // checked before the toolbar.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the included layout's root is needed to build the
      // nested binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new SettingsActivityBinding((LinearLayout) rootView, container, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
