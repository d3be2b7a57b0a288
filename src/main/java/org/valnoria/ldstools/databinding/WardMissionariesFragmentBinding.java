/*
 * Declares the two views of the ward missionaries layout, an empty-state text and a RecyclerView,
 * for a data binding with no layout variables. The static factories inflate
 * R.layout.ward_missionaries_fragment or bind an existing view to it through ViewDataBinding's
 * inflateInternal and bind, using DataBindingUtil's default component unless one is passed.
 * Subclasses receive the views from the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.ldstools.R;

public abstract class WardMissionariesFragmentBinding extends ViewDataBinding {

    /**
     * Attaches to root only when attachToRoot is true.
     */
    public static WardMissionariesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pass a binding component, which may be null.
     */
    @Deprecated
    public static WardMissionariesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WardMissionariesFragmentBinding>inflateInternal(inflater,
                R.layout.ward_missionaries_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates a detached view with no parent.
     */
    public static WardMissionariesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WardMissionariesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parent null and attach false, so the result is never added to a view tree here.
        return ViewDataBinding.<WardMissionariesFragmentBinding>inflateInternal(inflater,
                R.layout.ward_missionaries_fragment, null, false, component);
    }

    /**
     * The view must come from ward_missionaries_fragment, or the cast in the overload below fails.
     */
    public static WardMissionariesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WardMissionariesFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (WardMissionariesFragmentBinding) bind(component, view,
                R.layout.ward_missionaries_fragment);
    }

    /**
     * Text shown when the list has nothing to display, as its name suggests; visibility is managed
     * by callers.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views are fixed at construction; _localFieldCount goes straight to ViewDataBinding.
     */
    protected WardMissionariesFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView emptyText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
