/*
 * Binds one companion row of a ministering list: the companion's name, ids and photo go to an
 * IndividualWithInfoView, and the three months of a quarter go to three CheckCircleView cells.
 * Setters store a variable, set a dirty bit and request a rebind. executeBindings later snapshots
 * and clears those bits under the lock, then updates only the views whose inputs changed. Four
 * click listeners, numbered 1 to 4, all lead into _internalCallbackOnClick, which reads the
 * current variables at click time and forwards the click to the view model.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import j$.time.YearMonth;

import java.util.List;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.generated.callback.OnClickListener;
import org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData;
import org.valnoria.ldstools.model.data.ministering.district.DisplayMinisteringCompanion;
import org.valnoria.ldstools.ui.binding.CustomBinding;
import org.valnoria.ldstools.ui.widgets.CheckCircleView;
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;
import org.valnoria.ldstools.util.Quarter;
import org.valnoria.ldstools.ux.ministering.district.list.MinisteringDistrictListViewModel;

public class MinisteringCompanionItemBindingImpl extends MinisteringCompanionItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the interviews layout has an entry here, so mapBindings places it at slot 5 of the
        // six-slot array that the private constructor unpacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ministeringInterviewsLayout, 5);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback64;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback61;

    public MinisteringCompanionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of six matches the indices cast below: 0 root layout, 1 thumbnail, 2 to 4
        // month cells, 5 interviews layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MinisteringCompanionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IndividualWithInfoView) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (CheckCircleView) bindings[2]
            , (CheckCircleView) bindings[3]
            , (CheckCircleView) bindings[4]
            );
        // Tags on the located views are cleared once mapBindings has used them; the interviews
        // layout is not touched here.
        this.companionIndividualThumbnailWithNameView.setTag(null);
        this.ministeringCompanionLayout.setTag(null);
        this.month1.setTag(null);
        this.month2.setTag(null);
        this.month3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new OnClickListener(this, 4);
        mCallback62 = new OnClickListener(this, 2);
        mCallback63 = new OnClickListener(this, 3);
        mCallback61 = new OnClickListener(this, 1);
        // Sets bit 0x8. The masks 0x9 and 0xa both include that bit, so the first pass attaches
        // the listeners and also binds the companion and quarter views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since every mask executeBindings tests includes 0x8 and
                // any pending companion or quarter bit adds nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work only while a dirty bit remains; there are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller can tell the variable does not belong to this layout.
        if (3 == variableId) {
            setCompanion((MinisteringCompanionData) variable);
        }
        else if (21 == variableId) {
            setQuarter((Quarter) variable);
        }
        else if (31 == variableId) {
            setViewModel((MinisteringDistrictListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompanion(@Nullable MinisteringCompanionData Companion) {
        this.mCompanion = Companion;
        synchronized(this) {
            // Each setter ORs its own bit: companion 0x1, quarter 0x2, viewModel 0x4. No bound
            // view tests 0x4, so a new view model changes nothing on screen; clicks pick it up
            // when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setQuarter(@Nullable Quarter Quarter) {
        this.mQuarter = Quarter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MinisteringDistrictListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter running during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MinisteringCompanionData companion = mCompanion;
        Quarter quarter = mQuarter;
        DisplayMinisteringCompanion companionCompanion = null;
        String companionDisplayName = null;
        String companionIndividualUuid = null;
        Long companionUnitNumber = null;
        String companionHouseholdUuid = null;
        Long companionIndividualId = null;
        boolean companionIndividualUuidNull = false;
        boolean companionHouseholdUuidNull = false;
        YearMonth month = null;
        YearMonth monthFromListQuarterGetMonthsGet = null;
        YearMonth monthFromListQuarterGetMonthsGet2 = null;
        List<YearMonth> quarterGetMonths = null;

        // Mask 0x9 means the companion changed or everything is being rebound. For example, after
        // only setCompanion the flags are 0x1, so this branch runs and the quarter branch (0xa)
        // does not.
        if ((dirtyFlags & 0x9L) != 0) {

                if (companion != null) {
                    // read companion.getCompanion()
                    companionCompanion = companion.getCompanion();
                }

                // A null companion or a null inner companion leaves the name, ids and unit number
                // null, and they are bound that way below.
                if (companionCompanion != null) {
                    companionDisplayName = companionCompanion.getDisplayName();
                    companionIndividualId = companionCompanion.getIndividualId();
                    companionIndividualUuid = companionCompanion.getIndividualUuid();
                    companionUnitNumber = companionCompanion.getUnitNumber();
                    companionHouseholdUuid = companionCompanion.getHouseholdUuid();
                }

                companionIndividualUuidNull = companionIndividualUuid == null;
                companionHouseholdUuidNull = companionHouseholdUuid == null;
                if((dirtyFlags & 0x9L) != 0) {
                    if(companionIndividualUuidNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(companionHouseholdUuidNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (quarter != null) {
                    // read quarter.getMonths()
                    quarterGetMonths = quarter.getMonths();
                }

                if (quarterGetMonths != null) {
                    // Index 2 is later shown in month3, index 0 in month1 and index 1 in month2.
                    monthFromListQuarterGetMonthsGet = getFromList(quarterGetMonths, 2);
                    month = getFromList(quarterGetMonths, 0);
                    monthFromListQuarterGetMonthsGet2 = getFromList(quarterGetMonths, 1);
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // missing uuids are bound as empty strings
                companionIndividualUuid = companionIndividualUuidNull ? "" : companionIndividualUuid;
                companionHouseholdUuid = companionHouseholdUuidNull ? "" : companionHouseholdUuid;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full rebind because they never change; each one
            // looks up the current companion and quarter when clicked.
            this.companionIndividualThumbnailWithNameView.setOnClickListener(mCallback61);
            this.month1.setOnClickListener(mCallback62);
            this.month2.setOnClickListener(mCallback63);
            this.month3.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.companionIndividualThumbnailWithNameView.setHouseholdUuid(companionHouseholdUuid);
            this.companionIndividualThumbnailWithNameView.setIndividualUuid(companionIndividualUuid);
            this.companionIndividualThumbnailWithNameView.setName(companionDisplayName);
            // The unit number and individual id passed to the photo binding are both null when no
            // companion is present.
            CustomBinding.bindPhoto(this.companionIndividualThumbnailWithNameView, companionUnitNumber, companionIndividualId);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With quarter months [m0, m1, m2], month1 shows m0, month2 shows m1 and month3 shows
            // m2. A null quarter or a null month list binds null to all three cells.
            CustomBinding.bindMonth(this.month1, month);
            CustomBinding.bindMonth(this.month2, monthFromListQuarterGetMonthsGet2);
            CustomBinding.bindMonth(this.month3, monthFromListQuarterGetMonthsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each month case reads the quarter's months again at click time and passes its own index
        // (case 2 index 0, case 3 index 1, case 4 index 2) together with the companion, which may
        // be null.
        switch(sourceId) {
            case 4: {
                MinisteringCompanionData companion = mCompanion;
                Quarter quarter = mQuarter;
                MinisteringDistrictListViewModel viewModel = mViewModel;
                // A click made before a view model and a quarter are both set does nothing.
                if (viewModel != null && quarter != null) {
                    List<YearMonth> quarterGetMonths = quarter.getMonths();
                    if (quarterGetMonths != null) {
                        viewModel.interviewClicked(companion, getFromList(quarterGetMonths, 2));
                    }
                }
                break;
            }
            case 2: {
                MinisteringCompanionData companion = mCompanion;
                Quarter quarter = mQuarter;
                MinisteringDistrictListViewModel viewModel = mViewModel;
                if (viewModel != null && quarter != null) {
                    List<YearMonth> quarterGetMonths = quarter.getMonths();
                    if (quarterGetMonths != null) {
                        viewModel.interviewClicked(companion, getFromList(quarterGetMonths, 0));
                    }
                }
                break;
            }
            case 3: {
                MinisteringCompanionData companion = mCompanion;
                Quarter quarter = mQuarter;
                MinisteringDistrictListViewModel viewModel = mViewModel;
                if (viewModel != null && quarter != null) {
                    List<YearMonth> quarterGetMonths = quarter.getMonths();
                    if (quarterGetMonths != null) {
                        viewModel.interviewClicked(companion, getFromList(quarterGetMonths, 1));
                    }
                }
                break;
            }
            case 1: {
                MinisteringDistrictListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The thumbnail click hands over the view itself, not the companion data.
                    viewModel.individualClicked(companionIndividualThumbnailWithNameView);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): companion
        flag 1 (0x2L): quarter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all bindings
        flag 4 (0x10L): companion individualUuid != null
        flag 5 (0x20L): companion individualUuid == null
        flag 6 (0x40L): companion householdUuid != null
        flag 7 (0x80L): companion householdUuid == null
    flag mapping end*/
}
