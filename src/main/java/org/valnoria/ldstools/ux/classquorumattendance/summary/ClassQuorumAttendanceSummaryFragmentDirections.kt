/*
 * Builds the navigation action that opens the class and quorum attendance detail screen. It packs
 * the person's uuid, household uuid and unit number into an argument bundle under fixed string
 * keys.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary

import android.os.Bundle

import androidx.navigation.NavDirections

import org.valnoria.ldstools.R

class ClassQuorumAttendanceSummaryFragmentDirections private constructor() {
  private data class ActionToClassQuorumAttendanceDetailFragment(
    val individualUuid: String,
    val householdUuid: String,
    val unitNumber: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_classQuorumAttendanceDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("individualUuid", this.individualUuid)
      result.putString("householdUuid", this.householdUuid)
      result.putLong("unitNumber", this.unitNumber)
      return result
    }
  }

  companion object {
    /**
     * The enclosing class and the action type are both private, so this factory is the only way to
     * create the action, and it returns it typed only as NavDirections.
     */
    fun actionToClassQuorumAttendanceDetailFragment(
      individualUuid: String,
      householdUuid: String,
      unitNumber: Long
    ): NavDirections = ActionToClassQuorumAttendanceDetailFragment(
      individualUuid, householdUuid, unitNumber
    )
  }
}
