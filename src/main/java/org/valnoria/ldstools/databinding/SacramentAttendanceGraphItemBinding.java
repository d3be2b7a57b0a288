/*
 * Declares the binding type for the graph item layout, which exposes a single LineChart. Every
 * factory method passes the graph item layout id to the data binding library. The overloads
 * without a component supply DataBindingUtil's default component. inflateInternal and bind produce
 * the concrete binding for that layout, which is returned as this type.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import org.valnoria.ldstools.R;

public abstract class SacramentAttendanceGraphItemBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  protected SacramentAttendanceGraphItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart chart) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
  }

  @NonNull
  public static SacramentAttendanceGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SacramentAttendanceGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SacramentAttendanceGraphItemBinding>inflateInternal(inflater, R.layout.sacrament_attendance_graph_item, root, attachToRoot, component);
  }

  @NonNull
  public static SacramentAttendanceGraphItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned binding's root is not part of any hierarchy yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SacramentAttendanceGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SacramentAttendanceGraphItemBinding>inflateInternal(inflater, R.layout.sacrament_attendance_graph_item, null, false, component);
  }

  public static SacramentAttendanceGraphItemBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SacramentAttendanceGraphItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the graph item layout; the layout id
    // selects which concrete binding is built.
    return (SacramentAttendanceGraphItemBinding)bind(component, view, R.layout.sacrament_attendance_graph_item);
  }
}
