/*
 * Builds the navigation actions that lead away from the report list, one factory function per
 * destination. All but one return an ActionOnlyNavDirections carrying just an action id and no
 * arguments. The ministering action instead returns a private data class that packs a unit number
 * and a MinisteringType into the argument Bundle. Callers pass the result to the NavController.
 */
package org.valnoria.ldstools.ux.reportlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.ministering.MinisteringType

/**
 * The private constructor leaves the companion functions as the only way to use the class.
 */
class ReportListFragmentDirections private constructor() {
  companion object {
    public fun actionToActionInterviewSectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_actionInterviewSectionFragment)

    public fun actionToBirthdayOrganizationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_birthdayOrganizationListFragment)

    public fun actionToNewMemberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_newMemberFragment)

    public fun actionToMembersMovedInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_membersMovedInFragment)

    public fun actionToMembersMovedOutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_membersMovedOutFragment)

    public fun actionToMembersWithCallingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_membersWithCallingsFragment)

    public fun actionToMembersWithoutCallingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_membersWithoutCallingsFragment)

    public fun actionToUnitStatisticsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_unitStatisticsFragment)

    public fun actionToTempleRecommendStatusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_templeRecommendStatusFragment)

    public fun actionToYouthTempleRecommendStatusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_youthTempleRecommendStatusFragment)

    /**
     * The only action here that takes arguments, so it needs its own NavDirections type instead of
     * an action-only one.
     */
    public fun actionToMinisteringOrganizationFragment(unitNumber: Long, type: MinisteringType):
        NavDirections = ActionToMinisteringOrganizationFragment(unitNumber, type)

    public fun actionToMissionaryProgressReportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_missionaryProgressReportFragment)

    public fun actionToQuarterlyReportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_quarterlyReportFragment)

    public fun actionToSacramentAttendanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_sacramentAttendanceFragment)

    public fun actionToProgressRecordReportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_progressRecordReportFragment)

    public fun actionToClassQuorumAttendanceSummaryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_ClassQuorumAttendanceSummaryFragment)

    public fun actionReportListFragmentToUnitStatsNav(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reportListFragment_to_unit_stats_nav)
  }

  /**
   * As a data class, two instances with the same unitNumber and type compare equal.
   */
  private data class ActionToMinisteringOrganizationFragment(
    public val unitNumber: Long,
    public val type: MinisteringType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_ministeringOrganizationFragment

    /**
     * Builds a fresh Bundle on every read. The keys "unitNumber" and "type" must match the
     * argument names the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("unitNumber", this.unitNumber)
        // The check runs on the declared class at runtime. Parcelable is preferred, and Kotlin
        // enum classes are Serializable, so an enum type takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Reached only when MinisteringType implements neither interface, and then every read of
          // arguments throws.
          throw UnsupportedOperationException(MinisteringType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
