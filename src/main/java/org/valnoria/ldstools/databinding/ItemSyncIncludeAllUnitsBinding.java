/*
 * Binds the item_sync_include_all_units layout, a ConstraintLayout row holding a check box, a name
 * text view and a guideline, and exposes those views as public fields. It also holds a
 * SyncUnitIncludeAllUnits item and a SyncUnitSelectionViewModel, set through setVariable or their
 * own setters. Neither value is read by any binding step, so executeBindings writes nothing to the
 * views and only clears the dirty flags. The constructor maps the views and requests a first
 * rebind, and the static inflate and bind methods create instances after checking the root's
 * layout tag.
 */
package org.valnoria.ldstools.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.model.component.SyncUnitIncludeAllUnits;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel;

public class ItemSyncIncludeAllUnitsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child's resource id to its slot in the bindings array; slot 0 stays free for
        // the root, which is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unitSelectedCheckBox, 1);
        sViewsWithIds.put(R.id.unitNameTextView, 2);
        sViewsWithIds.put(R.id.iconGuideline, 3);
    }

    /**
     * After construction only bit 0x4, from invalidateAll, is ever raised, because the setters
     * below add no bits.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SyncUnitIncludeAllUnits mItem;
    @Nullable
    private SyncUnitSelectionViewModel mViewModel;
    @NonNull
    public final Guideline iconGuideline;
    @NonNull
    public final ConstraintLayout syncUnitLayout;
    @NonNull
    public final TextView unitNameTextView;
    @NonNull
    public final AppCompatCheckBox unitSelectedCheckBox;

    public ItemSyncIncludeAllUnitsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, matching the id table: 0 root layout, 1 check box, 2 name text, 3 guideline.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconGuideline = (Guideline) bindings[3];
        this.syncUnitLayout = (ConstraintLayout) bindings[0];
        // Only the root is located by tag, so it is the only view whose tag is cleared; the other
        // three were found by id.
        this.syncUnitLayout.setTag(null);
        this.unitNameTextView = (TextView) bindings[2];
        this.unitSelectedCheckBox = (AppCompatCheckBox) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 makes hasPendingBindings true until the next executeBindings pass, which
            // tests no bit and simply resets the flags to 0.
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
        // Id 1 is the item and id 2 the view model, the same ids the other row bindings here use;
        // an unknown id returns false, and a value of the wrong type throws at the cast.
        if (1 == variableId) {
            setItem((SyncUnitIncludeAllUnits) variable);
        }
        else if (2 == variableId) {
            setViewModel((SyncUnitSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SyncUnitIncludeAllUnits Item) {
        // Only keeps the reference: no dirty bit, no property notification and no rebind follow,
        // so the row's views stay as they are when the item changes.
        this.mItem = Item;
    }

    @Nullable
    public SyncUnitIncludeAllUnits getItem() {
        return mItem;
    }

    public void setViewModel(@Nullable SyncUnitSelectionViewModel ViewModel) {
        // Like setItem, this stores the view model for getViewModel and triggers nothing else.
        this.mViewModel = ViewModel;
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
            // Taking and resetting the flags under the lock makes hasPendingBindings return false
            // again; no view is written after that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemSyncIncludeAllUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSyncIncludeAllUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSyncIncludeAllUnitsBinding>inflate(inflater, org.valnoria.ldstools.R.layout.item_sync_include_all_units, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSyncIncludeAllUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSyncIncludeAllUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, which checks the root's tag.
        return bind(inflater.inflate(org.valnoria.ldstools.R.layout.item_sync_include_all_units, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSyncIncludeAllUnitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSyncIncludeAllUnitsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that does not carry this layout's tag fails with a RuntimeException that reports
        // the tag it found.
        if (!"layout/item_sync_include_all_units_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSyncIncludeAllUnitsBinding(bindingComponent, view);
    }
}
