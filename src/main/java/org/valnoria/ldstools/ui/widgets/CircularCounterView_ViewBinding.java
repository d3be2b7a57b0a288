/*
 * Binds the single count TextView of CircularCounterView, found under circularCounterTextView, and
 * clears it on unbind.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class CircularCounterView_ViewBinding implements Unbinder {
  private CircularCounterView target;

  public CircularCounterView_ViewBinding(CircularCounterView target) {
    this(target, target);
  }

  public CircularCounterView_ViewBinding(CircularCounterView target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or is not a TextView.
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.circularCounterTextView, "field 'countTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CircularCounterView target = this.target;
    // Guards against a second unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTextView = null;
  }
}
