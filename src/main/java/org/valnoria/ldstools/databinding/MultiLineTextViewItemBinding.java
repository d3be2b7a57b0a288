/*
 * Typed handle on the views of the multi_line_text_view_item layout, which exposes a single
 * TextView. The static inflate methods build the view tree from that layout and return the
 * binding, while bind wraps a view already inflated from it. The overloads without a component
 * argument fill in DataBindingUtil's default component and pass it to the deprecated overloads
 * that do the work.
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

public abstract class MultiLineTextViewItemBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned, so the reference stays fixed for the
     * life of the binding.
     */
    @NonNull
    public final TextView multiLineTextView;

    protected MultiLineTextViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView multiLineTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiLineTextView = multiLineTextView;
    }

    @NonNull
    public static MultiLineTextViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MultiLineTextViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<MultiLineTextViewItemBinding>inflateInternal(inflater, R.layout.multi_line_text_view_item, root, attachToRoot, component);
    }

    @NonNull
    public static MultiLineTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MultiLineTextViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached and the caller must add it to
        // a hierarchy.
        return ViewDataBinding.<MultiLineTextViewItemBinding>inflateInternal(inflater, R.layout.multi_line_text_view_item, null, false, component);
    }

    @NonNull

    public static MultiLineTextViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static MultiLineTextViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells data binding which binding class to build for the view; the cast
        // assumes it is this one.
        return (MultiLineTextViewItemBinding)bind(component, view, R.layout.multi_line_text_view_item);
    }

}
