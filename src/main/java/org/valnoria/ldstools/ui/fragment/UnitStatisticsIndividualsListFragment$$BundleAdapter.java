/*
 * Copies the statistic type out of the fragment's argument bundle into its field, and fails at
 * once when the bundle or the key is absent. The key string must match the one the fragment's
 * newInstance writes under.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;

import org.valnoria.ldstools.domain.types.UnitStatisticType;

import pocketknife.internal.BundleBinding;

/**
 * Auto-generated file, do not modify
 */

public class UnitStatisticsIndividualsListFragment$$BundleAdapter<T extends UnitStatisticsIndividualsListFragment> implements BundleBinding<T> {
    @Override
    public void bindArguments(final T target, final Bundle bundle) {
        if(bundle==null) {
            throw new IllegalStateException("Argument bundle is null");
        }

        if(!bundle.containsKey("ARG_UNIT_STATISTIC_TYPE")) {
            throw new IllegalStateException("Required Bundle value with key 'ARG_UNIT_STATISTIC_TYPE' was not found for 'unitStatisticType'. If this field is not required add '@NotRequired' annotation");
        }
        // A key that is present but holds null passes the check, and the cast then leaves the
        // field null.
        target.unitStatisticType = (UnitStatisticType)bundle.getSerializable("ARG_UNIT_STATISTIC_TYPE");
    }

    /**
     * Nothing is saved or restored across state changes, so the field is set only from the
     * arguments.
     */
    @Override
    public void saveInstanceState(final T target, final Bundle bundle) {
    }

    @Override
    public void restoreInstanceState(final T target, final Bundle bundle) {
    }
}
