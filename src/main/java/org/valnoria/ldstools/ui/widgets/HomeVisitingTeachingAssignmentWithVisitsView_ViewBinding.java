/*
 * Connects the assignment view's bound field to the child view with the matching id, and later
 * clears it. The constructor looks the view up in source and fails with a message that names the
 * field if the view is missing or of the wrong type. unbind may run only once.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class HomeVisitingTeachingAssignmentWithVisitsView_ViewBinding implements Unbinder {

  private HomeVisitingTeachingAssignmentWithVisitsView target;

  public HomeVisitingTeachingAssignmentWithVisitsView_ViewBinding(HomeVisitingTeachingAssignmentWithVisitsView target) {
    // With a single argument the target itself is searched, which fits a view that inflated its
    // own layout into itself.
    this(target, target);
  }

  public HomeVisitingTeachingAssignmentWithVisitsView_ViewBinding(HomeVisitingTeachingAssignmentWithVisitsView target, View source) {
    this.target = target;

    target.individualThumbnailWithNameView = Utils.findRequiredViewAsType(source, R.id.individual_thumbnail_with_name_view, "field 'individualThumbnailWithNameView'",
        IndividualThumbnailWithNameView.class);
  }

  @Override
  public void unbind() {
    HomeVisitingTeachingAssignmentWithVisitsView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.individualThumbnailWithNameView = null;
  }
}
