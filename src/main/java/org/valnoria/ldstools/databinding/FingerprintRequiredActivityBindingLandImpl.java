/*
 * Binds a ConstraintLayout-rooted screen that holds an icon, a fingerprint image, status and
 * prompt texts, a sign-in button and a guideline, and it has no data variables. The public
 * constructor maps the inflated tree into an eight-slot array. The private constructor then casts
 * those slots into the superclass's view fields. invalidateAll, hasPendingBindings and
 * executeBindings share the mDirtyFlags field, and each touches it under this object's lock.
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

public class FingerprintRequiredActivityBindingLandImpl extends FingerprintRequiredActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by
        // the root, so these entries run from 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashIcon, 1);
        sViewsWithIds.put(R.id.fingerprintStatusTextView, 2);
        sViewsWithIds.put(R.id.fingerprintImageView, 3);
        sViewsWithIds.put(R.id.fingerprintRequiredTextView, 4);
        sViewsWithIds.put(R.id.signOutAutomaticTextView, 5);
        sViewsWithIds.put(R.id.signInButton, 6);
        sViewsWithIds.put(R.id.centerPageGuideline, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FingerprintRequiredActivityBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root in slot 0 plus the seven id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FingerprintRequiredActivityBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three null arguments fill superclass view parameters that no slot here supplies.
        super(bindingComponent, root, 0
            , (Guideline) bindings[7]
            , null
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , null
            , null
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a pass, so the first executeBindings has
        // something to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Accepts any variable id and value and reports true, but stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
