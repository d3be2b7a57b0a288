/*
 * Abstract data-binding holder for a stake-wide interview graph row: a circular progress view,
 * fraction, quarter and total-interviews texts, and a divider, plus one bindable graph entry. A
 * subclass supplies the views from the inflated layout and implements setItem. The static inflate
 * and bind overloads obtain an instance for the stake graph item layout, filling in
 * DataBindingUtil's default component when none is given.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry;
import org.valnoria.mobile.ui.widget.CircularProgressView;

public abstract class MinisteringStakeTotalInterviewsGraphItemBinding extends ViewDataBinding {
  /**
   * Public final fields give callers direct access to the views; each is set once in the
   * constructor.
   */
  @NonNull
  public final CircularProgressView circleProgressView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView fractionTextView;

  @NonNull
  public final TextView quarterTextView;

  @NonNull
  public final TextView totalInterviewsTextView;

  /**
   * Written by the subclass's setItem; getItem returns the last value stored, or null before any
   * set.
   */
  @Bindable
  protected MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry mItem;

  /**
   * The subclass passes the mapped views in along with its observable field count, which
   * ViewDataBinding receives first.
   */
  protected MinisteringStakeTotalInterviewsGraphItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      @NonNull CircularProgressView circleProgressView, @NonNull View dividerLine,
      @NonNull TextView fractionTextView, @NonNull TextView quarterTextView,
      @NonNull TextView totalInterviewsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.dividerLine = dividerLine;
    this.fractionTextView = fractionTextView;
    this.quarterTextView = quarterTextView;
    this.totalInterviewsTextView = totalInterviewsTextView;
  }

  /**
   * The implementation stores the entry, marks it dirty and requests a rebind, so the views change
   * after the next binding pass rather than at once.
   */
  public abstract void setItem(@Nullable MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry item);

  @Nullable
  public MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry getItem() {
    return mItem;
  }

  @NonNull
  public static MinisteringStakeTotalInterviewsGraphItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringStakeTotalInterviewsGraphItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Marked deprecated like the other overloads that take an explicit component; it inflates the
    // stake graph item layout under root.
    return ViewDataBinding.<MinisteringStakeTotalInterviewsGraphItemBinding>inflateInternal(inflater, R.layout.ministering_stake_total_interviews_graph_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringStakeTotalInterviewsGraphItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringStakeTotalInterviewsGraphItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attaches: root is null and attachToRoot is false.
    return ViewDataBinding.<MinisteringStakeTotalInterviewsGraphItemBinding>inflateInternal(inflater, R.layout.ministering_stake_total_interviews_graph_item, null, false, component);
  }

  public static MinisteringStakeTotalInterviewsGraphItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinisteringStakeTotalInterviewsGraphItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the stake graph item layout and casts the result to this
    // type.
    return (MinisteringStakeTotalInterviewsGraphItemBinding)bind(component, view, R.layout.ministering_stake_total_interviews_graph_item);
  }
}
