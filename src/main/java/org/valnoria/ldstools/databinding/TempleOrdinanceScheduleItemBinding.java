/*
 * Declares the data binding for a temple ordinance schedule row: four TextViews for date, time,
 * language and additional information, and four bindable string variables of the same names. The
 * setters are abstract, so a concrete subclass decides how each value is stored in its protected
 * field and applied. The getters here only read those fields back. Inflation and binding go
 * through ViewDataBinding with the temple_ordinance_schedule_item layout, using the default
 * component unless one is given.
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

public abstract class TempleOrdinanceScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalInfoTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final TextView timeTextView;

  @Bindable
  protected String mDate;

  @Bindable
  protected String mTime;

  @Bindable
  protected String mLanguage;

  @Bindable
  protected String mAdditionalInfo;

  protected TempleOrdinanceScheduleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionalInfoTextView, TextView dateTextView,
      TextView languageTextView, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoTextView = additionalInfoTextView;
    this.dateTextView = dateTextView;
    this.languageTextView = languageTextView;
    this.timeTextView = timeTextView;
  }

  /**
   * The setters accept null, matching the nullable getters, so any of the four values may be
   * cleared.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setAdditionalInfo(@Nullable String additionalInfo);

  @Nullable
  public String getAdditionalInfo() {
    return mAdditionalInfo;
  }

  @NonNull
  public static TempleOrdinanceScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempleOrdinanceScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every attaching inflate path ends here, and the detached path ends in the variant below;
    // both use the schedule item layout id.
    return ViewDataBinding.<TempleOrdinanceScheduleItemBinding>inflateInternal(inflater, R.layout.temple_ordinance_schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static TempleOrdinanceScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempleOrdinanceScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TempleOrdinanceScheduleItemBinding>inflateInternal(inflater, R.layout.temple_ordinance_schedule_item, null, false, component);
  }

  /**
   * Uses the default component; the returned binding's four variables still read as null until the
   * setters are called.
   */
  public static TempleOrdinanceScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempleOrdinanceScheduleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TempleOrdinanceScheduleItemBinding)bind(component, view, R.layout.temple_ordinance_schedule_item);
  }
}
