/*
 * Binds the map popup layout. The constructor maps the view tree into twelve slots, passes all
 * twelve views to the base class, stores this binding on the root, and marks itself dirty so a
 * first rebind is scheduled. There are no variables or observed fields, so the only state is
 * mDirtyFlags. It is -1 at construction, 1 once invalidateAll runs and 0 after executeBindings,
 * and every access to it holds the instance lock.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class MapPopupBindingImpl extends MapPopupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds slots 1 to 11 for the ids below; slot 0 is the root, which reaches the base class as
     * the eighth argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_item_icon, 1);
        sViewsWithIds.put(R.id.map_icon_image, 2);
        sViewsWithIds.put(R.id.map_item_details, 3);
        sViewsWithIds.put(R.id.map_item_title, 4);
        sViewsWithIds.put(R.id.map_item_sub_title_progress, 5);
        sViewsWithIds.put(R.id.map_item_sub_title, 6);
        sViewsWithIds.put(R.id.map_item_navigate, 7);
        sViewsWithIds.put(R.id.map_view_all_ward_information, 8);
        sViewsWithIds.put(R.id.map_view_all_wards_that_meet_here, 9);
        sViewsWithIds.put(R.id.map_view_all_wards_for_location, 10);
        sViewsWithIds.put(R.id.map_result_list, 11);
    }
    private long mDirtyFlags = -1L;

    public MapPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MapPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 2 (map_icon_image)
        // is first, slot 1 (map_item_icon) is third, slot 0 is eighth, and slots 11, 8, 10 and 9
        // come last. Renumbering the ids above means updating these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tag on mapPopup before setRootTag stores this binding on root.
        mapPopup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit; any nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind writes no views; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
