/*
 * Concrete binding for the fingerprint required screen. A static table maps nine view ids to slots
 * 1 to 9 of the array that mapBindings fills, and slot 0 holds the ConstraintLayout root. The
 * constructor casts each slot to its view type and hands the views to the parent. No variables or
 * observable fields are bound, so the rebind cycle only sets and clears one dirty bit.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldstools.R;

public class FingerprintRequiredActivityBindingImpl extends FingerprintRequiredActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts each view whose id is listed here at the given index, so these indexes
        // must match the casts in the constructor; for example, the view with id signInButton
        // lands in bindings[6] and is cast to MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashIcon, 1);
        sViewsWithIds.put(R.id.fingerprintStatusTextView, 2);
        sViewsWithIds.put(R.id.fingerprintImageView, 3);
        sViewsWithIds.put(R.id.fingerprintRequiredTextView, 4);
        sViewsWithIds.put(R.id.signOutAutomaticTextView, 5);
        sViewsWithIds.put(R.id.signInButton, 6);
        sViewsWithIds.put(R.id.verticalIconPlacementGuideline, 7);
        sViewsWithIds.put(R.id.startMarginGuideline, 8);
        sViewsWithIds.put(R.id.endMarginGuideline, 9);
    }

    /**
     * The root view, which the parent class does not store as a field.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings;
     * invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public FingerprintRequiredActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 for the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FingerprintRequiredActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields; each view argument reads the slot its id was given in
        // sViewsWithIds, in the parent's parameter order.
        super(bindingComponent, root, 0
            , null
            , (Guideline) bindings[9]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            );
        // Slot 0 is the root; its tag is cleared once mapBindings has read it, and setRootTag then
        // stores this binding on root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one bind pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with hasPendingBindings and executeBindings, so all access holds
        // this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the initial -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind step; hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
