/*
 * Declares the data-bound row for an interview graph entry. It holds a circular progress view,
 * fraction, quarter and total-interviews text views, a divider and a guideline, plus one bindable
 * MinisteringWardInterviewGraphEntry whose setter a subclass implements. The static inflate and
 * bind methods build it from the ministering_org_interviews_item layout, using the default binding
 * component unless another is given.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry;
import org.valnoria.mobile.ui.widget.CircularProgressView;

public abstract class MinisteringOrgInterviewsItemBinding extends ViewDataBinding {
  /**
   * All six view fields are set once in the constructor and are never reassigned.
   */
  @NonNull
  public final CircularProgressView circleProgressView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView fractionTextView;

  /**
   * A Guideline is a layout helper rather than a drawn view, but it is exposed like the others.
   */
  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final TextView quarterTextView;

  @NonNull
  public final TextView totalInterviewsTextView;

  /**
   * Returned as stored by getItem; null until the subclass setter runs.
   */
  @Bindable
  protected MinisteringOrgEntry.MinisteringWardInterviewGraphEntry mItem;

  /**
   * Views arrive in the same order as the fields, after the arguments forwarded to
   * ViewDataBinding.
   */
  protected MinisteringOrgInterviewsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressView circleProgressView, View dividerLine,
      TextView fractionTextView, Guideline iconGuideline, TextView quarterTextView,
      TextView totalInterviewsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.dividerLine = dividerLine;
    this.fractionTextView = fractionTextView;
    this.iconGuideline = iconGuideline;
    this.quarterTextView = quarterTextView;
    this.totalInterviewsTextView = totalInterviewsTextView;
  }

  /**
   * Implementations are expected to store the entry in mItem, which getItem reads.
   */
  public abstract void setItem(@Nullable MinisteringOrgEntry.MinisteringWardInterviewGraphEntry item);

  @Nullable
  public MinisteringOrgEntry.MinisteringWardInterviewGraphEntry getItem() {
    return mItem;
  }

  @NonNull
  public static MinisteringOrgInterviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringOrgInterviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout with the given component, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<MinisteringOrgInterviewsItemBinding>inflateInternal(inflater, R.layout.ministering_org_interviews_item, root, attachToRoot, component);
  }

  @NonNull
  public static MinisteringOrgInterviewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringOrgInterviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<MinisteringOrgInterviewsItemBinding>inflateInternal(inflater, R.layout.ministering_org_interviews_item, null, false, component);
  }

  @NonNull
  public static MinisteringOrgInterviewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinisteringOrgInterviewsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for this layout resource on the view and casts it to this type.
    return (MinisteringOrgInterviewsItemBinding)bind(component, view, R.layout.ministering_org_interviews_item);
  }
}
