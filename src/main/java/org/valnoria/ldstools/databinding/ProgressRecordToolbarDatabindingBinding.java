/*
 * Holds typed references to the five views of the progress_record_toolbar_databinding layout: a
 * toolbar, a thumbnail, a text container and two text views. Static factories either inflate that
 * layout or bind a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the binding
 * returned is whichever concrete class the data binding library maps to that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and the deprecated
 * overloads take the component explicitly.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

public abstract class ProgressRecordToolbarDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final IndividualThumbnailImageView individualThumbnailImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The subclass passes views it has already located in the inflated hierarchy; the fields are
   * final, so these references are fixed for the life of the binding.
   */
  protected ProgressRecordToolbarDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndividualThumbnailImageView individualThumbnailImageView,
      TextView subtitleTextView, LinearLayout textLayout, TextView titleTextView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.individualThumbnailImageView = individualThumbnailImageView;
    this.subtitleTextView = subtitleTextView;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ProgressRecordToolbarDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordToolbarDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is created; with attachToRoot true the inflated
    // view is also added to root.
    return ViewDataBinding.<ProgressRecordToolbarDatabindingBinding>inflateInternal(inflater, R.layout.progress_record_toolbar_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressRecordToolbarDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordToolbarDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<ProgressRecordToolbarDatabindingBinding>inflateInternal(inflater, R.layout.progress_record_toolbar_databinding, null, false, component);
  }

  @NonNull
  public static ProgressRecordToolbarDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressRecordToolbarDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a progress_record_toolbar_databinding hierarchy for the
    // lookup to match this layout.
    return (ProgressRecordToolbarDatabindingBinding)bind(component, view, R.layout.progress_record_toolbar_databinding);
  }
}
