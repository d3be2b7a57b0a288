/*
 * Builds the navigation action that reopens the organization detail screen on top of itself with
 * new arguments. The private ActionOrganizationDetailFragmentSelf pairs the action id with a
 * Bundle that uses the same keys OrganizationDetailFragmentArgs.fromBundle reads. The companion
 * factory is the only way to create it, because both the holder class and its constructor are
 * private.
 */
package org.valnoria.ldstools.ux.organization.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

class OrganizationDetailFragmentDirections private constructor() {
    private data class ActionOrganizationDetailFragmentSelf(
        val orgName: String,
        val orgType: String,
        val orgUuid: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_organizationDetailFragment_self

        override fun getArguments(): Bundle = bundleOf(
            "orgName" to orgName,
            "orgType" to orgType,
            "orgUuid" to orgUuid
        )
    }

    companion object {
        fun actionOrganizationDetailFragmentSelf(
            orgName: String,
            orgType: String,
            orgUuid: String? = null
        ): NavDirections = ActionOrganizationDetailFragmentSelf(orgName, orgType, orgUuid)
    }
}
