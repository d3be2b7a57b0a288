/*
 * Builds the navigation action from the results list to a ward's detail screen. It packs the unit
 * number and name into a Bundle under the keys that MapsWardDetailsFragmentArgs.fromBundle reads
 * back.
 */
package org.valnoria.ldstools.ux.meetinghouse.result

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

class MapsResultsListFragmentDirections private constructor() {

    private data class ActionToMapsWardDetailsFragment(
            val unitNumber: Long,
            val unitName: String
    ) : NavDirections {

        override fun getActionId(): Int {
            return R.id.action_to_mapsWardDetailsFragment
        }

        override fun getArguments(): Bundle {
            val result = Bundle()

            result.putLong("unitNumber", this.unitNumber)

            result.putString("unitName", this.unitName)

            return result
        }
    }

    companion object {
        /**
         * The private constructor and private action class make this factory the only way to get
         * the action.
         */
        fun actionToMapsWardDetailsFragment(unitNumber: Long, unitName: String): NavDirections = ActionToMapsWardDetailsFragment(unitNumber, unitName)
    }

}
