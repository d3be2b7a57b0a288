/*
 * Wires a TwoLineViewHolder to its layout: text1 becomes the title view and text2 the subtitle
 * view, and unbind clears both.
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
 * Binds the title and subtitle views by the app's ids, so the layout must contain those ids.
 */
public class TwoLineViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means this binding is already released.
   */
  private TwoLineViewHolder target;

  @UiThread
  public TwoLineViewHolder_ViewBinding(TwoLineViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated row or is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text1, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.text2, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoLineViewHolder target = this.target;
    // unbind is single-use: a repeat call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
