/*
 * Keeps the views of one statistic item row in step with a value item and a view model. setItem
 * and setViewModel store their argument, set a bit in mDirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears the bits and writes the title, subtitle,
 * visibility and value of the row. A click on relativeLayout2 runs through mCallback51 into
 * _internalCallbackOnClick, which forwards the current item to the view model if one is set.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.ldstools.generated.callback.OnClickListener;
import org.valnoria.ldstools.model.data.report.UnitStatisticType;
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsViewModel;

public class UnitStatisticsItemBindingImpl extends UnitStatisticsItemBinding implements OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback51;

    public UnitStatisticsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root layout and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UnitStatisticsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is relativeLayout2, 3 the subtitle, 2 the title and 1 the value, in the order
        // the superclass constructor expects; the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared after lookup, and setRootTag ties this binding to the root so it can be
        // found from the view.
        this.relativeLayout2.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new OnClickListener(this, 1);
        // Schedules a first pass with bit 0x4, the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 is in both masks, so it refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x2 alone also reports pending work even though no view reads the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each setter reports the same id to notifyPropertyChanged; unknown ids give false.
        if (16 == variableId) {
            setItem((UnitStatisticsViewModel.UnitStatValue) variable);
        }
        else if (31 == variableId) {
            setViewModel((UnitStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UnitStatisticsViewModel.UnitStatValue Item) {
        // The new item takes effect on the next pass, not immediately.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UnitStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so this changes no view text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was given zero local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared atomically, so bits set during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemStringValue = null;
        int itemTitle = 0;
        UnitStatisticType itemType = null;
        boolean unitStatisticTypeHasSubtitle = false;
        int itemSubtitle = 0;
        int subtitleTextViewVisibility = 0;
        UnitStatisticsViewModel viewModel = mViewModel;
        UnitStatisticsViewModel.UnitStatValue item = mItem;

        // Runs for a new item (0x1) or a full invalidation (0x4), because 0x5 is their union.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves title and subtitle at 0 and the value text null.
                if (item != null) {
                    // read item.stringValue
                    itemStringValue = item.getStringValue();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.type
                    itemType = item.getType();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }


                // A null type leaves hasSubtitle false, which later hides the subtitle.
                if (itemType != null) {
                    // read item.type.hasSubtitle
                    unitStatisticTypeHasSubtitle = itemType.getHasSubtitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(unitStatisticTypeHasSubtitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.type.hasSubtitle ? View.VISIBLE : View.GONE
                subtitleTextViewVisibility = ((unitStatisticTypeHasSubtitle) ? (View.VISIBLE) : (View.GONE));
        }
        // Attaches the listener once; the same mCallback51 object is reused on later passes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.relativeLayout2.setOnClickListener(mCallback51);
        }
        // Example: an item whose type reports hasSubtitle true shows the subtitle; otherwise it is
        // GONE but still given the subtitle id.
        if ((dirtyFlags & 0x5L) != 0) {

            this.subtitleTextView.setText(itemSubtitle);
            this.subtitleTextView.setVisibility(subtitleTextViewVisibility);
            this.titleTextView.setText(itemTitle);
            // The value goes through the adapter as a CharSequence, while the title and subtitle
            // use the resource-id overload.
            TextViewBindingAdapter.setText(this.valueTextView, itemStringValue);
        }
    }
    /**
     * sourceId is ignored because mCallback51, created with id 1, is this binding's only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        UnitStatisticsViewModel viewModel = mViewModel;
        // item
        UnitStatisticsViewModel.UnitStatValue item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click does nothing; the item is forwarded even if null.
        if (viewModelJavaLangObjectNull) {




            viewModel.onStatisticClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.type.hasSubtitle ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.type.hasSubtitle ? View.VISIBLE : View.GONE
    flag mapping end*/
}
