/*
 * Connects the companionship view's four bound fields to the children with matching ids, and
 * clears them again. Each lookup fails with a message naming the field if the id is absent. The
 * separator is looked up as a plain View without a type check. unbind nulls the fields so the
 * child views are no longer referenced, and it throws if called a second time.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class HomeVisitingTeachingCompanionshipView_ViewBinding implements Unbinder {

  private HomeVisitingTeachingCompanionshipView target;

  public HomeVisitingTeachingCompanionshipView_ViewBinding(HomeVisitingTeachingCompanionshipView target) {
    this(target, target);
  }

  public HomeVisitingTeachingCompanionshipView_ViewBinding(HomeVisitingTeachingCompanionshipView target, View source) {
    this.target = target;

    target.assignmentHeader = Utils.findRequiredViewAsType(source, R.id.assignment_header, "field 'assignmentHeader'", TextView.class);
    target.companionsLayout = Utils.findRequiredViewAsType(source, R.id.companions_layout, "field 'companionsLayout'", LinearLayout.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.assignmentsLayout = Utils.findRequiredViewAsType(source, R.id.assignments_layout, "field 'assignmentsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeVisitingTeachingCompanionshipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignmentHeader = null;
    target.companionsLayout = null;
    target.separator = null;
    target.assignmentsLayout = null;
  }
}
