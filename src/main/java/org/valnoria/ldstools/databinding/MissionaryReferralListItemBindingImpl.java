/*
 * Implements the referral card binding. It finds the card's views, attaches one click listener to
 * each clickable view, and forwards each click to the view model together with the current
 * referral. Views come from mapBindings, partly through the id table below and partly through
 * layout tags. setViewModel and setReferral only store the value and raise a dirty bit.
 * executeBindings consumes the bits but installs listeners only on the full-invalidation bit, so
 * handlers read mViewModel and mReferral at click time instead of using values captured at bind
 * time.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.generated.callback.OnClickListener;
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries;
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListViewModel;

public class MissionaryReferralListItemBindingImpl extends MissionaryReferralListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.referralEncouragementLayout, 6);
        sViewsWithIds.put(R.id.encouragementTitleTextView, 7);
        sViewsWithIds.put(R.id.encouragementTextView, 8);
        sViewsWithIds.put(R.id.okayButton, 9);
        sViewsWithIds.put(R.id.referralNameTextView, 10);
        sViewsWithIds.put(R.id.referralStatusTextView, 11);
        sViewsWithIds.put(R.id.missionaryAssignmentTextView, 12);
        sViewsWithIds.put(R.id.missionaryLayout, 13);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback28;
    /**
     * Each listener carries a source id, and that number selects the case in
     * _internalCallbackOnClick. For example, mCallback32 is built with 5 and so reaches
     * onMessageClick.
     */
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback31;

    public MissionaryReferralListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The fourteen slots cover the highest index used, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * These bindings indexes must line up with the slots in sViewsWithIds and with the layout
     * tags. For example, slot 4 is the email button, slot 2 the remove button and slot 1 the card
     * layout.
     */
    private MissionaryReferralListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageButton) bindings[5]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[13]
            , (MaterialButton) bindings[9]
            , (ImageButton) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ImageButton) bindings[2]
            );
        // Clears the lookup tag on each tagged view. setRootTag then links this binding to the
        // root view, so a later bind on the same view can find it.
        this.emailImageButton.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageImageButton.setTag(null);
        this.phoneImageButton.setTag(null);
        this.referralCardConstraintLayout.setTag(null);
        this.removeReferralImageButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 5);
        mCallback29 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 3);
        mCallback31 = new OnClickListener(this, 4);
        // Raises the full-invalidation bit, so the first executeBindings pass attaches all five
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is what makes executeBindings set up the
                // listeners, so the viewModel and referral bits are not needed here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the viewModel and referral bits that executeBindings
            // would then clear without changing any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, which tells the caller the
        // variable was not taken. A value of the wrong type fails at the cast.
        if (31 == variableId) {
            setViewModel((MissionaryReferralListViewModel) variable);
        }
        else if (22 == variableId) {
            setReferral((ReferralWithMissionaries) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MissionaryReferralListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model. notifyPropertyChanged then tells registered observers,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setReferral(@Nullable ReferralWithMissionaries Referral) {
        this.mReferral = Referral;
        synchronized(this) {
            // Bit 0x2 marks the referral. No view shows referral data directly, so the rebind only
            // clears this bit, and the next click reads the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is zero), so no field change ever
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setter that runs
            // during binding therefore leaves its bit in place for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionaryReferralListViewModel viewModel = mViewModel;
        ReferralWithMissionaries referral = mReferral;
        // Only a full invalidation reinstalls the listeners. For example, after setReferral alone
        // dirtyFlags is 0x2, this test fails and no view changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.emailImageButton.setOnClickListener(mCallback31);
            this.messageImageButton.setOnClickListener(mCallback32);
            this.phoneImageButton.setOnClickListener(mCallback30);
            this.referralCardConstraintLayout.setOnClickListener(mCallback28);
            this.removeReferralImageButton.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatches on the source id each listener was built with. Every case reads the fields
        // fresh, so a click after setReferral reports the new referral, and a null view model
        // drops the click.
        switch(sourceId) {
            case 1: {
                // viewModel.onCardClick(referral), only when viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                ReferralWithMissionaries referral = mReferral;
                MissionaryReferralListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCardClick(referral);
                }
                break;
            }
            case 2: {
                // viewModel.onRemoveClick(view, referral), only when viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                ReferralWithMissionaries referral = mReferral;
                MissionaryReferralListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Unlike the other cases, this one also passes the clicked view, which is the
                    // remove button, along with the referral.
                    viewModel.onRemoveClick(callbackArg_0, referral);
                }
                break;
            }
            case 3: {
                // viewModel.onPhoneClick(referral), only when viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                ReferralWithMissionaries referral = mReferral;
                MissionaryReferralListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPhoneClick(referral);
                }
                break;
            }
            case 4: {
                // viewModel.onEmailClick(referral), only when viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                ReferralWithMissionaries referral = mReferral;
                MissionaryReferralListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEmailClick(referral);
                }
                break;
            }
            case 5: {
                // viewModel.onMessageClick(referral), only when viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                ReferralWithMissionaries referral = mReferral;
                MissionaryReferralListViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMessageClick(referral);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): referral
        flag 2 (0x4L): null
    flag mapping end*/
}
