/*
 * Binds one stake row of the quarterly report to a ConstraintLayout row: the entry's count goes to
 * a circular counter, its name to a text view and an up or down arrow to an image, and a tap on
 * the row asks for that entry to be expanded. The setters store the StakeEntry or the view model,
 * raise a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and writes only the views those bits cover. The click callback reads the
 * same two fields at tap time, so the view model is used only there and never while binding.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

/**
 * Implementing the callback Listener lets the click listener built in the constructor route taps
 * back into _internalCallbackOnClick.
 */
public class ItemQuarterlyReportStakeRowNumberBindingImpl extends ItemQuarterlyReportStakeRowNumberBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id alone, and it lands in slot 4 of the bindings array,
        // while the tagged views fill slots 0 to 3.
        sViewsWithIds.put(R.id.iconGuideline, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ItemQuarterlyReportStakeRowNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: the root at 0, the counter at 1, the name text at 2, the arrow
        // image at 3 and the guideline at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQuarterlyReportStakeRowNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.ldstools.ui.widgets.CircularCounterView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.circularCounterView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quarterlyReportRowTextView.setTag(null);
        this.showWardsArrowImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting flags with 0x4 alone. The first pass therefore
        // installs the click listener, and because mask 0x5 includes 0x4, it also writes the row
        // values even if no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, 0x1 marks the item and 0x2 marks the view model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view model bit 0x2 on its own, even
            // though that bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told about the change first, and then executeBindings is
        // scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable field is watched and
        // no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // leaves a new pending rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemActual = 0;
        java.lang.String itemName = null;
        int itemExpandedArrowIcon = 0;
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry item = mItem;
        boolean itemExpanded = false;
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable showWardsArrowImageViewAndroidDrawableIcKeyboardArrowUp24dpShowWardsArrowImageViewAndroidDrawableIcKeyboardArrowDown24dp = null;

        // Mask 0x5 covers a new item or a full invalidate, so a change to the view model alone
        // skips every view update.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the defaults stay: count 0, null text and expanded false, which
                // picks the down arrow.
                if (item != null) {
                    // read item.expanded
                    itemExpanded = item.getExpanded();
                    // read item.name
                    itemName = item.getName();
                    // read item.actual
                    itemActual = item.getActual();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // For example, expanded true picks the up arrow and false the down arrow, and the
                // drawable is loaded through AppCompatResources with the arrow view's own context.
                if(itemExpanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !item.expanded ? @drawable/ic_keyboard_arrow_down_24dp : @drawable/ic_keyboard_arrow_up_24dp
                itemExpandedArrowIcon = ((itemExpanded) ? (R.drawable.ic_keyboard_arrow_up_24dp) : (R.drawable.ic_keyboard_arrow_down_24dp));
                // read AppCompatResources.getDrawable(showWardsArrowImageView.getContext(), (!item.expanded ? @drawable/ic_keyboard_arrow_down_24dp : @drawable/ic_keyboard_arrow_up_24dp))
                showWardsArrowImageViewAndroidDrawableIcKeyboardArrowUp24dpShowWardsArrowImageViewAndroidDrawableIcKeyboardArrowDown24dp = androidx.appcompat.content.res.AppCompatResources.getDrawable(showWardsArrowImageView.getContext(), itemExpandedArrowIcon);
        }
        // The three views are written together, so any new item refreshes the count, the name and
        // the arrow at once.
        if ((dirtyFlags & 0x5L) != 0) {

            this.circularCounterView.setCount(itemActual);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quarterlyReportRowTextView, itemName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.showWardsArrowImageView, showWardsArrowImageViewAndroidDrawableIcKeyboardArrowUp24dpShowWardsArrowImageViewAndroidDrawableIcKeyboardArrowDown24dp);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidate. Swapping the item or the view
            // model needs no new listener because the callback reads the fields when the tap
            // happens.
            this.mboundView0.setOnClickListener(mCallback26);
        }
    }
    /**
     * This runs on each tap of the row, and neither sourceId nor the view argument is consulted.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // A tap does nothing until both the view model and the item are set; once they are, this
        // row's entry id goes to expandReportRow.
        if (viewModelJavaLangObjectNull && itemJavaLangObjectNull) {


            viewModel.expandReportRow(item.getEntryId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
