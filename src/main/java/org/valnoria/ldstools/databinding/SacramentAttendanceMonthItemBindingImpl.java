/*
 * Concrete binding for the month item layout that only locates views: the root plus fourteen named
 * children, which it passes to the parent's constructor. It declares no variables and no bound
 * expressions. setVariable reports success without storing anything, and executeBindings only
 * clears the dirty flag, so this class never writes to any view. The one flag bit exists so that
 * invalidateAll and hasPendingBindings behave as the base class expects.
 */
package org.valnoria.ldstools.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.ldstools.R;
import org.valnoria.mobile.ui.widget.CircularProgressView;

@SuppressLint("RestrictedApi")
public class SacramentAttendanceMonthItemBindingImpl extends SacramentAttendanceMonthItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each named view a slot from 1 to 14 in the bindings array; the root takes slot 0,
        // so mapBindings below is given a size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.monthTextView, 1);
        sViewsWithIds.put(R.id.circleProgressView, 2);
        sViewsWithIds.put(R.id.averageTextView, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.week1InputLayout, 5);
        sViewsWithIds.put(R.id.week1EditText, 6);
        sViewsWithIds.put(R.id.week2InputLayout, 7);
        sViewsWithIds.put(R.id.week2EditText, 8);
        sViewsWithIds.put(R.id.week3InputLayout, 9);
        sViewsWithIds.put(R.id.week3EditText, 10);
        sViewsWithIds.put(R.id.week4InputLayout, 11);
        sViewsWithIds.put(R.id.week4EditText, 12);
        sViewsWithIds.put(R.id.week5InputLayout, 13);
        sViewsWithIds.put(R.id.week5EditText, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public SacramentAttendanceMonthItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SacramentAttendanceMonthItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order; for example, averageTextView is
        // slot 3 but the first view argument. Swapping two slots of the same type would wire the
        // wrong week without any error, while mismatched types fail at the cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Barrier) bindings[4]
            , (CircularProgressView) bindings[2]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[12]
            , (TextInputLayout) bindings[11]
            , (TextInputEditText) bindings[14]
            , (TextInputLayout) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag left from mapping before setRootTag records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag bit and requests a rebind, which here only clears that bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value and stores nothing, so a caller cannot tell whether
        // an id belongs to this layout.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there are no observed fields, so a field change never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
