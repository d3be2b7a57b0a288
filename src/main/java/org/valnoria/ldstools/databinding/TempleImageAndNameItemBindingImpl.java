/*
 * Concrete binding for the temple image-and-name item, which has no variables. It maps the view
 * tree into five slots, hands them to the base class as typed views, and runs a dirty-flag cycle
 * whose executeBindings only clears the flag.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class TempleImageAndNameItemBindingImpl extends TempleImageAndNameItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 hold the children that have ids. Slot 0 is left for the tagged root, which
        // is why mapBindings below asks for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.templeBlurredImageView, 1);
        sViewsWithIds.put(R.id.templeImageView, 2);
        sViewsWithIds.put(R.id.photoScrimBottom, 3);
        sViewsWithIds.put(R.id.templeName, 4);
    }

    /**
     * Starts with all bits set so the binding reads as pending until the constructor's
     * invalidateAll sets just 0x1.
     */
    private long mDirtyFlags = -1L;

    public TempleImageAndNameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TempleImageAndNameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order:
        // photoScrimBottom comes from slot 3, the blurred image from 1, the root FrameLayout from
        // 0, the photo from 2 and the name from 4.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the root's layout tag once mapping has placed it in slot 0.
        this.templeImageAndNameFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
