/*
 * Keeps the views of one statistic header row in step with a value item and a view model. setItem
 * and setViewModel record which input changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views that depend on
 * them. The item supplies the title and subtitle resource ids, the value text and a type whose
 * hasSubtitle shows or hides the subtitle. A click on the root layout reaches
 * _internalCallbackOnClick through mCallback2, and that method hands the current item to the view
 * model.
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

public class UnitStatisticsHeaderItemBindingImpl extends UnitStatisticsHeaderItemBinding implements OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-only views to collect.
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
    private final View.OnClickListener mCallback2;

    public UnitStatisticsHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 4 bound views of the inflated tree into an array, and the
        // private constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UnitStatisticsHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to handle; indexes 3, 2 and 1 feed the three text views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared once the views are mapped, and setRootTag then ties this binding to the
        // root view.
        this.relativeLayout.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Sets only bit 0x4, and both masks in executeBindings include it, so the first pass
        // installs the click listener and also writes the item views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped; 0x4 alone still drives
                // every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setViewModel, although no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false so the caller knows this layout has no such variable.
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
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass refresh the title, subtitle and value views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UnitStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so a new view model changes no view; it is only
            // read when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits for the next pass instead of being lost.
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

        // 0x5 is a new item (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the ids stay 0, the text stays null and the type stays null,
                // so the subtitle is hidden below.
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
        // The listener object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.relativeLayout.setOnClickListener(mCallback2);
        }
        // Example: a type with hasSubtitle true gives VISIBLE; false or a null type gives GONE,
        // yet the subtitle id is still written as text.
        if ((dirtyFlags & 0x5L) != 0) {

            // The int overload treats title and subtitle as string resource ids, while the value
            // is a plain String set through the adapter.
            this.subtitleTextView.setText(itemSubtitle);
            this.subtitleTextView.setVisibility(subtitleTextViewVisibility);
            this.titleTextView.setText(itemTitle);
            TextViewBindingAdapter.setText(this.valueTextView, itemStringValue);
        }
    }
    /**
     * sourceId is not checked because this binding has only one callback, created with id 1.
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
        // Only the view model is null-checked, so a click before setItem passes a null item to
        // onStatisticClicked.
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
