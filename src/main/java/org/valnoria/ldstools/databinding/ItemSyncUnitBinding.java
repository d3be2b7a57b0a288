/*
 * Shows one SyncUnit as a row of the item_sync_unit layout, writing the unit name into
 * unitNameTextView; the check box and guideline are only exposed as public fields. setItem records
 * the change in the dirty flags and asks for a rebind, and executeBindings then reads the item's
 * unit name and writes it to the text view. The view model is stored but no binding step reads it,
 * so changing it redraws nothing. Construction marks everything dirty, so the first pass writes
 * the name, or empties the text when no item has been set yet.
 */
package org.valnoria.ldstools.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import org.valnoria.ldstools.model.component.SyncUnit;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel;

public class ItemSyncUnitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the check box and guideline are found by id; the root and the name text view are
        // found by their layout tags in slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unitSelectedCheckBox, 2);
        sViewsWithIds.put(R.id.iconGuideline, 3);
    }

    /**
     * Bit 0x1 marks an item change and bit 0x4 a full invalidation; the constructor's
     * invalidateAll replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SyncUnit mItem;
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

    public ItemSyncUnitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root layout, 1 name text, 2 check box, 3 guideline.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconGuideline = (Guideline) bindings[3];
        this.syncUnitLayout = (ConstraintLayout) bindings[0];
        this.syncUnitLayout.setTag(null);
        this.unitNameTextView = (TextView) bindings[1];
        // This view was located by its tag rather than by id, so its tag is cleared too, the same
        // as the root's.
        this.unitNameTextView.setTag(null);
        this.unitSelectedCheckBox = (AppCompatCheckBox) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setItem((SyncUnit) variable);
        }
        else if (2 == variableId) {
            setViewModel((SyncUnitSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SyncUnit Item) {
        this.mItem = Item;
        synchronized (this) {
            // Sets the item bit so the next executeBindings rewrites the name;
            // notifyPropertyChanged(1) then tells any property listeners that the item variable
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SyncUnit getItem() {
        return mItem;
    }

    public void setViewModel(@Nullable SyncUnitSelectionViewModel ViewModel) {
        // Only stores the reference: no bit is set and no rebind is requested, because no view
        // depends on the view model.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so the whole pass works from a single reference.
        SyncUnit item = mItem;
        CharSequence unitNameItem = null;

        // 0x5 is the item bit 0x1 plus the full-invalidation bit 0x4: after setItem the flags are
        // 0x1 and 0x1 & 0x5 is 1, after invalidateAll they are 0x4 and 0x4 & 0x5 is 4, and either
        // way the name is read again.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item unitNameItem stays null, and the text view is set to null, which
            // shows empty text.
            if (item != null) {
                // read item.unitName
                unitNameItem = item.getUnitName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.unitNameTextView, unitNameItem);
        }
    }
    @NonNull
    public static ItemSyncUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSyncUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSyncUnitBinding>inflate(inflater, org.valnoria.ldstools.R.layout.item_sync_unit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSyncUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSyncUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, which checks the root's tag.
        return bind(inflater.inflate(org.valnoria.ldstools.R.layout.item_sync_unit, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSyncUnitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSyncUnitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that does not carry this layout's tag fails with a RuntimeException that reports
        // the tag it found.
        if (!"layout/item_sync_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSyncUnitBinding(bindingComponent, view);
    }
}
