/*
 * Typed holder for the graph item view layout, a ConstraintLayout root with one LineChart. inflate
 * builds the tree unattached, optionally adds it to the parent, and then calls bind. bind returns
 * a holder only if the chart is found and otherwise throws, naming the missing id.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import org.valnoria.ldstools.R;

public final class SacramentAttendanceGraphItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  private SacramentAttendanceGraphItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SacramentAttendanceGraphItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SacramentAttendanceGraphItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.sacrament_attendance_graph_item_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SacramentAttendanceGraphItemViewBinding bind(@NonNull View rootView) {
    int id;
    // If the chart is missing, id still holds its id when the block is left, so the exception
    // below names it.
    missingId: {
      id = R.id.chart;
      LineChart chart = (LineChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new SacramentAttendanceGraphItemViewBinding((ConstraintLayout) rootView, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
