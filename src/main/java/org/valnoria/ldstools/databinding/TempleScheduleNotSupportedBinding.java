/*
 * Binding entry points for the temple_schedule_not_supported layout; this type declares no view
 * fields and no variables. The inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The protected
 * constructor only forwards to ViewDataBinding.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

@SuppressWarnings("unused")
public abstract class TempleScheduleNotSupportedBinding extends ViewDataBinding {
    /**
     * No view fields are declared here, so a subclass keeps any view reference privately.
     */
    protected TempleScheduleNotSupportedBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TempleScheduleNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempleScheduleNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params even when attachToRoot is false; when attachToRoot is true,
        // the inflated view is also added to root.
        return ViewDataBinding.<TempleScheduleNotSupportedBinding>inflateInternal(inflater, R.layout.temple_schedule_not_supported, root, attachToRoot, component);
    }

    @NonNull
    public static TempleScheduleNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempleScheduleNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<TempleScheduleNotSupportedBinding>inflateInternal(inflater, R.layout.temple_schedule_not_supported, null, false, component);
    }

    @NonNull
    public static TempleScheduleNotSupportedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TempleScheduleNotSupportedBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The generic bind takes its return type from this method's declared type, so no explicit
        // cast is needed.
        return bind(component, view, R.layout.temple_schedule_not_supported);
    }
}
