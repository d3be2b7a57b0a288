/*
 * Connects the reminder panel's three buttons to a TempleDetailsViewModel. The constructor locates
 * the five views, builds one click listener per button with its own source id, and calls
 * invalidateAll so the first binding pass attaches those listeners. A click comes back through
 * _internalCallbackOnClick, which reads the current view model and calls the handler for that id.
 * It does nothing when no view model is set. Because the view model is read at click time,
 * setViewModel only records a dirty bit, and the listeners are not re-attached for it.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.R;

public class TempleRecommendReminderItemBindingImpl extends TempleRecommendReminderItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The expiring-recommend text view is located by its resource id and stored in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expiringTempleRecommendTextView, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public TempleRecommendReminderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots, matching the casts passed to super: 0 is the root LinearLayout alert
        // panel, 1 contact bishopric, 2 remind me later, 3 got it and 4 the expiring text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TempleRecommendReminderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.contactBishopricTextView.setTag(null);
        this.gotItThanksTextView.setTag(null);
        this.remindMeLaterTextView.setTag(null);
        this.templeRecommendAlertPanel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id. Id 1 goes to the contact bishopric button, 2
        // (mCallback73) to remind me later and 3 (mCallback74) to got it, and
        // _internalCallbackOnClick dispatches on the same ids.
        mCallback72 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback73 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        // The listeners are created before this call, so the first binding pass attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // Id 31 is the one setViewModel notifies, and other ids return false. A value of another
        // type throws ClassCastException at the cast.
        if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel) variable);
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
            // Bit 0x1 does not match the 0x2 mask in executeBindings, so setting a view model
            // attaches nothing. Clicks pick up the new value when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel viewModel = mViewModel;
        // Listeners are attached only when the full-rebind bit is present, as after construction
        // or a later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contactBishopricTextView.setOnClickListener(mCallback72);
            this.gotItThanksTextView.setOnClickListener(mCallback74);
            this.remindMeLaterTextView.setOnClickListener(mCallback73);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no view model set is ignored. For example, a click on remind me later
        // arrives with sourceId 2 and calls onRemindMeLaterClick on the current view model.
        if (sourceId == 1) {
            // localize variables for thread safety
            org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.onContactBishopricClick();
            }
        }
        else if (sourceId == 3) {
            org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.onGotItClick();
            }
        }
        else if (sourceId == 2) {
            org.valnoria.ldstools.ux.temple.detail.TempleDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.onRemindMeLaterClick();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is no field
        // change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
