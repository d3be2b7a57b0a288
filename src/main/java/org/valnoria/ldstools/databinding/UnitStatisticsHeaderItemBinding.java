/*
 * Holds the views of the unit_statistics_header_item layout, a ConstraintLayout with title,
 * subtitle and value text views. It also holds two bindable variables: a UnitStatisticsViewModel
 * and one of its UnitStatValue items. Instances come from the static inflate or bind methods, all
 * ending in ViewDataBinding with this layout id. setViewModel and setItem are left abstract for a
 * subclass that writes the protected fields the getters return.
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

public abstract class UnitStatisticsHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout relativeLayout;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView valueTextView;

    /**
     * Set only through the subclass's setViewModel; calling the getter never binds anything.
     */
    @Bindable
    protected UnitStatisticsViewModel mViewModel;

    /**
     * The value this row shows; a subclass setter is expected to store it and request a rebind.
     */
    @Bindable
    protected UnitStatisticsViewModel.UnitStatValue mItem;

    /**
     * The four views arrive already located in the inflated layout and stay fixed for the life of
     * the binding.
     */
    protected UnitStatisticsHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout relativeLayout,
                                              TextView subtitleTextView,
                                              TextView titleTextView,
                                              TextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setViewModel(@Nullable UnitStatisticsViewModel viewModel);

    @Nullable
    public UnitStatisticsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(@Nullable UnitStatisticsViewModel.UnitStatValue Item);

    @Nullable
    public UnitStatisticsViewModel.UnitStatValue getItem() {
        return mItem;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static UnitStatisticsHeaderItemBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as above, but with a binding component chosen by the caller.
     */
    @NonNull
    @Deprecated
    public static UnitStatisticsHeaderItemBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UnitStatisticsHeaderItemBinding>inflateInternal(inflater, R.layout.unit_statistics_header_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the caller attaches the root and its layout parameters are not
     * resolved against a parent.
     */
    @NonNull
    public static UnitStatisticsHeaderItemBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnitStatisticsHeaderItemBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UnitStatisticsHeaderItemBinding>inflateInternal(inflater, R.layout.unit_statistics_header_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from unit_statistics_header_item; the cast assumes that
     * layout.
     */
    public static UnitStatisticsHeaderItemBinding bind(@org.jetbrains.annotations.NotNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnitStatisticsHeaderItemBinding bind(@org.jetbrains.annotations.NotNull View view, @Nullable Object component) {
        return (UnitStatisticsHeaderItemBinding)bind(component, view, R.layout.unit_statistics_header_item);
    }
}
