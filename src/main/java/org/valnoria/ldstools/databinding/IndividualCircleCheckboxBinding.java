/*
 * View binding for a checkbox row whose root ConstraintLayout contains a MaterialCheckBox and an
 * IndividualWithInfoView. inflate inflates without attaching, adds the root to the parent only
 * when asked, and calls bind. bind finds the two children by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public final class IndividualCircleCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * This refers to the same object as rootView: it is the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final IndividualWithInfoView individualView;

  private IndividualCircleCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull ConstraintLayout checkLayout,
      @NonNull IndividualWithInfoView individualView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
    this.individualView = individualView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividualCircleCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividualCircleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.individual_circle_checkbox, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividualCircleCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast directly rather than found by id, so checkLayout needs no null check; a
      // root of another type throws ClassCastException.
      ConstraintLayout checkLayout = (ConstraintLayout) rootView;

      id = R.id.individualView;
      IndividualWithInfoView individualView = rootView.findViewById(id);
      if (individualView == null) {
        break missingId;
      }

      return new IndividualCircleCheckboxBinding((ConstraintLayout) rootView, checkBox, checkLayout,
          individualView);
    }
    // This is reached only after a break, with id naming the view that was missing, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
