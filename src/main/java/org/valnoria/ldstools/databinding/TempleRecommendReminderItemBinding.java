/*
 * Declares the view fields and the view-model slot shared by the reminder item binding and its
 * subclass, plus static factories that produce an instance from the temple_recommend_reminder_item
 * layout. The factories either inflate through ViewDataBinding.inflateInternal or bind an existing
 * view, and pass the default DataBindingComponent when none is given. The subclass receives the
 * located views in its constructor and implements setViewModel. Callers set a
 * TempleDetailsViewModel, which the buttons' click handlers read.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel;

public abstract class TempleRecommendReminderItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton contactBishopricTextView;

  @NonNull
  public final TextView expiringTempleRecommendTextView;

  @NonNull
  public final MaterialButton gotItThanksTextView;

  @NonNull
  public final MaterialButton remindMeLaterTextView;

  @NonNull
  public final LinearLayout templeRecommendAlertPanel;

  /**
   * Holds the view model passed to setViewModel. It stays null until one is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected TempleDetailsViewModel mViewModel;

  /**
   * The subclass passes the views already located and cast, in the order of these parameters.
   */
  protected TempleRecommendReminderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton contactBishopricTextView,
      TextView expiringTempleRecommendTextView, MaterialButton gotItThanksTextView,
      MaterialButton remindMeLaterTextView, LinearLayout templeRecommendAlertPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactBishopricTextView = contactBishopricTextView;
    this.expiringTempleRecommendTextView = expiringTempleRecommendTextView;
    this.gotItThanksTextView = gotItThanksTextView;
    this.remindMeLaterTextView = remindMeLaterTextView;
    this.templeRecommendAlertPanel = templeRecommendAlertPanel;
  }

  /**
   * The subclass implements this by storing the value, recording a dirty bit and requesting a
   * rebind.
   */
  public abstract void setViewModel(@Nullable TempleDetailsViewModel viewModel);

  @Nullable
  public TempleDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TempleRecommendReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so any component registered there is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Do not use this method, instead use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TempleRecommendReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, cast to this type.
    return ViewDataBinding.<TempleRecommendReminderItemBinding>inflateInternal(inflater, R.layout.temple_recommend_reminder_item, root, attachToRoot, component);
  }

  @NonNull
  public static TempleRecommendReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Do not use this method, instead use {@link #inflate(LayoutInflater)}.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TempleRecommendReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TempleRecommendReminderItemBinding>inflateInternal(inflater, R.layout.temple_recommend_reminder_item, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout. The overload below passes the
   * temple_recommend_reminder_item layout id and casts the result.
   */
  public static TempleRecommendReminderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Do not use this method, instead use {@link #bind(View)}.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static TempleRecommendReminderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TempleRecommendReminderItemBinding)bind(component, view, R.layout.temple_recommend_reminder_item);
  }
}
