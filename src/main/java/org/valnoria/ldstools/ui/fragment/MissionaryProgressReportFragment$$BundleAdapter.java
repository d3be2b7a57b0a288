/*
 * Saves and restores MissionaryProgressReportFragment's filterBottomSectionExpanded flag through a
 * Bundle for PocketKnife, under a single fixed key. The fragment writes the flag on save and reads
 * it back in onCreate. No fields are bound from fragment arguments.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class MissionaryProgressReportFragment$$BundleAdapter<T extends MissionaryProgressReportFragment> implements BundleBinding<T> {
    public MissionaryProgressReportFragment$$BundleAdapter() {
    }

    public void saveInstanceState(T target, Bundle state) {
        // The same key string must be used by restoreInstanceState, or every restore would throw.
        state.putBoolean("BUNDLE_FILTER_BOTTOM_SECTION_EXPANDED", target.filterBottomSectionExpanded);
    }

    public void restoreInstanceState(T target, Bundle state) {
        // A null state, as on first creation, leaves the field at its initial value of false.
        if(state != null) {
            // A non-null Bundle without the key is treated as an error, because the field is not
            // marked optional.
            if(!state.containsKey("BUNDLE_FILTER_BOTTOM_SECTION_EXPANDED")) {
                throw new IllegalStateException("Required Bundle value with key \'BUNDLE_FILTER_BOTTOM_SECTION_EXPANDED\' was not found for \'filterBottomSectionExpanded\'. If this field is not required add \'@NotRequired\' annotation");
            }

            target.filterBottomSectionExpanded = state.getBoolean("BUNDLE_FILTER_BOTTOM_SECTION_EXPANDED");
        }
    }

    /**
     * No argument fields exist, so nothing is read from state.
     */
    public void bindArguments(T target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }

    }
}
