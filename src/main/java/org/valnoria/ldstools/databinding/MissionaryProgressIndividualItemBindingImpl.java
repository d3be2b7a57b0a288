/*
 * Binds one MissionaryProgressRecordIndividual to an IndividualWithInfoView and forwards clicks on
 * that view to the report view model. setItem and setViewModel store their value, set a dirty bit
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only what changed into the view. The click listener is built once in the constructor and
 * attached only during a full rebind. When clicked, it reads the current item and view model and
 * calls individualClicked only when a view model is set.
 */
package org.valnoria.ldstools.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MissionaryProgressIndividualItemBindingImpl extends MissionaryProgressIndividualItemBinding implements org.valnoria.ldstools.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * One listener instance for the whole binding; the 1 passed at construction comes back as
     * sourceId in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Bit meanings: 0x1 item changed, 0x2 view model changed, 0x4 full rebind. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MissionaryProgressIndividualItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Asks mapBindings for a single view slot; slot 0 is the root, which is the
        // IndividualWithInfoView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MissionaryProgressIndividualItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[0]
        );
        // Clears the layout tag that mapBindings used to find this view, then tags the root with
        // this binding.
        this.individualView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new org.valnoria.ldstools.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback27 exists, so the first binding pass can attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x4, which satisfies both the 0x4 listener check and the 0x5
            // item check in executeBindings.
            mDirtyFlags = 0x4L;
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
        // Ids 16 and 31 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (16 == variableId) {
            setItem((org.valnoria.ldstools.model.data.missionary.MissionaryProgressRecordIndividual) variable);
        }
        else if (31 == variableId) {
            setViewModel((org.valnoria.ldstools.ux.missionary.progress.report.MissionaryProgressReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.ldstools.model.data.missionary.MissionaryProgressRecordIndividual Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldstools.ux.missionary.progress.report.MissionaryProgressReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass got a local field count of 0), so
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during binding marks bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAdditionalInfo = null;
        java.lang.CharSequence itemName = null;
        java.lang.String itemHouseholdUuid = null;
        java.lang.String itemIndividualUuidOrEmpty = null;
        long itemUnitNumber = 0;
        boolean itemHouseholdUuidNull = false;
        java.lang.String itemHouseholdUuidOrEmpty = null;
        boolean itemIndividualUuidNull = false;
        java.lang.Long itemIndividualId = null;
        java.lang.String itemIndividualUuid = null;
        org.valnoria.ldstools.model.data.missionary.MissionaryProgressRecordIndividual item = mItem;
        org.valnoria.ldstools.ux.missionary.progress.report.MissionaryProgressReportViewModel viewModel = mViewModel;

        // 0x5 means the item changed or a full rebind is pending. A view model change alone (0x2)
        // updates no views, since the view model is only read at click time.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every local keeps its default: null strings, unitNumber 0 and a
                // null individualId. Both uuids then become "" below.
                if (item != null) {
                    // read item.additionalInfo
                    itemAdditionalInfo = item.getAdditionalInfo();
                    // read item.householdUuid
                    itemHouseholdUuid = item.getHouseholdUuid();
                    // read item.name
                    itemName = item.getName();
                    // read item.individualId
                    itemIndividualId = item.getIndividualId();
                    // read item.individualUuid
                    itemIndividualUuid = item.getIndividualUuid();
                    // read item.unitNumber
                    itemUnitNumber = item.getUnitNumber();
                }


                // item.householdUuid == null
                itemHouseholdUuidNull = itemHouseholdUuid == null;
                // item.individualUuid == null
                itemIndividualUuidNull = itemIndividualUuid == null;

                if((dirtyFlags & 0x5L) != 0) {
                    if(itemHouseholdUuidNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemIndividualUuidNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // item.householdUuid == null ? "" : item.householdUuid
                itemHouseholdUuidOrEmpty = itemHouseholdUuidNull ? "" : itemHouseholdUuid;
                // item.individualUuid == null ? "" : item.individualUuid
                itemIndividualUuidOrEmpty = itemIndividualUuidNull ? "" : itemIndividualUuid;
        }

        // True only after invalidateAll, so the listener is set once after construction and not on
        // item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.individualView.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uuids never reach the view as null. For example, a record whose householdUuid is
            // null gives setHouseholdUuid(""). Info and name are passed as they are, null
            // included.
            this.individualView.setIndividualUuid(itemIndividualUuidOrEmpty);
            this.individualView.setHouseholdUuid(itemHouseholdUuidOrEmpty);
            this.individualView.setInfo(itemAdditionalInfo);
            this.individualView.setName(itemName);
            // The photo is keyed by unit number and individual id; a null item passes 0 and null.
            org.valnoria.ldstools.ui.binding.CustomBinding.bindPhoto(this.individualView, itemUnitNumber, itemIndividualId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.ldstools.model.data.missionary.MissionaryProgressRecordIndividual item = mItem;
        // viewModel
        org.valnoria.ldstools.ux.missionary.progress.report.MissionaryProgressReportViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Item and view model are read into locals at click time. A missing view model makes the
        // click do nothing, while a null item is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.individualClicked(item, individualView);
        }
    }
}
