/*
 * Binding for the left-aligned temple closure layout, holding its date text view and partial
 * availability text view and offering the usual inflate and bind factories. It declares no
 * bindable variables. Each factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource, and the data binding library picks the
 * concrete subclass for that layout.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class ItemTempleLeftAlignedClosureBinding extends ViewDataBinding {
  @NonNull
  public final TextView startAlignedDateTextView;

  @NonNull
  public final TextView startAlignedPartialAvailabilityTextView;

  /**
   * The subclass passes in the two text views it found while mapping the layout.
   */
  protected ItemTempleLeftAlignedClosureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView startAlignedDateTextView,
      TextView startAlignedPartialAvailabilityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startAlignedDateTextView = startAlignedDateTextView;
    this.startAlignedPartialAvailabilityTextView = startAlignedPartialAvailabilityTextView;
  }

  @NonNull
  public static ItemTempleLeftAlignedClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTempleLeftAlignedClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root and the binding still refers to the
    // inflated row.
    return ViewDataBinding.<ItemTempleLeftAlignedClosureBinding>inflateInternal(inflater, R.layout.item_temple_left_aligned_closure, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTempleLeftAlignedClosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTempleLeftAlignedClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached.
    return ViewDataBinding.<ItemTempleLeftAlignedClosureBinding>inflateInternal(inflater, R.layout.item_temple_left_aligned_closure, null, false, component);
  }

  public static ItemTempleLeftAlignedClosureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTempleLeftAlignedClosureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ItemTempleLeftAlignedClosureBinding)bind(component, view, R.layout.item_temple_left_aligned_closure);
  }
}
