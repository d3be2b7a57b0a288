/*
 * Typed access to the percent bar widget's views: the ConstraintLayout root, the bar view, end
 * padding, two text views and an end Guideline. The inflate overloads create widget_percent_bar
 * with data binding, and bind wraps a tree that already exists. Each path ends in ViewDataBinding
 * helpers that build the concrete subclass and return it. All six fields are assigned once in the
 * protected constructor, so callers change the views through these references instead of searching
 * the tree.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class WidgetPercentBarBinding extends ViewDataBinding {

  /**
   * A Guideline is a ConstraintLayout helper that other views are constrained to, so moving it
   * shifts the views attached to it.
   */
  @NonNull
  public final Guideline barEndGuideline;

  @NonNull
  public final View barEndPadding;

  /**
   * Root of the layout; the subclass takes it from slot 0.
   */
  @NonNull
  public final ConstraintLayout percentBarConstraintLayout;

  @NonNull
  public final TextView percentSymbolTextView;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final View percentageBarView;

  /**
   * The parameters come in alphabetical field order, not in the order the views appear in the
   * layout.
   */
  protected WidgetPercentBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline barEndGuideline, View barEndPadding, ConstraintLayout percentBarConstraintLayout,
      TextView percentSymbolTextView, TextView percentTextView, View percentageBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barEndGuideline = barEndGuideline;
    this.barEndPadding = barEndPadding;
    this.percentBarConstraintLayout = percentBarConstraintLayout;
    this.percentSymbolTextView = percentSymbolTextView;
    this.percentTextView = percentTextView;
    this.percentageBarView = percentageBarView;
  }

  @NonNull
  public static WidgetPercentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPercentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the tree stays detached.
    return ViewDataBinding.<WidgetPercentBarBinding>inflateInternal(inflater, R.layout.widget_percent_bar, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetPercentBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPercentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetPercentBarBinding>inflateInternal(inflater, R.layout.widget_percent_bar, null, false, component);
  }

  public static WidgetPercentBarBinding bind(@NonNull View view) {
    // Binds to existing views without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPercentBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from widget_percent_bar.
    return (WidgetPercentBarBinding)bind(component, view, R.layout.widget_percent_bar);
  }
}
