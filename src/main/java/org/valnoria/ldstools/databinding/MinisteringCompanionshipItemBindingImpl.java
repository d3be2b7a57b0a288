/*
 * Binds one companionship row: it pushes a Companionship item's companions, quarter, interview
 * state and assignment label into the row's views and into three nested companion bindings, and
 * turns two clicks into view-model calls. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose masks match. The three nested bindings share this object's
 * lifecycle owner, report their own changes through onFieldChange, and are rebound at the end of
 * every pass after they receive their companion and quarter. Click handlers read item,
 * companionshipUuid and viewModel when the click fires, not when the row was bound.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MinisteringCompanionshipItemBindingImpl extends MinisteringCompanionshipItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots cover every bound or id-bearing view in the row; the public constructor
        // passes the same count to mapBindings, so the two must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 4, the companions container, hosts three copies of the companion item layout, and
        // their bindings land in slots 8, 9 and 10.
        sIncludes.setIncludes(4, 
            new String[] {"ministering_companion_item", "ministering_companion_item", "ministering_companion_item"},
            new int[] {8, 9, 10},
            new int[] {org.valnoria.ldstools.R.layout.ministering_companion_item,
                org.valnoria.ldstools.R.layout.ministering_companion_item,
                org.valnoria.ldstools.R.layout.ministering_companion_item});
        // Views that carry an id but no binding expression are found by id and placed in slots 11
        // to 13; the other slots are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.ldstools.R.id.topDividerView, 11);
        sViewsWithIds.put(org.valnoria.ldstools.R.id.interviewedLabelTextView, 12);
        sViewsWithIds.put(org.valnoria.ldstools.R.id.interviewedCheckImageView, 13);
    }
    /**
     * Bits: 0x1, 0x4 and 0x2 flag changes in the first, second and third nested companion binding,
     * 0x8 item, 0x10 expanded, 0x40 companionshipUuid, 0x80 viewModel and 0x100 a full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll overwrites
     * the value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback78;

    /**
     * Maps the inflated row into its 14-slot array and hands that array to the private
     * constructor.
     */
    public MinisteringCompanionshipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MinisteringCompanionshipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, one for each nested companion binding, matching the ids
        // 0 to 2 that onFieldChange handles.
        super(bindingComponent, root, 3
            , (org.valnoria.ldstools.databinding.MinisteringCompanionItemBinding) bindings[8]
            , (org.valnoria.ldstools.databinding.MinisteringCompanionItemBinding) bindings[9]
            , (org.valnoria.ldstools.databinding.MinisteringCompanionItemBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            );
        // Registering the nested bindings makes them follow this binding's lifecycle owner and
        // lets their changes reach onFieldChange.
        setContainedBinding(this.companion1Layout);
        setContainedBinding(this.companion2Layout);
        setContainedBinding(this.companion3Layout);
        // Clears the tags that mapBindings used to locate these views.
        this.companionsLayout.setTag(null);
        this.expandLayout.setTag(null);
        this.expandableLabelTextView.setTag(null);
        this.interviewedIndicatorLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overflowButton.setTag(null);
        this.showAssignmentArrowImageView.setTag(null);
        this.sideDividerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback77 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        mCallback78 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; the views show no data until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x100, the bit that every mask in executeBindings
                // includes, so the next pass refreshes all views.
                mDirtyFlags = 0x100L;
        }
        // The nested bindings are invalidated separately because this bit does not cover their own
        // flags.
        companion1Layout.invalidateAll();
        companion2Layout.invalidateAll();
        companion3Layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The row counts as pending when it has dirty bits of its own or when any nested
            // companion binding has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (companion1Layout.hasPendingBindings()) {
            return true;
        }
        if (companion2Layout.hasPendingBindings()) {
            return true;
        }
        if (companion3Layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a binding-variable id to its typed setter; an unknown id returns false so the
        // caller can tell the variable was not taken.
        boolean variableSet = true;
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo.Companionship) variable);
        }
        else if (9 == variableId) {
            // Unboxes the argument, so a null value throws NullPointerException and a non-Boolean
            // throws ClassCastException.
            setExpanded((boolean) variable);
        }
        else if (28 == variableId) {
            setType((org.valnoria.ldstools.model.data.ministering.MinisteringType) variable);
        }
        else if (4 == variableId) {
            setCompanionshipUuid((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Through bit 0x8, a new item drives every view that shows companions, quarter, interview
     * state or the assignment label.
     */
    public void setItem(@Nullable org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo.Companionship Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of property 16 are notified before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Affects only the arrow drawable, through bit 0x10.
     */
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stores the value only: no dirty bit or rebind follows, and the label shown comes from the
     * item's own type in executeBindings.
     */
    public void setType(@Nullable org.valnoria.ldstools.model.data.ministering.MinisteringType Type) {
        this.mType = Type;
    }
    /**
     * No view displays this value; bit 0x40 still forces a pass, and the expand click reads the
     * field when it fires.
     */
    public void setCompanionshipUuid(@Nullable java.lang.String CompanionshipUuid) {
        this.mCompanionshipUuid = CompanionshipUuid;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x80 pushes the new view model into all three nested bindings; the click handlers read
     * it at click time.
     */
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the nested companion bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        companion1Layout.setLifecycleOwner(lifecycleOwner);
        companion2Layout.setLifecycleOwner(lifecycleOwner);
        companion3Layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is companion3Layout and field 2 is companion2Layout, so the second and
        // third companions map to bits 0x4 and 0x2 rather than in numeric order.
        switch (localFieldId) {
            case 0 :
                return onChangeCompanion1Layout((org.valnoria.ldstools.databinding.MinisteringCompanionItemBinding) object, fieldId);
            case 1 :
                return onChangeCompanion3Layout((org.valnoria.ldstools.databinding.MinisteringCompanionItemBinding) object, fieldId);
            case 2 :
                return onChangeCompanion2Layout((org.valnoria.ldstools.databinding.MinisteringCompanionItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompanion1Layout(org.valnoria.ldstools.databinding.MinisteringCompanionItemBinding Companion1Layout, int fieldId) {
        // Field id 0 stands for a change to the whole nested binding; returning true requests a
        // rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanion3Layout(org.valnoria.ldstools.databinding.MinisteringCompanionItemBinding Companion3Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanion2Layout(org.valnoria.ldstools.databinding.MinisteringCompanionItemBinding Companion2Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo.Companionship item = mItem;
        boolean expanded = mExpanded;
        java.lang.String companionshipUuid = mCompanionshipUuid;
        org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel viewModel = mViewModel;
        java.util.List<org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData> itemCompanions = null;
        boolean itemInterviewed = false;
        org.valnoria.ldstools.util.Quarter itemQuarter = null;
        org.valnoria.ldstools.model.data.ministering.MinisteringType itemType = null;
        boolean itemTypeJavaLangObjectNull = false;
        int itemInterviewedViewVISIBLEViewINVISIBLE = 0;
        int companion1LayoutRootVisibility = 0;
        int companion2LayoutRootVisibility = 0;
        int companion3LayoutRootVisibility = 0;
        org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData itemCompanion1 = null;
        org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData itemCompanion2 = null;
        org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData itemCompanion3 = null;
        int expandableLabelTextViewTextRes = 0;
        android.graphics.drawable.Drawable showAssignmentArrowImageViewAndroidDrawableExpanded = null;

        // Bit 0x8 (item) or bit 0x100 (full invalidation) recomputes every item-derived value; a
        // null item keeps the defaults, so all three companion layouts end up GONE, the indicator
        // INVISIBLE and the label empty.
        if ((dirtyFlags & 0x108L) != 0) {


                if (item != null) {
                    // read item.companions
                    itemCompanions = item.getCompanions();
                    // read item.interviewed
                    itemInterviewed = item.getInterviewed();
                    // read item.quarter
                    itemQuarter = item.getQuarter();
                    // read item.type
                    itemType = item.getType();
                }
            // These branch bits are set on the local copy only; mDirtyFlags has already been
            // cleared.
            if((dirtyFlags & 0x108L) != 0) {
                if(itemInterviewed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // getFromList returns null for an index past the end, so an item with two companions
            // leaves itemCompanion3 null and its layout GONE.
            if (itemCompanions != null) {
                // read item.companions.get(2)
                itemCompanion3 = getFromList(itemCompanions, 2);
                // read item.companions.get(0)
                itemCompanion1 = getFromList(itemCompanions, 0);
                // read item.companions.get(1)
                itemCompanion2 = getFromList(itemCompanions, 1);
            }
            // read item.interviewed ? View.VISIBLE : View.INVISIBLE
            itemInterviewedViewVISIBLEViewINVISIBLE = ((itemInterviewed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read item.type != null
            itemTypeJavaLangObjectNull = (itemType) != (null);
            // The null check on itemType guards the label: with a null type, the label falls back
            // to empty_string below.
            if((dirtyFlags & 0x108L) != 0) {
                if(itemTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(itemCompanion1 == null) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(itemCompanion3 == null) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(itemCompanion2 == null) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read (item.companion1 == null) ? View.GONE : View.VISIBLE
                companion1LayoutRootVisibility = ((itemCompanion1 == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (item.companion2 == null) ? View.GONE : View.VISIBLE
                companion2LayoutRootVisibility = ((itemCompanion2 == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (item.companion3 == null) ? View.GONE : View.VISIBLE
                companion3LayoutRootVisibility = ((itemCompanion3 == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // getAssignmentType yields a string resource id that setText resolves; for example, a null
        // type yields R.string.empty_string.
        if ((dirtyFlags & 0x108L) != 0) {
                // read (item.type != null) ? item.type.assignmentType : @string/empty_string
            expandableLabelTextViewTextRes = ((itemTypeJavaLangObjectNull) ? (itemType.getAssignmentType()) : (org.valnoria.ldstools.R.string.empty_string));
        }
        // A true expanded value selects the up arrow and false the down arrow; both drawables are
        // loaded with AppCompatResources against the arrow view's context.
        if ((dirtyFlags & 0x110L) != 0) {

                if(expanded) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // read expanded ? @drawable/ic_keyboard_arrow_up_24dp : @drawable/ic_keyboard_arrow_down_24dp
                showAssignmentArrowImageViewAndroidDrawableExpanded = ((expanded) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(showAssignmentArrowImageView.getContext(), org.valnoria.ldstools.R.drawable.ic_keyboard_arrow_up_24dp)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(showAssignmentArrowImageView.getContext(), org.valnoria.ldstools.R.drawable.ic_keyboard_arrow_down_24dp)));
        }

            // Each companion layout gets its visibility, companion and quarter together.
            // interviewedIndicatorLayout and sideDividerView share one value and use INVISIBLE,
            // which keeps their space, while missing companions use GONE.
            if ((dirtyFlags & 0x108L) != 0) {

                this.companion1Layout.getRoot().setVisibility(companion1LayoutRootVisibility);
                this.companion1Layout.setCompanion(itemCompanion1);
                this.companion1Layout.setQuarter(itemQuarter);
                this.companion2Layout.getRoot().setVisibility(companion2LayoutRootVisibility);
                this.companion2Layout.setCompanion(itemCompanion2);
                this.companion2Layout.setQuarter(itemQuarter);
                this.companion3Layout.getRoot().setVisibility(companion3LayoutRootVisibility);
                this.companion3Layout.setCompanion(itemCompanion3);
                this.companion3Layout.setQuarter(itemQuarter);
                this.expandableLabelTextView.setText(expandableLabelTextViewTextRes);
                this.interviewedIndicatorLayout.setVisibility(itemInterviewedViewVISIBLEViewINVISIBLE);
                this.sideDividerView.setVisibility(itemInterviewedViewVISIBLEViewINVISIBLE);
            }
            // Runs on a new view model or a full invalidation; the three nested bindings receive
            // the same instance.
            if ((dirtyFlags & 0x180L) != 0) {

                this.companion1Layout.setViewModel(viewModel);
                this.companion2Layout.setViewModel(viewModel);
                this.companion3Layout.setViewModel(viewModel);
            }
            // Listeners are attached only on a full invalidation, which the constructor triggers,
            // because the callback objects never change.
            if ((dirtyFlags & 0x100L) != 0) {

                this.expandLayout.setOnClickListener(mCallback78);
                this.overflowButton.setOnClickListener(mCallback77);
            }
            if ((dirtyFlags & 0x110L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.showAssignmentArrowImageView, showAssignmentArrowImageViewAndroidDrawableExpanded);
            }
        // Nested bindings run after they receive their values above, so they render the current
        // companion and quarter in this same pass.
        executeBindingsOn(companion1Layout);
        executeBindingsOn(companion2Layout);
        executeBindingsOn(companion3Layout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictInfo.Companionship item = mItem;
        // companionshipUuid
        java.lang.String companionshipUuid = mCompanionshipUuid;
        // viewModel
        org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel viewModel = mViewModel;


        // Source 1, the overflow button, passes the clicked view and the current item; source 2,
        // the expand area, passes only companionshipUuid. Each does nothing when viewModel is
        // null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.overflowClicked(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.onExpandClicked(companionshipUuid);
                }
                break;
            }
        }
    }
}
