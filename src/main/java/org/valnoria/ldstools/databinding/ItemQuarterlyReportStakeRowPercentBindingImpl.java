/*
 * Fills the percent-style stake row from a StakeEntry: a circular progress value, a fraction text,
 * the entry name and an up or down arrow. A tap on the row goes to the view model as an expand
 * request. The item and view model setters set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads the item only when bit 0x1 or
 * 0x4 is set, and writes all four views together. The click path reads the current fields at tap
 * time, so a view model change needs no view update.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

/**
 * Implementing the callback Listener is what lets mCallback33 call back into
 * _internalCallbackOnClick.
 */
public class ItemQuarterlyReportStakeRowPercentBindingImpl extends ItemQuarterlyReportStakeRowPercentBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has an id but no binding tag, so it goes to slot 5, while the tagged views
        // fill slots 0 to 4.
        sViewsWithIds.put(R.id.iconGuideline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public ItemQuarterlyReportStakeRowPercentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: the root at 0, progress at 1, name at 2, fraction at 3, arrow at 4
        // and the guideline at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemQuarterlyReportStakeRowPercentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.valnoria.mobile.ui.widget.CircularProgressView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.circleProgressView.setTag(null);
        this.fractionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quarterlyReportRowTextView.setTag(null);
        this.showWardsArrowImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // This overwrites the all-ones starting flags with 0x4, so the first pass attaches the
        // listener and also fills the views, using defaults if no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 requests a full rebind, 0x1 marks the item and 0x2 marks the view model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Even the view model bit alone counts as pending, though it leads to no view write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 maps to the item and 31 to the view model; any other id returns false so the
        // caller knows it was not taken.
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
        // Listeners on the binding hear of the change before executeBindings is scheduled.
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
        // No observable field is registered, since the local field count is 0, so this never
        // reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Working on a copy lets a setter that runs mid-pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemPercent = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemPercent = 0;
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel.ReportEntry.StakeEntry item = mItem;
        org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionListViewModel viewModel = mViewModel;
        int itemExpandedArrowIcon = 0;
        java.lang.String itemName = null;
        boolean itemExpanded = false;
        android.graphics.drawable.Drawable showWardsArrowImageViewAndroidDrawableIcKeyboardArrowUp24dpShowWardsArrowImageViewAndroidDrawableIcKeyboardArrowDown24dp = null;
        java.lang.String itemFraction = null;

        // A new item or a full invalidate passes mask 0x5, and a view model change alone does not.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, percent stays null, fraction and name stay null and expanded
                // stays false.
                if (item != null) {
                    // read item.percent
                    itemPercent = item.getPercent();
                    // read item.fraction
                    itemFraction = item.getFraction();
                    // read item.expanded
                    itemExpanded = item.getExpanded();
                    // read item.name
                    itemName = item.getName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // For example, expanded true selects the up arrow and false the down arrow.
                if(itemExpanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.percent)
                androidxDatabindingViewDataBindingSafeUnboxItemPercent = androidx.databinding.ViewDataBinding.safeUnbox(itemPercent);
                // read !item.expanded ? @drawable/ic_keyboard_arrow_down_24dp : @drawable/ic_keyboard_arrow_up_24dp
                itemExpandedArrowIcon = ((itemExpanded) ? (R.drawable.ic_keyboard_arrow_up_24dp) : (R.drawable.ic_keyboard_arrow_down_24dp));
                // read AppCompatResources.getDrawable(showWardsArrowImageView.getContext(), (!item.expanded ? @drawable/ic_keyboard_arrow_down_24dp : @drawable/ic_keyboard_arrow_up_24dp))
                showWardsArrowImageViewAndroidDrawableIcKeyboardArrowUp24dpShowWardsArrowImageViewAndroidDrawableIcKeyboardArrowDown24dp = androidx.appcompat.content.res.AppCompatResources.getDrawable(showWardsArrowImageView.getContext(), itemExpandedArrowIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The percent is an Integer that may be null, and safeUnbox turns null into 0, so a
            // missing percent or a null item shows 0 progress instead of throwing.
            this.circleProgressView.setProgress(androidxDatabindingViewDataBindingSafeUnboxItemPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fractionTextView, itemFraction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quarterlyReportRowTextView, itemName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.showWardsArrowImageView, showWardsArrowImageViewAndroidDrawableIcKeyboardArrowUp24dpShowWardsArrowImageViewAndroidDrawableIcKeyboardArrowDown24dp);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The row listener is set only on a full invalidate, because the callback reads the
            // item and view model fresh on each tap.
            this.mboundView0.setOnClickListener(mCallback33);
        }
    }
    /**
     * This handles a tap on the row, and the source id and view argument are unused.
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
        // Only when both the view model and the item are present is the item's entry id passed to
        // expandReportRow; otherwise the tap is dropped.
        if (viewModelJavaLangObjectNull && itemJavaLangObjectNull) {


            viewModel.expandReportRow(item.getEntryId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
