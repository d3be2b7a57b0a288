/*
 * Gives typed access to the RecyclerView in the drawer_menu layout through the data binding
 * library instead of plain view lookups. The inflate and bind overloads that take no component
 * fill in DataBindingUtil's default component. They then forward to their deprecated counterparts,
 * which pass this layout id to ViewDataBinding to build the instance.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.ldstools.R;

public abstract class DrawerMenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView drawerRecyclerView;

    /**
     * Passes the binding component, the root and the count of observed fields up to
     * ViewDataBinding, then keeps the list view it was given.
     */
    protected DrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView drawerRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerRecyclerView = drawerRecyclerView;
    }

    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root takes no layout params from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_menu, null, false, component);
    }

    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The parent, when given, supplies layout params; the library attaches the root only when
        // attachToParent is true.
        return ViewDataBinding.<DrawerMenuBinding>inflateInternal(inflater, R.layout.drawer_menu, parent, attachToParent, component);
    }

    public static DrawerMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the view, and the result is
        // cast to this type.
        return (DrawerMenuBinding)bind(component, view, R.layout.drawer_menu);
    }
}
