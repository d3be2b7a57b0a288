/*
 * Holds the views of the body of the leader opt-in dialog: a ConstraintLayout root and a
 * SwitchMaterial for the confirmation. inflate builds the view tree from
 * progress_record_leader_opt_in_dialog_body and hands it to bind. bind finds the switch by id and
 * throws with the id's resource name when it is absent, so a returned instance always has the
 * switch.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.valnoria.ldstools.R;

public final class ProgressRecordLeaderOptInDialogBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read or observe this switch's checked state directly; the binding adds no listener or
   * state of its own.
   */
  @NonNull
  public final SwitchMaterial optInConfirmationSwitch;

  private ProgressRecordLeaderOptInDialogBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial optInConfirmationSwitch) {
    this.rootView = rootView;
    this.optInConfirmationSwitch = optInConfirmationSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRecordLeaderOptInDialogBodyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRecordLeaderOptInDialogBodyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-based layout params
    // without adding it.
    View root = inflater.inflate(R.layout.progress_record_leader_opt_in_dialog_body, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRecordLeaderOptInDialogBodyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.optInConfirmationSwitch;
      SwitchMaterial optInConfirmationSwitch = rootView.findViewById(id);
      if (optInConfirmationSwitch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProgressRecordLeaderOptInDialogBodyBinding((ConstraintLayout) rootView, optInConfirmationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
