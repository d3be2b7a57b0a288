/*
 * Abstract data binding for the missionary_progress_report_fragment layout. It exposes the filter
 * section, header, recycler view, empty text and remove-filters button as public final fields. A
 * subclass supplies the views through the protected constructor. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which picks the concrete binding registered for
 * it. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldstools.R;

public abstract class MissionaryProgressReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RelativeLayout filterBottomSectionRelativeLayout;

  @NonNull
  public final ImageView filterHeaderArrow;

  @NonNull
  public final RelativeLayout filterHeaderRelativeLayout;

  @NonNull
  public final LinearLayout filterSectionLinearLayout;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton removeFiltersButton;

  /**
   * Only subclasses construct this; each view argument is stored unchanged in the field of the
   * same name.
   */
  protected MissionaryProgressReportFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTextView,
      RelativeLayout filterBottomSectionRelativeLayout, ImageView filterHeaderArrow,
      RelativeLayout filterHeaderRelativeLayout, LinearLayout filterSectionLinearLayout,
      TextView filterTextView, TextView headerTextView, RecyclerView recyclerView,
      MaterialButton removeFiltersButton) {
    // _localFieldCount is the number of observable fields the subclass tracks; _bindingComponent
    // is passed through as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.filterBottomSectionRelativeLayout = filterBottomSectionRelativeLayout;
    this.filterHeaderArrow = filterHeaderArrow;
    this.filterHeaderRelativeLayout = filterHeaderRelativeLayout;
    this.filterSectionLinearLayout = filterSectionLinearLayout;
    this.filterTextView = filterTextView;
    this.headerTextView = headerTextView;
    this.recyclerView = recyclerView;
    this.removeFiltersButton = removeFiltersButton;
  }

  @NonNull
  public static MissionaryProgressReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with the default binding component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryProgressReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.missionary_progress_report_fragment and builds the binding
    // registered for that layout id, cast to this type.
    return ViewDataBinding.<MissionaryProgressReportFragmentBinding>inflateInternal(inflater, R.layout.missionary_progress_report_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MissionaryProgressReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryProgressReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the root detached, with no parent to build its layout
    // params against.
    return ViewDataBinding.<MissionaryProgressReportFragmentBinding>inflateInternal(inflater, R.layout.missionary_progress_report_fragment, null, false, component);
  }

  @NonNull
  public static MissionaryProgressReportFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionaryProgressReportFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding made for the view matches this layout; the result is
    // cast to this type.
    return (MissionaryProgressReportFragmentBinding)bind(component, view, R.layout.missionary_progress_report_fragment);
  }
}
