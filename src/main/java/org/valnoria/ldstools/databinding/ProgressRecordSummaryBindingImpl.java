/*
 * Concrete binding for progress_record_summary: two static tables tell mapBindings which views and
 * included layouts to collect into an 18-slot array, and the private constructor hands those slots
 * to the parent's fields. Five included one_work_summary_line_item bindings are linked in as
 * contained bindings, so invalidation, pending checks, lifecycle owner and executeBindings all fan
 * out to them. mDirtyFlags, guarded by synchronizing on this, records what needs binding: bits 0
 * to 4 mark a changed line item, and bit 5 (0x20) marks a full pass that sets the fixed icons and
 * titles. The layout has no variables.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.BR;
import org.valnoria.ldstools.R;

public class ProgressRecordSummaryBindingImpl extends ProgressRecordSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 here must match the slot count passed to mapBindings; setIncludes(0, ...) places
        // all five included layouts inside slot 0, the root, and assigns them slots 1 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"one_work_summary_line_item", "one_work_summary_line_item", "one_work_summary_line_item", "one_work_summary_line_item", "one_work_summary_line_item"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.one_work_summary_line_item, R.layout.one_work_summary_line_item, R.layout.one_work_summary_line_item, R.layout.one_work_summary_line_item, R.layout.one_work_summary_line_item});
        // Maps each view id to its slot in the bindings array, filling slots 6 to 17 so that, with
        // the root and the includes, all 18 are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationButton, 6);
        sViewsWithIds.put(R.id.attendedSacramentLayout, 7);
        sViewsWithIds.put(R.id.week1, 8);
        sViewsWithIds.put(R.id.week2, 9);
        sViewsWithIds.put(R.id.week3, 10);
        sViewsWithIds.put(R.id.week4, 11);
        sViewsWithIds.put(R.id.week5, 12);
        sViewsWithIds.put(R.id.week6, 13);
        sViewsWithIds.put(R.id.attendedSacramentHeader, 14);
        sViewsWithIds.put(R.id.missedSacramentStatusTextView, 15);
        sViewsWithIds.put(R.id.individualWithInfoView, 16);
        sViewsWithIds.put(R.id.optedOutChip, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ProgressRecordSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the filled array, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProgressRecordSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 gives one observed local field per line item; the slot indices do not follow field
        // order, e.g. nextAppointmentLineItem comes from slot 2 and friendsLineItem from slot 3.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) bindings[1]
            , (org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) bindings[3]
            , (org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) bindings[5]
            , (org.valnoria.ldstools.ui.widgets.IndividualWithInfoView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) bindings[4]
            , (org.valnoria.ldstools.ui.widgets.CheckCircleView) bindings[8]
            , (org.valnoria.ldstools.ui.widgets.CheckCircleView) bindings[9]
            , (org.valnoria.ldstools.ui.widgets.CheckCircleView) bindings[10]
            , (org.valnoria.ldstools.ui.widgets.CheckCircleView) bindings[11]
            , (org.valnoria.ldstools.ui.widgets.CheckCircleView) bindings[12]
            , (org.valnoria.ldstools.ui.widgets.CheckCircleView) bindings[13]
            );
        // Links each nested line-item binding to this binding so its rebinding is driven from
        // here.
        setContainedBinding(this.baptismDateLineItem);
        setContainedBinding(this.friendsLineItem);
        setContainedBinding(this.helpLineItem);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setContainedBinding(this.nextAppointmentLineItem);
        setContainedBinding(this.priesthoodLineItem);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first bind; it also replaces the all-ones initial value of mDirtyFlags
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending line-item bits are dropped; the full
                // pass reruns every child anyway.
                mDirtyFlags = 0x20L;
        }
        baptismDateLineItem.invalidateAll();
        nextAppointmentLineItem.invalidateAll();
        friendsLineItem.invalidateAll();
        priesthoodLineItem.invalidateAll();
        helpLineItem.invalidateAll();
        // Children are invalidated first, then one rebind is requested for this binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baptismDateLineItem.hasPendingBindings()) {
            return true;
        }
        if (nextAppointmentLineItem.hasPendingBindings()) {
            return true;
        }
        if (friendsLineItem.hasPendingBindings()) {
            return true;
        }
        if (priesthoodLineItem.hasPendingBindings()) {
            return true;
        }
        if (helpLineItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id returns true and the value is discarded.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baptismDateLineItem.setLifecycleOwner(lifecycleOwner);
        nextAppointmentLineItem.setLifecycleOwner(lifecycleOwner);
        friendsLineItem.setLifecycleOwner(lifecycleOwner);
        priesthoodLineItem.setLifecycleOwner(lifecycleOwner);
        helpLineItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as 0 priesthood, 1 baptism date, 2 friends, 3 next appointment, 4
        // help, a different order from the bindings array slots; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePriesthoodLineItem((org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) object, fieldId);
            case 1 :
                return onChangeBaptismDateLineItem((org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) object, fieldId);
            case 2 :
                return onChangeFriendsLineItem((org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) object, fieldId);
            case 3 :
                return onChangeNextAppointmentLineItem((org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) object, fieldId);
            case 4 :
                return onChangeHelpLineItem((org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriesthoodLineItem(org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding PriesthoodLineItem, int fieldId) {
        // Only a BR._all change marks this item dirty; any other field id returns false and leaves
        // the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaptismDateLineItem(org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding BaptismDateLineItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendsLineItem(org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding FriendsLineItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextAppointmentLineItem(org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding NextAppointmentLineItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpLineItem(org.valnoria.ldstools.databinding.OneWorkSummaryLineItemBinding HelpLineItem, int fieldId) {
        // For example, if mDirtyFlags is 0 and the help item reports BR._all, it becomes 0x10 and
        // true is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during the rest of this
        // method set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x20 does local work; a pass with, say, dirtyFlags 0x4 from the friends item
        // skips this block. Friends and priesthood items get an icon here but no title.
        if ((dirtyFlags & 0x20L) != 0) {
            this.baptismDateLineItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar_24dp_theme));
            this.baptismDateLineItem.setTitle(getRoot().getResources().getString(R.string.baptismal_date));
            this.friendsLineItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_circle_filled_12dp));
            this.helpLineItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_circle_filled_12dp));
            this.helpLineItem.setTitle(getRoot().getResources().getString(R.string.help_needed));
            this.nextAppointmentLineItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar_24dp_theme));
            this.nextAppointmentLineItem.setTitle(getRoot().getResources().getString(R.string.next_scheduled_event));
            this.priesthoodLineItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_circle_filled_12dp));
        }
        // Runs on every call whatever the flags, so each nested binding applies its own pending
        // changes.
        executeBindingsOn(baptismDateLineItem);
        executeBindingsOn(nextAppointmentLineItem);
        executeBindingsOn(friendsLineItem);
        executeBindingsOn(priesthoodLineItem);
        executeBindingsOn(helpLineItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priesthoodLineItem
        flag 1 (0x2L): baptismDateLineItem
        flag 2 (0x4L): friendsLineItem
        flag 3 (0x8L): nextAppointmentLineItem
        flag 4 (0x10L): helpLineItem
        flag 5 (0x20L): null
    flag mapping end*/
}
