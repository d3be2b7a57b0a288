/*
 * Copies the organization id from a fragment's arguments bundle into organizationId. It throws
 * IllegalStateException when the bundle is null or lacks the key. Saving and restoring instance
 * state do nothing, so the value only ever comes from the arguments.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle

import pocketknife.internal.BundleBinding

class HtvtUnassignedHouseholdListFragmentBundleAdapter<T : HtvtUnassignedHouseholdListFragment> : BundleBinding<T> {
    override fun bindArguments(fragment: T, bundle: Bundle?) {
        if (bundle == null) {
            throw IllegalStateException("Argument bundle is null")
        }
        // Bundle.getLong returns 0 for a missing key, so without this check a missing id would
        // look like a real id of 0.
        if (!bundle.containsKey("ARG_ORGANIZATION_ID")) {
            throw IllegalStateException("Required Bundle value with key 'ARG_ORGANIZATION_ID' was not found for 'organizationId'. If this field is not required add '@NotRequired' annotation")
        }
        fragment.organizationId = bundle.getLong("ARG_ORGANIZATION_ID")
    }

    override fun saveInstanceState(fragment: T, bundle: Bundle?) {
    }

    override fun restoreInstanceState(fragment: T, bundle: Bundle?) {
    }
}
