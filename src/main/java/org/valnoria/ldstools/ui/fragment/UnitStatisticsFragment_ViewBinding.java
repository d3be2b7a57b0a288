/*
 * Binds the unit name text, unit id text and recycler view of the unit statistics screen onto the
 * fragment's fields, and clears them again. The constructor looks each view up in the given root
 * view, and unbind may run only once for each binding.
 */
package org.valnoria.ldstools.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class UnitStatisticsFragment_ViewBinding implements Unbinder {
  private UnitStatisticsFragment target;

  public UnitStatisticsFragment_ViewBinding(UnitStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name appears in that error.
    target.unitNameTextView = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unitNameTextView'", TextView.class);
    target.unitIdTextView = Utils.findRequiredViewAsType(source, R.id.unit_id, "field 'unitIdTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnitStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.unitNameTextView = null;
    target.unitIdTextView = null;
    target.recyclerView = null;
  }
}
