/*
 * Implements the partial closure row, whose only bound behavior is a click handler on the frame.
 * The constructor maps four views, finding the frame by tag and the other three by id through
 * sViewsWithIds, creates one OnClickListener callback with source id 1, and invalidates so that
 * the first executeBindings attaches it. Setting the closure or view model only sets dirty bits
 * and requests a rebind. The click handler reads both fields at click time, so later changes take
 * effect without reattaching the listener. On a click it calls onClosureClick on the current view
 * model with the current closure, as long as the view model is non-null.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class ItemTemplePartialClosureBindingImpl extends ItemTemplePartialClosureBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are located by id and stored at these bindings indexes: image at 1, date
        // text at 2, availability text at 3.
        sViewsWithIds.put(R.id.eventImageView, 1);
        sViewsWithIds.put(R.id.partialAvailabilityDateTextView, 2);
        sViewsWithIds.put(R.id.partialAvailabilityTextView, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemTemplePartialClosureBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the tagged root frame, and 1 to 3 are filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTemplePartialClosureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the frame carried a binding tag, so it is the only view whose tag needs clearing.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests, so only invalidation attaches
                // the listener.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 31 selects the view model and 2 the closure; any other id returns false.
        if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel) variable);
        }
        else if (2 == variableId) {
            setClosure((org.valnoria.ldstools.model.db.temple.closure.TempleClosure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit is never tested in executeBindings, but it keeps hasPendingBindings true
            // until the next bind clears the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setClosure(@Nullable org.valnoria.ldstools.model.db.temple.closure.TempleClosure Closure) {
        this.mClosure = Closure;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock ensures that a setter running during the bind sets
            // a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel viewModel = mViewModel;
        org.valnoria.ldstools.model.db.temple.closure.TempleClosure closure = mClosure;
        // Example: right after construction the mask is 0x4, so the listener is set. A later
        // setClosure leaves 0x2, and 0x2 & 0x4 is 0, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.frameLayout.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Reading each field into a local once means the null check and the call use the same
        // reference even if a setter runs meanwhile.
        org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        org.valnoria.ldstools.model.db.temple.closure.TempleClosure closure = mClosure;

        if (viewModelJavaLangObjectNull) {
            // closure may be null here, and it is passed on without a check.
            viewModel.onClosureClick(closure);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): closure
        flag 2 (0x4L): null
    flag mapping end*/
}
