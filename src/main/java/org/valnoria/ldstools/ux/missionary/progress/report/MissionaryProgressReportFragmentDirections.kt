/*
 * Builds the navigation actions that leave the progress report screen. The detail action carries
 * id, name and unitNumber in a Bundle, while the filter action carries no arguments. The private
 * constructor means callers use only the companion functions.
 */
package org.valnoria.ldstools.ux.missionary.progress.report

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

class MissionaryProgressReportFragmentDirections private constructor() {
    companion object {
        fun actionToMissionaryProgressDetailFragment(id: Long, name: String, unitNumber: Long): NavDirections =
            ActionToMissionaryProgressDetailFragment(id, name, unitNumber)

        fun actionToMissionaryProgressFilterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_missionaryProgressFilterFragment)
    }

    /**
     * Being a data class, two directions with the same id, name and unitNumber compare equal.
     */
    private data class ActionToMissionaryProgressDetailFragment(
        val id: Long,
        val name: String,
        val unitNumber: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_missionaryProgressDetailFragment

        /**
         * A fresh Bundle is built on every access, and its keys must match the argument names the
         * detail destination reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putLong("id", id)
            putString("name", name)
            putLong("unitNumber", unitNumber)
        }
    }
}
