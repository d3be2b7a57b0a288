/*
 * Declares the typed handle for the action_interview_section_item layout. It holds the report text
 * view plus two bindable variables, the section item and its view model, which a concrete subclass
 * stores and binds into the views. The static inflate and bind methods route through
 * ViewDataBinding, passing DataBindingUtil's default component unless one is supplied. That
 * library code creates the concrete binding for the layout id, and the result is cast back to this
 * type.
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
import org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSection;
import org.valnoria.ldstools.ux.actioninterview.section.ActionInterviewSectionViewModel;

public abstract class ActionInterviewSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView reportTextView;

  /**
   * Read by the subclass when a click arrives. It is set only through setViewModel, so each change
   * is recorded for rebinding.
   */
  @Bindable
  protected ActionInterviewSectionViewModel mViewModel;

  /**
   * The section shown by this row, whose name is bound into reportTextView. A null item leaves the
   * text empty.
   */
  @Bindable
  protected ActionInterviewSection mItem;

  protected ActionInterviewSectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView reportTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportTextView = reportTextView;
  }

  /**
   * Implementations store the value in mViewModel and request a rebind; the getter below just
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable ActionInterviewSectionViewModel viewModel);

  @Nullable
  public ActionInterviewSectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable ActionInterviewSection item);

  @Nullable
  public ActionInterviewSection getItem() {
    return mItem;
  }

  @NonNull
  public static ActionInterviewSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionInterviewSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view mapping happen inside ViewDataBinding. The binding it returns for this
    // layout id must be a subclass of this type.
    return ViewDataBinding.<ActionInterviewSectionItemBinding>inflateInternal(inflater, R.layout.action_interview_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActionInterviewSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionInterviewSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActionInterviewSectionItemBinding>inflateInternal(inflater, R.layout.action_interview_section_item, null, false, component);
  }

  @NonNull
  public static ActionInterviewSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionInterviewSectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds over an already-inflated view instead of inflating. The view must come from the
    // action_interview_section_item layout for the cast to hold.
    return (ActionInterviewSectionItemBinding)bind(component, view, R.layout.action_interview_section_item);
  }
}
