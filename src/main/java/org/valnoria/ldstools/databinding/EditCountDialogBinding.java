/*
 * Declares the binding type for the edit_count_dialog layout, exposing its single EditText and
 * offering static inflate and bind factories. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. The overloads without a component pass
 * DataBindingUtil's default.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public abstract class EditCountDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    protected EditCountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    @NonNull
    public static EditCountDialogBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // attachToRoot is forwarded unchanged, so with true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EditCountDialogBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EditCountDialogBinding>inflateInternal(inflater, R.layout.edit_count_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static EditCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EditCountDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attach false, the caller must add the returned binding's root view
        // itself.
        return ViewDataBinding.<EditCountDialogBinding>inflateInternal(inflater, R.layout.edit_count_dialog, null, false, component);
    }

    @NonNull
    public static EditCountDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EditCountDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from edit_count_dialog, since the binding is looked
        // up by that layout id.
        return (EditCountDialogBinding) bind(component, view, R.layout.edit_count_dialog);
    }
}
