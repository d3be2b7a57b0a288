/*
 * Abstract typed binding for the nearest_temples_list_fragment layout, exposing a pull-to-refresh
 * list plus a message panel with a message text and an okay text. A subclass supplies the concrete
 * view references to the protected constructor, which stores them in final fields. The static
 * inflate and bind methods create or attach a binding for the layout resource. The overloads
 * without a component pass DataBindingUtil's default component into the deprecated variants, which
 * call ViewDataBinding's inflateInternal or bind with the layout id.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.valnoria.ldstools.R;

public abstract class NearestTemplesListFragmentBinding extends ViewDataBinding {
    /**
     * All five view fields are final and assigned only in the constructor, so a binding never
     * points at a different view later.
     */
    @NonNull
    public final LinearLayout messageLinearLayout;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final TextView okayTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * _localFieldCount is forwarded to ViewDataBinding for its tracking of observed fields; the
     * views are stored as given, so a subclass must pass them in this parameter order.
     */
    protected NearestTemplesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout messageLinearLayout, TextView messageTextView, TextView okayTextView,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageLinearLayout = messageLinearLayout;
        this.messageTextView = messageTextView;
        this.okayTextView = okayTextView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static NearestTemplesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NearestTemplesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; either way the returned binding
        // wraps the layout's own root view, not root.
        return ViewDataBinding.<NearestTemplesListFragmentBinding>inflateInternal(inflater, R.layout.nearest_temples_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NearestTemplesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NearestTemplesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters apply and the view is left
        // detached.
        return ViewDataBinding.<NearestTemplesListFragmentBinding>inflateInternal(inflater, R.layout.nearest_temples_list_fragment, null, false, component);
    }

    @NonNull

    public static NearestTemplesListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static NearestTemplesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the data binding mapper builds for the view;
        // the cast assumes that class is this one.
        return (NearestTemplesListFragmentBinding)bind(component, view, R.layout.nearest_temples_list_fragment);
    }

}
