/*
 * Holds direct references to a row of six CheckCircleView views, week1 to week6, inside the
 * ConstraintLayout root of the monthly_sacrament_attendance layout. inflate creates the layout and
 * hands it to bind. bind looks up each week view by id and builds the binding only when all six
 * are present. No state is kept beyond the view references, so the caller reads and updates the
 * week views directly.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.CheckCircleView;

public final class MonthlySacramentAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself to fill both fields.
   */
  @NonNull
  public final ConstraintLayout attendedSacramentLayout;

  @NonNull
  public final CheckCircleView week1;

  @NonNull
  public final CheckCircleView week2;

  @NonNull
  public final CheckCircleView week3;

  @NonNull
  public final CheckCircleView week4;

  @NonNull
  public final CheckCircleView week5;

  @NonNull
  public final CheckCircleView week6;

  private MonthlySacramentAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attendedSacramentLayout, @NonNull CheckCircleView week1,
      @NonNull CheckCircleView week2, @NonNull CheckCircleView week3,
      @NonNull CheckCircleView week4, @NonNull CheckCircleView week5,
      @NonNull CheckCircleView week6) {
    this.rootView = rootView;
    this.attendedSacramentLayout = attendedSacramentLayout;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlySacramentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySacramentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.monthly_sacrament_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySacramentAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below. id always holds
    // the id searched last, so the message names the first missing week view.
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // lookup runs.
      ConstraintLayout attendedSacramentLayout = (ConstraintLayout) rootView;

      id = R.id.week1;
      CheckCircleView week1 = rootView.findViewById(R.id.week1);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week2;
      CheckCircleView week2 = rootView.findViewById(R.id.week2);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week3;
      CheckCircleView week3 = rootView.findViewById(R.id.week3);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week4;
      CheckCircleView week4 = rootView.findViewById(R.id.week4);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week5;
      CheckCircleView week5 = rootView.findViewById(R.id.week5);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week6;
      CheckCircleView week6 = rootView.findViewById(R.id.week6);
      if (week6 == null) {
        break missingId;
      }

      return new MonthlySacramentAttendanceBinding((ConstraintLayout) rootView,
          attendedSacramentLayout, week1, week2, week3, week4, week5, week6);
    }
    // Turns the numeric id into its resource name so the exception text is readable. For example,
    // if week3 is absent, the lookups for week1 and week2 succeed, id stays at R.id.week3, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
