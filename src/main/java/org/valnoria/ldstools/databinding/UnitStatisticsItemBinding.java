/*
 * Declares the views and bindable inputs of the unit statistic item layout, with static factories
 * that inflate that layout or bind an existing view to it. Every factory without a component uses
 * DataBindingUtil's default component and ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.unit_statistics_item. Subclasses supply the setters that store the item and view model
 * and schedule a rebind.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsViewModel;

public abstract class UnitStatisticsItemBinding extends ViewDataBinding {

    /**
     * Inflates into root and attaches to it only if attachToRoot is true.
     */
    public static UnitStatisticsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above with an explicit binding component, which may be null.
     */
    @Deprecated
    public static UnitStatisticsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UnitStatisticsItemBinding>inflateInternal(inflater, R.layout.unit_statistics_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the view is not attached and layout params from a parent are not
     * applied.
     */
    public static UnitStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UnitStatisticsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UnitStatisticsItemBinding>inflateInternal(inflater, R.layout.unit_statistics_item, null, false, component);
    }
    /**
     * Binds a view already inflated from unit_statistics_item, so its bound views must be present.
     */
    public static UnitStatisticsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UnitStatisticsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from this layout.
        return (UnitStatisticsItemBinding)bind(component, view, R.layout.unit_statistics_item);
    }

    /**
     * Root of the row; the subclass attaches the click listener to it.
     */
    @NonNull
    public final ConstraintLayout relativeLayout2;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView valueTextView;
    /**
     * Read by the click handler in the subclass; no view text depends on it.
     */
    @Bindable
    protected UnitStatisticsViewModel mViewModel;
    /**
     * Supplies the title, subtitle, value text and type that drive the row's views.
     */
    @Bindable
    protected UnitStatisticsViewModel.UnitStatValue mItem;

    protected UnitStatisticsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout relativeLayout2
        , TextView subtitleTextView
        , TextView titleTextView
        , TextView valueTextView
    ) {
        // Passes the field count through to ViewDataBinding; the view references are set after it
        // and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout2 = relativeLayout2;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }
    /**
     * Implementations store the value and mark it dirty before requesting a rebind.
     */
    public abstract void setViewModel(@Nullable UnitStatisticsViewModel viewModel);
    @Nullable
    public UnitStatisticsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setItem(@Nullable UnitStatisticsViewModel.UnitStatValue item);
    @Nullable
    public UnitStatisticsViewModel.UnitStatValue getItem() {
        return mItem;
    }

}
