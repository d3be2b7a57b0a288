/*
 * Looks up the list fragment's recycler view, empty text and fast scroller in its root view and
 * stores them in the fragment's fields. unbind nulls all three and refuses a second call.
 */
package org.valnoria.ldstools.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.recyclerext.widget.FastScroll;

import org.valnoria.ldstools.R;

public class UnitStatisticsIndividualsListFragment_ViewBinding implements Unbinder {
  private UnitStatisticsIndividualsListFragment target;

  public UnitStatisticsIndividualsListFragment_ViewBinding(UnitStatisticsIndividualsListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.fastScroll = Utils.findRequiredViewAsType(source, R.id.fast_scroll, "field 'fastScroll'", FastScroll.class);
  }

  @Override
  public void unbind() {
    UnitStatisticsIndividualsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above instead of running
    // again.
    this.target = null;

    target.recyclerView = null;
    target.emptyText = null;
    target.fastScroll = null;
  }
}
