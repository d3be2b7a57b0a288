/*
 * Builds the navigation action from the organization screen to the organization detail screen. It
 * carries the name, type and optional uuid. Both constructors are private, so the companion
 * factory is the only way to get one.
 */
package org.valnoria.ldstools.ux.organization

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

class OrganizationFragmentDirections private constructor() {
    private data class ActionOrganizationFragmentToOrganizationDetailFragment(
        val orgName: String,
        val orgType: String,
        val orgUuid: String?
    ) : NavDirections {
        override val actionId = R.id.action_organizationFragment_to_organizationDetailFragment

        /**
         * A new Bundle is built on every read. The keys here must match the argument names the
         * detail destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orgName", this.orgName)
                result.putString("orgType", this.orgType)
                // A null orgUuid is still stored under its key, so the key is present with a null
                // value.
                result.putString("orgUuid", this.orgUuid)
                return result
            }
    }

    companion object {
        fun actionOrganizationFragmentToOrganizationDetailFragment(
            orgName: String,
            orgType: String,
            orgUuid: String? = null
        ): NavDirections =
            ActionOrganizationFragmentToOrganizationDetailFragment(orgName, orgType, orgUuid)
    }
}
