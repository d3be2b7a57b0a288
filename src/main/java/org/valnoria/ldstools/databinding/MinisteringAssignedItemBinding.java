/*
 * Declares the typed view references and the two bindable variables for the
 * ministering_assigned_item layout, plus the static entry points that inflate or attach it. A
 * subclass supplies setViewModel and setItem, and the getters here return only what those setters
 * store in mViewModel and mItem. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.ministering_assigned_item. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import org.valnoria.ldstools.R;

/**
 * Holds one final field per identified view in the layout; each is assigned once in the
 * constructor and never reassigned.
 */
public abstract class MinisteringAssignedItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton actionsImageButton;
    @NonNull
    public final android.widget.TextView householdNameTextView;
    @NonNull
    public final org.valnoria.ldstools.ui.widgets.IndividualWithInfoView individualView;
    @NonNull
    public final android.widget.TextView ministeringLabelTextView;
    @NonNull
    public final android.widget.TextView ministeringMemberNamesTextView;
    @NonNull
    public final android.widget.LinearLayout ministeringMembersThumbnailsLinearLayout;
    /**
     * These fields are protected so the implementing subclass writes them directly in its setters;
     * each is null until its setter runs.
     */
    @Bindable
    protected org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedViewModel mViewModel;
    @Bindable
    protected org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem mItem;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks. The views arrive in this parameter order from the subclass's bindings array.
     */
    protected MinisteringAssignedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton actionsImageButton
        , android.widget.TextView householdNameTextView
        , org.valnoria.ldstools.ui.widgets.IndividualWithInfoView individualView
        , android.widget.TextView ministeringLabelTextView
        , android.widget.TextView ministeringMemberNamesTextView
        , android.widget.LinearLayout ministeringMembersThumbnailsLinearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsImageButton = actionsImageButton;
        this.householdNameTextView = householdNameTextView;
        this.individualView = individualView;
        this.ministeringLabelTextView = ministeringLabelTextView;
        this.ministeringMemberNamesTextView = ministeringMemberNamesTextView;
        this.ministeringMembersThumbnailsLinearLayout = ministeringMembersThumbnailsLinearLayout;
    }

    public abstract void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedViewModel ViewModel);
    @Nullable
    public org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setItem(@Nullable org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem Item);
    @Nullable
    public org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static MinisteringAssignedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MinisteringAssignedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for it, typed as this
        // class; component may be null.
        return androidx.databinding.ViewDataBinding.<MinisteringAssignedItemBinding>inflateInternal(inflater, R.layout.ministering_assigned_item, root, attachToRoot, component);
    }
    @NonNull
    public static MinisteringAssignedItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MinisteringAssignedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag inflate the view detached and without parent
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<MinisteringAssignedItemBinding>inflateInternal(inflater, R.layout.ministering_assigned_item, null, false, component);
    }
    @NonNull
    public static MinisteringAssignedItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MinisteringAssignedItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id decides which binding is built for view, and the result is cast to this
        // type.
        return (MinisteringAssignedItemBinding)bind(component, view, R.layout.ministering_assigned_item);
    }
}
