/*
 * Binds ClassAssignmentsViewHolder's textView to the view with id text when constructed, failing
 * if that view is absent or is not a TextView, and unbind nulls it again.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class ClassAssignmentsViewHolder_ViewBinding implements Unbinder {
  private ClassAssignmentsViewHolder target;

  @UiThread
  public ClassAssignmentsViewHolder_ViewBinding(ClassAssignmentsViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAssignmentsViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
