/*
 * Holds typed references to the seven views of the temple_recommend_status_list_item layout and
 * offers static factories that produce that holder. Each inflate overload hands the layout id to
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view that is already inflated.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent(). The constructor
 * is protected, so instances come from a concrete subclass that resolves the views and passes them
 * in.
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

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

@SuppressWarnings("unused")
public abstract class TempleRecommendStatusListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView expiration;

    @NonNull
    public final TextView individualName;

    @NonNull
    public final IndividualThumbnailImageView individualThumbnailImageView;

    @NonNull
    public final TextView listViewItemUnitSubtitle;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView type;

    /**
     * Receives views already resolved by the subclass and stores them in final fields.
     * _localFieldCount is the number of observable fields the binding tracks, and it goes to
     * ViewDataBinding unchanged.
     */
    protected TempleRecommendStatusListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView expiration, TextView individualName,
            IndividualThumbnailImageView individualThumbnailImageView, TextView listViewItemUnitSubtitle,
            LinearLayout row, TextView status, TextView type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expiration = expiration;
        this.individualName = individualName;
        this.individualThumbnailImageView = individualThumbnailImageView;
        this.listViewItemUnitSubtitle = listViewItemUnitSubtitle;
        this.row = row;
        this.status = status;
        this.type = type;
    }

    /**
     * Passing root lets inflation build layout params from the parent even when attachToRoot is
     * false; when it is true, the inflated view is also added to root.
     */
    @NonNull
    public static TempleRecommendStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempleRecommendStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TempleRecommendStatusListItemBinding>inflateInternal(inflater, R.layout.temple_recommend_status_list_item, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment, so the returned view is detached.
     */
    @NonNull
    public static TempleRecommendStatusListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempleRecommendStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TempleRecommendStatusListItemBinding>inflateInternal(inflater, R.layout.temple_recommend_status_list_item, null, false, component);
    }

    /**
     * The layout id passed on below tells DataBindingUtil which binding to build for the view.
     */
    @NonNull
    public static TempleRecommendStatusListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TempleRecommendStatusListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (TempleRecommendStatusListItemBinding) bind(component, view, R.layout.temple_recommend_status_list_item);
    }
}
