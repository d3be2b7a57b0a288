/*
 * Holds direct references to the views of the unit_leader_fragment layout and one bindable
 * UnitLeaderViewModel. The views are two IndividualWithInfoView thumbnails, the header, name,
 * number and address text views, the address and contact layouts, the scroll view and the root
 * SwipeRefreshLayout. Instances come from the static inflate or bind methods, each of which ends
 * in ViewDataBinding with this layout id. The view model is supplied through setViewModel, which
 * UnitLeaderFragmentBindingImpl implements.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;
import org.valnoria.ldstools.ux.unitleader.UnitLeaderViewModel;

public abstract class UnitLeaderFragmentBinding extends ViewDataBinding {

    @NonNull
    public final IndividualWithInfoView leaderInfoThumbnailView;

    @NonNull
    public final IndividualWithInfoView memberNameThumbnailView;

    @NonNull
    public final TextView reportTypeHeaderTextView;

    /**
     * Root of the layout; the subclass takes it from binding slot 0.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The only view here with a click handler, which the subclass wires to the view model.
     */
    @NonNull
    public final LinearLayout unitAddressLayout;

    @NonNull
    public final TextView unitAddressTextView;

    @NonNull
    public final LinearLayout unitLeaderContactInformationLinearLayout;

    @NonNull
    public final NestedScrollView unitLeaderScrollView;

    @NonNull
    public final TextView unitNameTextView;

    @NonNull
    public final TextView unitNumberTextView;

    /**
     * Written by the subclass setter, which also flags a rebind; getViewModel returns it as
     * stored.
     */
    @Bindable
    protected UnitLeaderViewModel mViewModel;

    /**
     * The parameter order must match the casts the subclass passes from its bindings array;
     * swapping two views of the same type would still compile but bind the wrong view.
     */
    protected UnitLeaderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        IndividualWithInfoView leaderInfoThumbnailView,
                                        IndividualWithInfoView memberNameThumbnailView,
                                        TextView reportTypeHeaderTextView,
                                        SwipeRefreshLayout swipeRefreshLayout,
                                        LinearLayout unitAddressLayout,
                                        TextView unitAddressTextView,
                                        LinearLayout unitLeaderContactInformationLinearLayout,
                                        NestedScrollView unitLeaderScrollView,
                                        TextView unitNameTextView,
                                        TextView unitNumberTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leaderInfoThumbnailView = leaderInfoThumbnailView;
        this.memberNameThumbnailView = memberNameThumbnailView;
        this.reportTypeHeaderTextView = reportTypeHeaderTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.unitAddressLayout = unitAddressLayout;
        this.unitAddressTextView = unitAddressTextView;
        this.unitLeaderContactInformationLinearLayout = unitLeaderContactInformationLinearLayout;
        this.unitLeaderScrollView = unitLeaderScrollView;
        this.unitNameTextView = unitNameTextView;
        this.unitNumberTextView = unitNumberTextView;
    }

    public abstract void setViewModel(@Nullable UnitLeaderViewModel viewModel);

    @Nullable
    public UnitLeaderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; root supplies layout parameters even when
     * attachToRoot is false.
     */
    @NonNull
    public static UnitLeaderFragmentBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pass its own binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static UnitLeaderFragmentBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UnitLeaderFragmentBinding>inflateInternal(inflater, R.layout.unit_leader_fragment, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root is neither attached nor sized against a parent.
     */
    @NonNull
    public static UnitLeaderFragmentBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnitLeaderFragmentBinding inflate(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UnitLeaderFragmentBinding>inflateInternal(inflater, R.layout.unit_leader_fragment, null, false, component);
    }

    /**
     * For a view already inflated from unit_leader_fragment; the cast assumes that layout.
     */
    public static UnitLeaderFragmentBinding bind(@org.jetbrains.annotations.NotNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnitLeaderFragmentBinding bind(@org.jetbrains.annotations.NotNull View view, @Nullable Object component) {
        return (UnitLeaderFragmentBinding)bind(component, view, R.layout.unit_leader_fragment);
    }
}
