/*
 * Typed holder for the temple_view_schedule_online layout, exposing its two TextViews. The inflate
 * overloads pass that layout id to ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * view inflated from it. The overloads with no component argument use
 * DataBindingUtil.getDefaultComponent(). The protected constructor means only a subclass, which
 * resolves both views, creates instances.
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
public abstract class TempleViewScheduleOnlineBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView viewScheduleOnlineTextView;

    /**
     * Both views arrive already resolved by the subclass, and _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected TempleViewScheduleOnlineBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textView, TextView viewScheduleOnlineTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.viewScheduleOnlineTextView = viewScheduleOnlineTextView;
    }

    @NonNull
    public static TempleViewScheduleOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempleViewScheduleOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the view is added to root; when it is false, root still
        // supplies layout params.
        return ViewDataBinding.<TempleViewScheduleOnlineBinding>inflateInternal(inflater, R.layout.temple_view_schedule_online, root, attachToRoot, component);
    }

    @NonNull
    public static TempleViewScheduleOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempleViewScheduleOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the returned view detached.
        return ViewDataBinding.<TempleViewScheduleOnlineBinding>inflateInternal(inflater, R.layout.temple_view_schedule_online, null, false, component);
    }

    @NonNull
    public static TempleViewScheduleOnlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TempleViewScheduleOnlineBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The return type is inferred from the declared type, so the generic result needs no cast.
        return bind(component, view, R.layout.temple_view_schedule_online);
    }
}
