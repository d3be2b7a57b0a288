/*
 * Binds a section-count row layout to a view model and a section-count value, so that a click on
 * the row's root calls the view model's editSection with the current section count. Each of the
 * two setters stores its value, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later reads and clears those bits under the same lock. Only the full-rebind bit
 * causes any view work: it attaches the single click callback to the root, which happens after
 * construction or invalidateAll. The click handler reads both fields when the click happens, not
 * when the binding last ran.
 */
package org.valnoria.ldstools.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.generated.callback.OnClickListener;
import org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterViewModel;

@SuppressLint("RestrictedApi")
public class SacramentAttendanceCounterSectionBindingImpl extends SacramentAttendanceCounterSectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The count text view's id maps to slot 1 of the bindings array that mapBindings fills,
        // and the root takes slot 0, which is why the array size below is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sectionCountTextView, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public SacramentAttendanceCounterSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the two-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SacramentAttendanceCounterSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag left on the root by the mapping step; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 1 comes back as sourceId in _internalCallbackOnClick; with a single callback, that
        // method does not check it.
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending viewModel or data bits are replaced by
                // 0x4 alone, the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the viewModel and data bits that
            // executeBindings clears without touching views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel variable
        if (31 == variableId) {
            // Ids 31 and 6 match the ids the setters pass to notifyPropertyChanged; other ids
            // return false, and an object of the wrong type throws ClassCastException at the cast.
            setViewModel((SacramentAttendanceCounterViewModel) variable);
        }
        // data variable
        else if (6 == variableId) {
            setData((SacramentAttendanceCounterViewModel.SectionCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SacramentAttendanceCounterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is cleared by executeBindings without updating any view, because the view
            // model is only read when the root is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable SacramentAttendanceCounterViewModel.SectionCount Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 behaves like the viewModel bit: it schedules a pass that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a setter that runs afterwards sets
        // fresh bits and schedules another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SacramentAttendanceCounterViewModel viewModel = mViewModel;
        SacramentAttendanceCounterViewModel.SectionCount data = mData;

        // For example, after only setData the bits are 0x2, this test fails, and no view changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SacramentAttendanceCounterViewModel viewModel = mViewModel;
        SacramentAttendanceCounterViewModel.SectionCount data = mData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing; data may still be null and is passed to
        // editSection as is.
        if (viewModelJavaLangObjectNull) {

            viewModel.editSection(data);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): data
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
