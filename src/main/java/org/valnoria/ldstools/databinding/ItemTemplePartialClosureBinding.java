/*
 * Binding for the partial temple closure row. It exposes the event image, the frame wrapping the
 * row and the two availability text views, and it holds two bindable variables: the closure and
 * the temple details view model. The subclass uses the pair together, handing the closure to the
 * view model when the frame is clicked, so a click does nothing until the view model is set. The
 * getters return the stored fields, and the abstract setters are implemented in the subclass to
 * mark dirty bits and request a rebind. All static factories route to inflateInternal or bind with
 * the partial closure layout.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.db.temple.closure.TempleClosure;
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel;

public abstract class ItemTemplePartialClosureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView partialAvailabilityDateTextView;

  @NonNull
  public final TextView partialAvailabilityTextView;

  /**
   * Passed unchanged to the view model on click, so the view model receives null if this was never
   * set.
   */
  @Bindable
  protected TempleClosure mClosure;

  /**
   * While this is null, clicks on the frame are ignored.
   */
  @Bindable
  protected TempleDetailsViewModel mViewModel;

  /**
   * The subclass supplies the four views found during mapping, with the frame as the layout root.
   */
  protected ItemTemplePartialClosureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView eventImageView, FrameLayout frameLayout,
      TextView partialAvailabilityDateTextView, TextView partialAvailabilityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventImageView = eventImageView;
    this.frameLayout = frameLayout;
    this.partialAvailabilityDateTextView = partialAvailabilityDateTextView;
    this.partialAvailabilityTextView = partialAvailabilityTextView;
  }

  /**
   * The implementation stores the closure, sets its own dirty bit and notifies property id 2.
   */
  public abstract void setClosure(@Nullable TempleClosure Closure);

  @Nullable
  public TempleClosure getClosure() {
    return mClosure;
  }

  /**
   * The implementation stores the view model, sets its own dirty bit and notifies property id 31.
   */
  public abstract void setViewModel(@Nullable TempleDetailsViewModel ViewModel);

  @Nullable
  public TempleDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTemplePartialClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplePartialClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root during inflation.
    return ViewDataBinding.<ItemTemplePartialClosureBinding>inflateInternal(inflater, R.layout.item_temple_partial_closure, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplePartialClosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplePartialClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached.
    return ViewDataBinding.<ItemTemplePartialClosureBinding>inflateInternal(inflater, R.layout.item_temple_partial_closure, null, false, component);
  }

  public static ItemTemplePartialClosureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplePartialClosureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the partial closure layout.
    return (ItemTemplePartialClosureBinding)bind(component, view, R.layout.item_temple_partial_closure);
  }
}
