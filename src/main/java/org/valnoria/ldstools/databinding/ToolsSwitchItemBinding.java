/*
 * Binds tools_switch_item, whose root is itself the switch, so rootView and switchWidget hold the
 * same SwitchMaterial. inflate creates the view unattached, adds it to the parent when asked, and
 * then bind wraps it.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.valnoria.ldstools.R;

@SuppressWarnings("unused")
public final class ToolsSwitchItemBinding implements ViewBinding {
  @NonNull
  private final SwitchMaterial rootView;

  @NonNull
  public final SwitchMaterial switchWidget;

  private ToolsSwitchItemBinding(@NonNull SwitchMaterial rootView,
      @NonNull SwitchMaterial switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public SwitchMaterial getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tools_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsSwitchItemBinding bind(@NonNull View rootView) {
    // A null view fails at once with a NullPointerException named rootView. A root that is not a
    // SwitchMaterial fails at the cast below. There are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SwitchMaterial switchWidget = (SwitchMaterial) rootView;

    return new ToolsSwitchItemBinding((SwitchMaterial) rootView, switchWidget);
  }
}
