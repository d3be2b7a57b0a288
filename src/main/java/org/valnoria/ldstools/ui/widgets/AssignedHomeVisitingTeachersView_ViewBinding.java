/*
 * Connects the header TextView and teachers LinearLayout of AssignedHomeVisitingTeachersView to
 * their views by id, and clears them again on unbind.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class AssignedHomeVisitingTeachersView_ViewBinding implements Unbinder {
  private AssignedHomeVisitingTeachersView target;

  public AssignedHomeVisitingTeachersView_ViewBinding(AssignedHomeVisitingTeachersView target) {
    this(target, target);
  }

  public AssignedHomeVisitingTeachersView_ViewBinding(AssignedHomeVisitingTeachersView target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type fails here, naming the field in the
    // error.
    target.assignmentHeader = Utils.findRequiredViewAsType(source, R.id.assignment_header, "field 'assignmentHeader'", TextView.class);
    target.teachersLayout = Utils.findRequiredViewAsType(source, R.id.teachers_layout, "field 'teachersLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssignedHomeVisitingTeachersView target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is dropped
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignmentHeader = null;
    target.teachersLayout = null;
  }
}
