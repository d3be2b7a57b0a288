/*
 * Exposes the one view of the unassigned_individual_item layout, an IndividualWithInfoView,
 * together with the two bindable variables the layout reads: a MinisteringUnassignedViewModel and
 * a DisplayUnassignedIndividual item. Callers get an instance from the static inflate or bind
 * methods, all of which reach ViewDataBinding with this layout id. They then supply data through
 * setViewModel and setItem. Those setters are abstract here; UnassignedIndividualItemBindingImpl
 * implements them and writes the protected fields that the getters return.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.data.ministering.DisplayUnassigned;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedViewModel;

public abstract class UnassignedIndividualItemBinding extends ViewDataBinding {

    @NonNull
    public final IndividualWithInfoView individualView;

    /**
     * Written only by the subclass's setViewModel, which also marks it dirty; reading it through
     * getViewModel never triggers a rebind.
     */
    @Bindable
    protected MinisteringUnassignedViewModel mViewModel;

    /**
     * Holds the row's data; the subclass setter stores it and flags it so the next binding pass
     * reads its display name.
     */
    @Bindable
    protected DisplayUnassigned.DisplayUnassignedIndividual mItem;

    /**
     * individualView arrives already located in the inflated layout and stays fixed for the life
     * of the binding.
     */
    protected UnassignedIndividualItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              IndividualWithInfoView individualView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.individualView = individualView;
    }

    public abstract void setViewModel(@Nullable MinisteringUnassignedViewModel viewModel);

    @Nullable
    public MinisteringUnassignedViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(@Nullable DisplayUnassigned.DisplayUnassignedIndividual item);

    @Nullable
    public DisplayUnassigned.DisplayUnassignedIndividual getItem() {
        return mItem;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static UnassignedIndividualItemBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnassignedIndividualItemBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UnassignedIndividualItemBinding>inflateInternal(inflater, R.layout.unassigned_individual_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root view itself.
     */
    @NonNull
    public static UnassignedIndividualItemBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnassignedIndividualItemBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UnassignedIndividualItemBinding>inflateInternal(inflater, R.layout.unassigned_individual_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from unassigned_individual_item; the cast assumes the view
     * came from that layout.
     */
    public static UnassignedIndividualItemBinding bind(@org.jetbrains.annotations.NotNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnassignedIndividualItemBinding bind(@org.jetbrains.annotations.NotNull View view, @Nullable Object component) {
        return (UnassignedIndividualItemBinding)bind(component, view, R.layout.unassigned_individual_item);
    }
}
