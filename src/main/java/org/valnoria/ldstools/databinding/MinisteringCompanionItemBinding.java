/*
 * Declares the views and three bindable variables (view model, companion and quarter) for the
 * ministering_companion_item layout, plus its static inflate and bind entry points. A subclass
 * provides setViewModel, setCompanion and setQuarter. The getters here return only what those
 * setters store in the protected fields. Every inflate and bind overload resolves to
 * R.layout.ministering_companion_item, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import org.valnoria.ldstools.R;

/**
 * One final field per identified view, including the three CheckCircleView fields month1 to month3
 * and two LinearLayout containers, all assigned once in the constructor.
 */
public abstract class MinisteringCompanionItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final org.valnoria.ldstools.ui.widgets.IndividualWithInfoView companionIndividualThumbnailWithNameView;
    @NonNull
    public final android.widget.LinearLayout ministeringCompanionLayout;
    @NonNull
    public final android.widget.LinearLayout ministeringInterviewsLayout;
    @NonNull
    public final org.valnoria.ldstools.ui.widgets.CheckCircleView month1;
    @NonNull
    public final org.valnoria.ldstools.ui.widgets.CheckCircleView month2;
    @NonNull
    public final org.valnoria.ldstools.ui.widgets.CheckCircleView month3;
    /**
     * These fields are protected so the subclass setters write them directly; each stays null
     * until its setter is called.
     */
    @Bindable
    protected org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel mViewModel;
    @Bindable
    protected org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData mCompanion;
    @Bindable
    protected org.valnoria.ldstools.util.Quarter mQuarter;

    /**
     * Views arrive in this fixed parameter order from the subclass's bindings array, and
     * _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected MinisteringCompanionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , org.valnoria.ldstools.ui.widgets.IndividualWithInfoView companionIndividualThumbnailWithNameView
        , android.widget.LinearLayout ministeringCompanionLayout
        , android.widget.LinearLayout ministeringInterviewsLayout
        , org.valnoria.ldstools.ui.widgets.CheckCircleView month1
        , org.valnoria.ldstools.ui.widgets.CheckCircleView month2
        , org.valnoria.ldstools.ui.widgets.CheckCircleView month3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companionIndividualThumbnailWithNameView = companionIndividualThumbnailWithNameView;
        this.ministeringCompanionLayout = ministeringCompanionLayout;
        this.ministeringInterviewsLayout = ministeringInterviewsLayout;
        this.month1 = month1;
        this.month2 = month2;
        this.month3 = month3;
    }

    public abstract void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel ViewModel);
    @Nullable
    public org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setCompanion(@Nullable org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData Companion);
    @Nullable
    public org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData getCompanion() {
        return mCompanion;
    }
    /**
     * The getter below returns whatever the last setQuarter call stored, or null before any call.
     */
    public abstract void setQuarter(@Nullable org.valnoria.ldstools.util.Quarter Quarter);
    @Nullable
    public org.valnoria.ldstools.util.Quarter getQuarter() {
        return mQuarter;
    }

    @NonNull
    public static MinisteringCompanionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MinisteringCompanionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding as this type; component may
        // be null.
        return androidx.databinding.ViewDataBinding.<MinisteringCompanionItemBinding>inflateInternal(inflater, R.layout.ministering_companion_item, root, attachToRoot, component);
    }
    @NonNull
    public static MinisteringCompanionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MinisteringCompanionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return androidx.databinding.ViewDataBinding.<MinisteringCompanionItemBinding>inflateInternal(inflater, R.layout.ministering_companion_item, null, false, component);
    }
    @NonNull
    public static MinisteringCompanionItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MinisteringCompanionItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id decides which binding is built for view, and the result is cast to this
        // type.
        return (MinisteringCompanionItemBinding)bind(component, view, R.layout.ministering_companion_item);
    }
}
