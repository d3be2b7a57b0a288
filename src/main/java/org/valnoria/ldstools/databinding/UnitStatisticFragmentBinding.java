/*
 * Gives typed access to the unit_statistic_fragment layout's LinearLayout root, its RecyclerView
 * and its two TextViews. Both inflate overloads end in bind, which looks up each child by id and
 * builds the binding only when all three are found.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class UnitStatisticFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView unitId;

  @NonNull
  public final TextView unitName;

  private UnitStatisticFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView unitId, @NonNull TextView unitName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.unitId = unitId;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitStatisticFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitStatisticFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still supplies layout parameters, then adds the
    // view itself; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.unit_statistic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitStatisticFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out at the first missing view leaves that
    // id for the error message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.unit_id;
      TextView unitId = rootView.findViewById(id);
      if (unitId == null) {
        break missingId;
      }

      id = R.id.unit_name;
      TextView unitName = rootView.findViewById(id);
      if (unitName == null) {
        break missingId;
      }

      // The cast throws if the given root is not a LinearLayout.
      return new UnitStatisticFragmentBinding((LinearLayout) rootView, recyclerView, unitId,
          unitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
