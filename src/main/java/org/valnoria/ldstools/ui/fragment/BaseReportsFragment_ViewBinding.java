/*
 * Connects a BaseReportsFragment to three views of an inflated layout and releases them again,
 * with one binding object per target.
 */
package org.valnoria.ldstools.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class BaseReportsFragment_ViewBinding implements Unbinder {
  private BaseReportsFragment target;

  public BaseReportsFragment_ViewBinding(BaseReportsFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another type; the quoted
    // field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.explanationHeader = Utils.findRequiredViewAsType(source, R.id.explanation_header, "field 'explanationHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseReportsFragment target = this.target;
    // The target is copied to a local before it is cleared, so the fields can still be nulled. A
    // second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyText = null;
    target.explanationHeader = null;
  }
}
