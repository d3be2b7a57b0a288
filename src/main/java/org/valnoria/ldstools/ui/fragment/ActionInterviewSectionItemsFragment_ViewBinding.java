/*
 * Connects the fragment's three view fields to views in an inflated layout and clears them again
 * on unbind. The binding keeps a reference to the fragment only until unbind runs.
 */
package org.valnoria.ldstools.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class ActionInterviewSectionItemsFragment_ViewBinding implements Unbinder {
  private ActionInterviewSectionItemsFragment target;

  @UiThread
  public ActionInterviewSectionItemsFragment_ViewBinding(ActionInterviewSectionItemsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view id is absent or the view has a different type. The quoted
    // field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.explanationFooter = Utils.findRequiredViewAsType(source, R.id.explanation_footer, "field 'explanationFooter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionInterviewSectionItemsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyText = null;
    target.explanationFooter = null;
  }
}
