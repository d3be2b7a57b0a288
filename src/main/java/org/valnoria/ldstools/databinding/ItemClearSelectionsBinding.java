/*
 * Connects the item_clear_selections layout, a FrameLayout root holding one button, to a
 * SyncUnitSelectionViewModel so that tapping the button calls the model's clearSelections. The
 * constructor maps the two views, creates one click callback and marks everything dirty, and
 * executeBindings later attaches that callback to the button. A view model given through
 * setVariable or setViewModel is kept in mViewModel and read only when a click arrives, so a new
 * model takes effect without any view being rebound. The static inflate and bind methods create
 * the binding, and bind rejects a view whose tag does not name this layout.
 */
package org.valnoria.ldstools.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel;

public class ItemClearSelectionsBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final Button signInButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private SyncUnitSelectionViewModel mViewModel;
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full invalidation; the -1 start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemClearSelectionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a two-slot array with views found by their layout tags, since no id table is
        // supplied: slot 0 is the root FrameLayout and slot 1 the button.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag served only to locate this view in mapBindings, so it is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.signInButton = (Button) bindings[1];
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them; 0x2 alone is enough because
            // executeBindings tests only that bit.
            mDirtyFlags = 0x2L;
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
        // Id 2 is the view model variable; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((SyncUnitSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SyncUnitSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings, so the rebind requested below leaves the
            // button as it is; the new model is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        SyncUnitSelectionViewModel viewModel = mViewModel;

        // The listener is attached only on a full invalidation: after construction the flags are
        // 0x2 and 0x2 & 0x2 is non-zero, while after setViewModel alone they are 0x1 and 0x1 & 0x2
        // is 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.signInButton.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel viewModel = mViewModel;

        // The field is read into a local and tested once, so a click that arrives while no view
        // model is set does nothing instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearSelections();
        }
    }
    @NonNull
    public static ItemClearSelectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClearSelectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemClearSelectionsBinding>inflate(inflater, org.valnoria.ldstools.R.layout.item_clear_selections, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClearSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClearSelectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, then passes through
        // bind for the tag check.
        return bind(inflater.inflate(org.valnoria.ldstools.R.layout.item_clear_selections, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClearSelectionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClearSelectionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view inflated from any other layout fails
        // here with a RuntimeException that reports the tag it found.
        if (!"layout/item_clear_selections_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClearSelectionsBinding(bindingComponent, view);
    }
}
