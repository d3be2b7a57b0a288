/*
 * Typed access to the views of the missionary_phone_bottom_sheet_dialog_fragment layout, a
 * LinearLayout root holding a single RecyclerView. inflate inflates the layout unattached, adds
 * the root to the parent if asked, then calls bind. bind requires the recyclerView ID to be
 * present and throws, naming it, if it is not.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class MissionaryPhoneBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private MissionaryPhoneBottomSheetDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionaryPhoneBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionaryPhoneBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself; passing parent still lets
    // its layout parameters be read.
    View root = inflater.inflate(R.layout.missionary_phone_bottom_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionaryPhoneBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // id ends up holding the first view that could not be found
    int id;
    // With one required view, the labeled block has a single exit: a missing recyclerView leaves
    // id at R.id.recyclerView for the error message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new MissionaryPhoneBottomSheetDialogFragmentBinding((LinearLayout) rootView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
