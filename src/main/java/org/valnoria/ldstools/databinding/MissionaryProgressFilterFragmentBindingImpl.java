/*
 * Concrete binding for the progress filter layout. A static table gives each of the fifteen child
 * IDs a slot from 1 to 15 in the array that mapBindings fills from the inflated tree; slot 0 holds
 * the root ScrollView. The private constructor passes those slots to the parent's fields, tags the
 * root and schedules a first binding pass. Nothing is observed or set as a variable, so the
 * dirty-flag cycle only sets one pending bit and clears it when bindings run.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldstools.R;

public class MissionaryProgressFilterFragmentBindingImpl extends MissionaryProgressFilterFragmentBinding {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are the indexes the constructor reads back; for example,
        // R.id.mpFilterRecentConvertsSwitchCompat gets 5, so bindings[5] is passed as the
        // recent-converts switch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.individualStatusHeaderTextView, 1);
        sViewsWithIds.put(R.id.mpFilterInvestigatorsWithBaptismDateSwitchCompat, 2);
        sViewsWithIds.put(R.id.mpFilterNewInvestigatorsSwitchCompat, 3);
        sViewsWithIds.put(R.id.mpFilterPotentialInvestigatorsSwitchCompat, 4);
        sViewsWithIds.put(R.id.mpFilterRecentConvertsSwitchCompat, 5);
        sViewsWithIds.put(R.id.mpFilterMembersBeingTaughtSwitchCompat, 6);
        sViewsWithIds.put(R.id.filterVisitsHeaderTextView, 7);
        sViewsWithIds.put(R.id.mpFilterReceivedAVisitSettingLayout, 8);
        sViewsWithIds.put(R.id.mpFilterReceivedAVisitTextView, 9);
        sViewsWithIds.put(R.id.filterSacramentAttendanceHeaderTextView, 10);
        sViewsWithIds.put(R.id.mpFilterSacramentAttendanceSettingLayout, 11);
        sViewsWithIds.put(R.id.mpFilterSacramentAttendanceTextView, 12);
        sViewsWithIds.put(R.id.filterFellowshippersHeaderTextView, 13);
        sViewsWithIds.put(R.id.mpFilterFellowshippersSettingLayout, 14);
        sViewsWithIds.put(R.id.mpFilterFellowshippersTextView, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MissionaryProgressFilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array length: fifteen ID slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MissionaryProgressFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches sViewsWithIds; for example, bindings[13] goes first because
        // R.id.filterFellowshippersHeaderTextView was given slot 13 and is the parent's first view
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root has no entry in sViewsWithIds; it is read from slot 0 as the ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups of the binding from that
        // view can find it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass never sees an incomplete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used since there is nothing else to track; this also replaces the
                // field's all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a pass only clears the flags; after it,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
