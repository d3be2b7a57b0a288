/*
 * Builds the navigation action from the sacrament attendance screen to the attendance counter
 * activity. Callers use the companion factory, which wraps the unit number and date in a private
 * NavDirections. Its actionId names the action, and its arguments Bundle carries the two values.
 */
package org.valnoria.ldstools.ux.sacrament

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.date.PartialDate

class SacramentAttendanceFragmentDirections private constructor() {
    private data class ActionToSacramentAttendanceCounterActivity(
        val unitNumber: Long,
        val date: PartialDate
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_sacramentAttendanceCounterActivity

        /**
         * The Bundle is rebuilt on each access. It uses the same "unitNumber" and "date" keys, and
         * the same Parcelable-then-Serializable choice, as EditAttendanceDialogArgs.toBundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("unitNumber", this.unitNumber)
                if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java)) {
                    result.putParcelable("date", this.date as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
                    result.putSerializable("date", this.date as Serializable)
                } else {
                    throw UnsupportedOperationException(PartialDate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToSacramentAttendanceCounterActivity(unitNumber: Long, date: PartialDate):
                NavDirections = ActionToSacramentAttendanceCounterActivity(unitNumber, date)
    }
}
