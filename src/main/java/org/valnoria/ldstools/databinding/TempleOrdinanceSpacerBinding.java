/*
 * Wraps the root View of the temple_ordinance_spacer layout, which exposes no child views, so
 * binding only stores the root for getRoot.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class TempleOrdinanceSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TempleOrdinanceSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleOrdinanceSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleOrdinanceSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and the view is added by hand, so parent supplies
    // layout parameters only. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.temple_ordinance_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleOrdinanceSpacerBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TempleOrdinanceSpacerBinding(rootView);
  }
}
