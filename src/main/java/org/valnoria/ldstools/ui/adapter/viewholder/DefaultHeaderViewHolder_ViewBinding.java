/*
 * Looks up DefaultHeaderViewHolder's textView by id text in the row, failing if it is missing or
 * has the wrong type, and clears it on unbind.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class DefaultHeaderViewHolder_ViewBinding implements Unbinder {
  private DefaultHeaderViewHolder target;

  @UiThread
  public DefaultHeaderViewHolder_ViewBinding(DefaultHeaderViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultHeaderViewHolder target = this.target;
    // Only the first unbind succeeds; the next one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
