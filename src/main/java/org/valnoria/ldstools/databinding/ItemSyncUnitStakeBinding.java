/*
 * Shows one SyncUnitStake as an expandable row of the item_sync_unit_stake layout: a unit name, a
 * count in a CircularCounterView, and two arrow images, one shown and the other hidden depending
 * on whether the stake is expanded. Tapping anywhere on the root layout calls the view model's
 * expandClicked with the current item. The item and view model setters each set their own dirty
 * bit and request a rebind. executeBindings rewrites the text, count and arrows when the item bit
 * or the full-invalidation bit is set, and attaches the click listener only on a full
 * invalidation. Both the item and the view model are read from their fields at the moment of the
 * click.
 */
package org.valnoria.ldstools.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.component.SyncUnitStake;
import org.valnoria.ldstools.ui.widgets.CircularCounterView;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel;

public class ItemSyncUnitStakeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the guideline is found by id; the other five views are tagged in the layout and are
        // placed in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconGuideline, 5);
    }

    /**
     * One listener serves the whole row and passes each click to _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bit 0x1 marks an item change, 0x2 a view model change and 0x4 a full invalidation; the
     * constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SyncUnitStake mItem;
    @NonNull
    public final CircularCounterView circularCounterView;
    @NonNull
    public final ImageView hideWardsArrowImageView;
    @NonNull
    public final Guideline iconGuideline;
    @NonNull
    public final TextView quarterlyReportRowTextView;
    @NonNull
    public final ImageView showWardsArrowImageView;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private SyncUnitSelectionViewModel mViewModel;

    public ItemSyncUnitStakeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 root layout, 1 counter, 2 name text, 3 show arrow, 4 hide arrow, 5
        // guideline.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.circularCounterView = (CircularCounterView) bindings[1];
        this.circularCounterView.setTag(null);
        this.hideWardsArrowImageView = (ImageView) bindings[4];
        this.hideWardsArrowImageView.setTag(null);
        this.iconGuideline = (Guideline) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quarterlyReportRowTextView = (TextView) bindings[2];
        this.quarterlyReportRowTextView.setTag(null);
        this.showWardsArrowImageView = (ImageView) bindings[3];
        this.showWardsArrowImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags is enough because 0x4 alone selects every update in
            // executeBindings: both 0x4 & 0x5 and 0x4 & 0x4 are non-zero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the item and id 2 the view model; an unknown id returns false, and a value of
        // the wrong type throws at the cast.
        if (1 == variableId) {
            setItem((SyncUnitStake) variable);
        }
        else if (2 == variableId) {
            setViewModel((SyncUnitSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SyncUnitStake Item) {
        this.mItem = Item;
        synchronized (this) {
            // The item bit makes the next executeBindings pass re-read the count, the expanded
            // state and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SyncUnitStake getItem() {
        return mItem;
    }

    public void setViewModel(@Nullable SyncUnitSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 matches neither mask in executeBindings, so the rebind requested below
            // changes no view; a click reads the new view model directly from the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public SyncUnitSelectionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below stand when the item is null: count 0, no name, not expanded.
        SyncUnitStake item = mItem;
        int itemCount = 0;
        String itemUnitName = null;
        int viewHideWardsArrowVisible = 0;
        int viewShowWardsArrowVisible = 0;
        SyncUnitSelectionViewModel viewModel = mViewModel;
        boolean itemExpanded = false;

        // Example: after setItem the flags are 0x1 and 0x1 & 0x5 = 1, so every value is re-read;
        // after setViewModel alone they are 0x2 and 0x2 & 0x5 = 0, so none is.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no item, expanded stays false, which makes showWardsArrowImageView visible and
            // hideWardsArrowImageView invisible; an expanded item swaps the two.
            if (item != null) {
                // read item.count
                itemCount = item.getCount();
                // read item.expanded
                itemExpanded = item.getExpanded();
                // read item.unitName
                itemUnitName = item.getUnitName();
            }
            // read viewHideWardsArrowVisible
            viewHideWardsArrowVisible = itemExpanded?View.VISIBLE:View.INVISIBLE;
            // read viewShowWardsArrowVisible
            viewShowWardsArrowVisible = itemExpanded?View.INVISIBLE:View.VISIBLE;
        }
        // The listener object is created once in the constructor and stays attached, so later item
        // changes need not attach it again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.circularCounterView.setCount(itemCount);
            // INVISIBLE rather than GONE keeps the hidden arrow's space in the layout, so toggling
            // expansion does not move the other views.
            this.hideWardsArrowImageView.setVisibility(viewHideWardsArrowVisible);
            TextViewBindingAdapter.setText(this.quarterlyReportRowTextView, itemUnitName);
            this.showWardsArrowImageView.setVisibility(viewShowWardsArrowVisible);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        org.valnoria.ldstools.model.component.SyncUnitStake item = mItem;
        // viewModel
        org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel viewModel = mViewModel;

        // A null view model makes the click do nothing, but a null item is still passed on to
        // expandClicked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.expandClicked(item);
        }
    }
    @NonNull
    public static ItemSyncUnitStakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSyncUnitStakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSyncUnitStakeBinding>inflate(inflater, org.valnoria.ldstools.R.layout.item_sync_unit_stake, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSyncUnitStakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSyncUnitStakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, which checks the root's tag.
        return bind(inflater.inflate(org.valnoria.ldstools.R.layout.item_sync_unit_stake, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSyncUnitStakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSyncUnitStakeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that does not carry this layout's tag fails with a RuntimeException that reports
        // the tag it found.
        if (!"layout/item_sync_unit_stake_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSyncUnitStakeBinding(bindingComponent, view);
    }
}
