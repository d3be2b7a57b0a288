/*
 * Concrete binding for the email-address row. The constructor collects the inflated views into a
 * four-slot array, hands them to the abstract parent and then marks the binding dirty. The layout
 * declares no bound expressions, so a rebind only clears the dirty flag and leaves every view
 * unchanged. mDirtyFlags, guarded by synchronized(this), is the only state shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

@SuppressWarnings("unchecked")
public class WidgetEditEmailAddressBindingImpl extends WidgetEditEmailAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to array slots for mapBindings; slot 0 is kept for the root, which is
        // found by its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_icon, 1);
        sViewsWithIds.put(R.id.edit_email, 2);
        sViewsWithIds.put(R.id.invalid_email_message, 3);
    }

    public WidgetEditEmailAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 is the root plus the three IDs above, so edit_email lands in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetEditEmailAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot order: editEmail takes slot 2,
        // emailIcon slot 1, invalidEmailMessage slot 3 and row slot 0.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find the root.
        this.row.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any variableId and ignores the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this does, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
