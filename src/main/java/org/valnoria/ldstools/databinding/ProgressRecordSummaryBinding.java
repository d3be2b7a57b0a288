/*
 * Holds typed references to the views of the progress_record_summary layout, including five nested
 * line-item bindings, and offers static factories to create one. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.progress_record_summary,
 * so the data-binding library builds the concrete instance rather than this class. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so callers usually
 * supply only an inflater, parent and attach flag, or an existing view. The fields are final and
 * set once in the constructor.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.CheckCircleView;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public abstract class ProgressRecordSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendedSacramentHeader;

  @NonNull
  public final ConstraintLayout attendedSacramentLayout;

  /**
   * The line-item fields are nested bindings for an included layout, not plain views, so their
   * inner views and setters are reached through them.
   */
  @NonNull
  public final OneWorkSummaryLineItemBinding baptismDateLineItem;

  @NonNull
  public final OneWorkSummaryLineItemBinding friendsLineItem;

  @NonNull
  public final OneWorkSummaryLineItemBinding helpLineItem;

  @NonNull
  public final IndividualWithInfoView individualWithInfoView;

  @NonNull
  public final TextView missedSacramentStatusTextView;

  @NonNull
  public final OneWorkSummaryLineItemBinding nextAppointmentLineItem;

  @NonNull
  public final ImageButton notificationButton;

  @NonNull
  public final Chip optedOutChip;

  @NonNull
  public final OneWorkSummaryLineItemBinding priesthoodLineItem;

  /**
   * The six weeks are separate CheckCircleView fields with no array or list, so code that walks
   * the weeks must name each one.
   */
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

  /**
   * _localFieldCount sizes the parent's table of observed local fields; the subclass passes 5, one
   * per nested line-item binding.
   */
  protected ProgressRecordSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendedSacramentHeader, ConstraintLayout attendedSacramentLayout,
      OneWorkSummaryLineItemBinding baptismDateLineItem,
      OneWorkSummaryLineItemBinding friendsLineItem, OneWorkSummaryLineItemBinding helpLineItem,
      IndividualWithInfoView individualWithInfoView, TextView missedSacramentStatusTextView,
      OneWorkSummaryLineItemBinding nextAppointmentLineItem, ImageButton notificationButton,
      Chip optedOutChip, OneWorkSummaryLineItemBinding priesthoodLineItem, CheckCircleView week1,
      CheckCircleView week2, CheckCircleView week3, CheckCircleView week4, CheckCircleView week5,
      CheckCircleView week6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendedSacramentHeader = attendedSacramentHeader;
    this.attendedSacramentLayout = attendedSacramentLayout;
    this.baptismDateLineItem = baptismDateLineItem;
    this.friendsLineItem = friendsLineItem;
    this.helpLineItem = helpLineItem;
    this.individualWithInfoView = individualWithInfoView;
    this.missedSacramentStatusTextView = missedSacramentStatusTextView;
    this.nextAppointmentLineItem = nextAppointmentLineItem;
    this.notificationButton = notificationButton;
    this.optedOutChip = optedOutChip;
    this.priesthoodLineItem = priesthoodLineItem;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
  }

  /**
   * With attachToRoot true, the inflated root is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ProgressRecordSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressRecordSummaryBinding>inflateInternal(inflater, R.layout.progress_record_summary, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the result is unattached and gets no parent layout parameters.
   */
  @NonNull
  public static ProgressRecordSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressRecordSummaryBinding>inflateInternal(inflater, R.layout.progress_record_summary, null, false, component);
  }

  public static ProgressRecordSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressRecordSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for progress_record_summary.
    return (ProgressRecordSummaryBinding)bind(component, view, R.layout.progress_record_summary);
  }
}
