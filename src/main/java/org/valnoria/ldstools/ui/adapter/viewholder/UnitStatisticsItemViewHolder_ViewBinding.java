/*
 * Resolves a UnitStatisticsItemViewHolder's title, subtitle and count views from its row and
 * clears them again on unbind.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

/**
 * Binds three views by the app's ids.
 */
public class UnitStatisticsItemViewHolder_ViewBinding implements Unbinder {
  private UnitStatisticsItemViewHolder target;

  @UiThread
  public UnitStatisticsItemViewHolder_ViewBinding(UnitStatisticsItemViewHolder target, View source) {
    this.target = target;

    // Header and normal rows both pass through this constructor, so each layout needs text1, text2
    // and list_view_item_count as TextViews or binding throws.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text1, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.text2, "field 'subTitleTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, org.valnoria.ldstools.R.id.list_view_item_count, "field 'countTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitStatisticsItemViewHolder target = this.target;
    // unbind is single-use; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.countTextView = null;
  }
}
