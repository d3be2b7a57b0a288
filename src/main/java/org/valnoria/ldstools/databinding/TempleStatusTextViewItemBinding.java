/*
 * Typed holder for the temple_status_text_view_item layout, exposing its one TextView. The static
 * inflate overloads hand the layout id to ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view inflated from that layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Instances come only from a subclass, because the
 * constructor is protected.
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

import org.valnoria.ldstools.R;

@SuppressWarnings("unused")
public abstract class TempleStatusTextViewItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView templeStatusTextView;

    /**
     * The subclass resolves templeStatusTextView from the layout and passes it in. The field is
     * final, so it does not change after construction.
     */
    protected TempleStatusTextViewItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView templeStatusTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.templeStatusTextView = templeStatusTextView;
    }

    @NonNull
    public static TempleStatusTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component, so both paths share one
        // inflation routine.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempleStatusTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<TempleStatusTextViewItemBinding>inflateInternal(inflater, R.layout.temple_status_text_view_item, root, attachToRoot, component);
    }

    @NonNull
    public static TempleStatusTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempleStatusTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the view is returned detached.
        return ViewDataBinding.<TempleStatusTextViewItemBinding>inflateInternal(inflater, R.layout.temple_status_text_view_item, null, false, component);
    }

    @NonNull
    public static TempleStatusTextViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TempleStatusTextViewItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells DataBindingUtil which binding to create for the given view.
        return bind(component, view, R.layout.temple_status_text_view_item);
    }
}
