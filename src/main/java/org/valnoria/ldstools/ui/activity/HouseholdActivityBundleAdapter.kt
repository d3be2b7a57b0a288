/*
 * Saves and restores HouseholdActivity's two edit-rights flags in a Bundle under fixed keys, after
 * the parent adapter handles LDSToolsDrawerActivity's own state. Restoring a non-null bundle that
 * lacks either key throws IllegalStateException, so save and restore must use the same keys.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle

open class `HouseholdActivity$$BundleAdapter`<T: HouseholdActivity> : `LDSToolsDrawerActivity$$BundleAdapter`<T>() {

    override fun saveInstanceState(activity: T, outState: Bundle) {
        super.saveInstanceState(activity, outState)
        outState.putBoolean("BUNDLE_USER_HAS_EDIT_RIGHTS", activity.userHasEditRights)
        outState.putBoolean("BUNDLE_USER_HAS_HOUSEHOLD_EDIT_RIGHTS", activity.userHasHouseholdEditRights)
    }

    override fun restoreInstanceState(activity: T, savedInstanceState: Bundle?) {
        super.restoreInstanceState(activity, savedInstanceState)
        // A null bundle is skipped, so on first creation both flags keep their defaults.
        if (savedInstanceState != null) {
            if (!savedInstanceState.containsKey("BUNDLE_USER_HAS_EDIT_RIGHTS")) {
                throw IllegalStateException("Required Bundle value with key 'BUNDLE_USER_HAS_EDIT_RIGHTS' was not found for 'userHasEditRights'. If this field is not required add '@NotRequired' annotation")
            }
            activity.userHasEditRights = savedInstanceState.getBoolean("BUNDLE_USER_HAS_EDIT_RIGHTS")
            if (!savedInstanceState.containsKey("BUNDLE_USER_HAS_HOUSEHOLD_EDIT_RIGHTS")) {
                throw IllegalStateException("Required Bundle value with key 'BUNDLE_USER_HAS_HOUSEHOLD_EDIT_RIGHTS' was not found for 'userHasHouseholdEditRights'. If this field is not required add '@NotRequired' annotation")
            }
            activity.userHasHouseholdEditRights = savedInstanceState.getBoolean("BUNDLE_USER_HAS_HOUSEHOLD_EDIT_RIGHTS")
        }
    }

    override fun bindArguments(activity: T, arguments: Bundle?) {
        super.bindArguments(activity, arguments)
        val extras = arguments ?: Bundle()
    }

}
