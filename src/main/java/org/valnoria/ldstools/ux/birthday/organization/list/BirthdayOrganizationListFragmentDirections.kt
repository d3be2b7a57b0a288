/*
 * Builds the navigation action from the organization list to one organization's screen. The action
 * packs three string arguments into a Bundle. Callers only receive a NavDirections from the
 * companion factory, while the private data class holds the values.
 */
package org.valnoria.ldstools.ux.birthday.organization.list

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

class BirthdayOrganizationListFragmentDirections private constructor() {
  private data class ActionBirthdayOrganizationListFragmentToBirthdayOrganizationFragment(
    val orgName: String,
    val orgType: String,
    val orgUuid: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_birthdayOrganizationListFragment_to_birthdayOrganizationFragment

    /**
     * Each call builds a new Bundle. The keys orgName, orgType and orgUuid are what the
     * destination must read.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("orgName", this.orgName)
      result.putString("orgType", this.orgType)
      result.putString("orgUuid", this.orgUuid)
      return result
    }
  }

  companion object {
    fun actionBirthdayOrganizationListFragmentToBirthdayOrganizationFragment(
      orgName: String,
      orgType: String,
      orgUuid: String
    ): NavDirections = ActionBirthdayOrganizationListFragmentToBirthdayOrganizationFragment(orgName, orgType, orgUuid)
  }
}
