/*
 * Declares the single-TextView data binding for the temple ordinance header item and its factory
 * methods. The inflate overloads without a component pass DataBindingUtil.getDefaultComponent to
 * the deprecated overloads. Those call ViewDataBinding.inflateInternal with the
 * temple_ordinance_header_item layout. bind takes the same route through ViewDataBinding.bind and
 * narrows the result to this type.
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

public abstract class TempleOrdinanceHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected TempleOrdinanceHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static TempleOrdinanceHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempleOrdinanceHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic return type to this class, so no
    // cast is needed here, unlike in bind below.
    return ViewDataBinding.<TempleOrdinanceHeaderItemBinding>inflateInternal(inflater, R.layout.temple_ordinance_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static TempleOrdinanceHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempleOrdinanceHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the item standalone; the returned binding's root has no
    // parent until the caller adds it.
    return ViewDataBinding.<TempleOrdinanceHeaderItemBinding>inflateInternal(inflater, R.layout.temple_ordinance_header_item, null, false, component);
  }

  public static TempleOrdinanceHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempleOrdinanceHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's binding in the shared bind path.
    return (TempleOrdinanceHeaderItemBinding)bind(component, view, R.layout.temple_ordinance_header_item);
  }
}
