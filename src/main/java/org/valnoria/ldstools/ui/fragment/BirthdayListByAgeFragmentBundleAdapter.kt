/*
 * Copies the two organization arguments from the fragment's argument bundle into its fields. The
 * fragment's PocketKnife.bindArguments call in onActivityCreated reaches this code, and it throws
 * IllegalStateException when the bundle or either key is absent. Nothing is saved to or restored
 * from instance state.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle

import pocketknife.internal.BundleBinding

// PocketKnife finds this binding by its class name
class `BirthdayListByAgeFragment$$BundleAdapter`<T : BirthdayListByAgeFragment> : BundleBinding<T> {

    override fun bindArguments(fragment: T, args: Bundle?) {
        if (args == null) {
            throw IllegalStateException("Argument bundle is null")
        }
        // A key that is present is copied as is, so an orgTypeId of 0 is still accepted and means
        // no organization filter.
        if (args.containsKey("ARG_ORG_TYPE_ID")) {
            fragment.orgTypeId = args.getLong("ARG_ORG_TYPE_ID")
        } else {
            throw IllegalStateException("Required Bundle value with key 'ARG_ORG_TYPE_ID' was not found for 'orgTypeId'. If this field is not required add '@NotRequired' annotation")
        }

        if (args.containsKey("ARG_ORG_TYPE_INSTANCE")) {
            fragment.orgTypeInstance = args.getInt("ARG_ORG_TYPE_INSTANCE")
        } else {
            throw IllegalStateException("Required Bundle value with key 'ARG_ORG_TYPE_INSTANCE' was not found for 'orgTypeInstance'. If this field is not required add '@NotRequired' annotation")
        }
    }

    /**
     * The fields are not written to instance state, so they are filled again only by
     * bindArguments.
     */
    override fun saveInstanceState(fragment: T, state: Bundle?) {
    }

    override fun restoreInstanceState(fragment: T, savedInstanceState: Bundle?) {
    }
}
