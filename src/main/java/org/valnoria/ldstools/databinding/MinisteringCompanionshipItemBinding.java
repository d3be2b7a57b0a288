/*
 * Declares the binding for a companionship row. It holds five bindable variables (view model,
 * expanded flag, companionship uuid, type and item) and references to the row's views, among them
 * three nested companion-row bindings. The setters are abstract and are supplied by a concrete
 * subclass; the getters return the stored fields. Every static inflate and bind overload uses the
 * ministering_companionship_item layout through ViewDataBinding, and the default DataBindingUtil
 * component is used when none is given.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.data.ministering.MinisteringType;
import org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo;
import org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel;

/**
 * Each of the three companion slots is a MinisteringCompanionItemBinding, so its companion,
 * quarter and view model have to be set on that nested binding separately.
 */
public abstract class MinisteringCompanionshipItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MinisteringDistrictListViewModel mViewModel;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected String mCompanionshipUuid;
    @Bindable
    protected MinisteringType mType;
    @Bindable
    protected MinisteringDistrictInfo.Companionship mItem;

    // views
    @NonNull
    public final MinisteringCompanionItemBinding companion1Layout;
    @NonNull
    public final MinisteringCompanionItemBinding companion2Layout;
    @NonNull
    public final MinisteringCompanionItemBinding companion3Layout;
    @NonNull
    public final android.widget.LinearLayout companionsLayout;
    @NonNull
    public final android.widget.LinearLayout expandLayout;
    @NonNull
    public final android.widget.TextView expandableLabelTextView;
    @NonNull
    public final android.widget.ImageView interviewedCheckImageView;
    @NonNull
    public final android.widget.LinearLayout interviewedIndicatorLayout;
    @NonNull
    public final android.widget.TextView interviewedLabelTextView;
    @NonNull
    public final android.widget.ImageButton overflowButton;
    @NonNull
    public final android.widget.ImageView showAssignmentArrowImageView;
    @NonNull
    public final android.view.View sideDividerView;
    @NonNull
    public final android.view.View topDividerView;


    /**
     * The views arrive already located by the subclass. _localFieldCount tells the base class how
     * many observable fields it tracks for change callbacks.
     */
    protected MinisteringCompanionshipItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , MinisteringCompanionItemBinding _companion1Layout
        , MinisteringCompanionItemBinding _companion2Layout
        , MinisteringCompanionItemBinding _companion3Layout
        , android.widget.LinearLayout _companionsLayout
        , android.widget.LinearLayout _expandLayout
        , android.widget.TextView _expandableLabelTextView
        , android.widget.ImageView _interviewedCheckImageView
        , android.widget.LinearLayout _interviewedIndicatorLayout
        , android.widget.TextView _interviewedLabelTextView
        , android.widget.ImageButton _overflowButton
        , android.widget.ImageView _showAssignmentArrowImageView
        , android.view.View _sideDividerView
        , android.view.View _topDividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companion1Layout = _companion1Layout;
        this.companion2Layout = _companion2Layout;
        this.companion3Layout = _companion3Layout;
        this.companionsLayout = _companionsLayout;
        this.expandLayout = _expandLayout;
        this.expandableLabelTextView = _expandableLabelTextView;
        this.interviewedCheckImageView = _interviewedCheckImageView;
        this.interviewedIndicatorLayout = _interviewedIndicatorLayout;
        this.interviewedLabelTextView = _interviewedLabelTextView;
        this.overflowButton = _overflowButton;
        this.showAssignmentArrowImageView = _showAssignmentArrowImageView;
        this.sideDividerView = _sideDividerView;
        this.topDividerView = _topDividerView;
    }
    /**
     * Setters are abstract so the concrete binding can mark its own dirty bits. Each getter
     * returns the last value set: null until then, or false for the expanded flag.
     */
    public abstract void setViewModel(@Nullable MinisteringDistrictListViewModel ViewModel);
    @Nullable
    public MinisteringDistrictListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setExpanded(boolean Expanded);
    public boolean getExpanded() {
        return mExpanded;
    }
    public abstract void setCompanionshipUuid(@Nullable String CompanionshipUuid);
    @Nullable
    public String getCompanionshipUuid() {
        return mCompanionshipUuid;
    }
    public abstract void setType(@Nullable MinisteringType Type);
    @Nullable
    public MinisteringType getType() {
        return mType;
    }
    public abstract void setItem(@Nullable MinisteringDistrictInfo.Companionship Item);
    @Nullable
    public MinisteringDistrictInfo.Companionship getItem() {
        return mItem;
    }

    @NonNull
    public static MinisteringCompanionshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil as the default, so callers without
        // one get the app-wide setting.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MinisteringCompanionshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root; root can still supply
        // layout parameters when the row is not attached.
        return ViewDataBinding.<MinisteringCompanionshipItemBinding>inflateInternal(inflater, R.layout.ministering_companionship_item, root, attachToRoot, component);
    }
    @NonNull
    public static MinisteringCompanionshipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MinisteringCompanionshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the row is neither attached nor sized by a container's layout
        // parameters until it is added somewhere.
        return ViewDataBinding.<MinisteringCompanionshipItemBinding>inflateInternal(inflater, R.layout.ministering_companionship_item, null, false, component);
    }
    public static MinisteringCompanionshipItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MinisteringCompanionshipItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one, and casts
        // the base result to this binding type.
        return (MinisteringCompanionshipItemBinding)bind(component, view, R.layout.ministering_companionship_item);
    }
}
