/*
 * Abstract data-binding base for the dialog_menu_item layout. It exposes two TextViews and a
 * bindable DialogMenuItem variable that a generated subclass sets through setItem. The static
 * inflate and bind overloads all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.adapter.DialogMenuItem;

public abstract class DialogMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    /**
     * Stored in the base class so getItem can return it. Only the subclass's setItem writes it.
     */
    @Bindable
    protected DialogMenuItem mItem;

    /**
     * _localFieldCount is the number of observable fields the base tracks.
     * DialogMenuItemBindingImpl passes 0.
     */
    protected DialogMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView text1, TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
        this.text2 = text2;
    }

    public abstract void setItem(@Nullable DialogMenuItem item);

    @Nullable
    public DialogMenuItem getItem() {
        return mItem;
    }

    @NonNull
    public static DialogMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed on unchanged, so the inflated view is added to root only when it
        // is true.
        return ViewDataBinding.<DialogMenuItemBinding>inflateInternal(inflater, R.layout.dialog_menu_item, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, LayoutInflater cannot resolve the root's layout params against a
        // container, and nothing is attached.
        return ViewDataBinding.<DialogMenuItemBinding>inflateInternal(inflater, R.layout.dialog_menu_item, null, false, component);
    }

    public static DialogMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic binding that ViewDataBinding.bind returns is cast to this type for the
        // dialog_menu_item layout.
        return (DialogMenuItemBinding)bind(component, view, R.layout.dialog_menu_item);
    }
}
