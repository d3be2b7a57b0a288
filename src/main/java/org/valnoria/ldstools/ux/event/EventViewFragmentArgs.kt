/*
 * Holds the one required Long navigation argument for the event view screen, written to and read
 * from a Bundle under the key "eventId".
 */
package org.valnoria.ldstools.ux.event

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventViewFragmentArgs(
    val eventId: Long,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventViewFragmentArgs {
            bundle.classLoader = EventViewFragmentArgs::class.java.classLoader
            val __eventId : Long
            // The key is checked first because getLong returns 0 for a missing key, which would
            // look like a real id.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getLong("eventId")
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventViewFragmentArgs(__eventId)
        }
    }
}
