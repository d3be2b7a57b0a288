/*
 * Looks up the list and empty-text views in the inflated layout, assigns them to the fragment, and
 * clears those fields again on unbind.
 */
package org.valnoria.ldstools.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class ReportsListFragment_ViewBinding implements Unbinder {
  private ReportsListFragment target;

  @UiThread
  public ReportsListFragment_ViewBinding(ReportsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportsListFragment target = this.target;
    // A second unbind throws, since target is nulled below after the first. Once cleared, the
    // fragment's views are null and updateUnitReports must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyText = null;
  }
}
