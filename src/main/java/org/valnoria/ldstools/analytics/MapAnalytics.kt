/*
 * Holds the event names for meetinghouse lookups, dropping pins, reverse geocoding and map
 * searches.
 */
package org.valnoria.ldstools.analytics

object MapAnalytics {
    object Meetinghouses {
        const val EVENT_FIND_ASSIGNED = "Find Assigned Meetinghouse"
        const val EVENT_FIND_NEAREST = "Find Nearest Meetinghouse"
        const val EVENT_SELECT_DIRECTIONS = "Select Meetinghouse Directions"
    }

    object PinMap {
        /**
         * The stored text reads "Geocode From Address" even though the constant is named REVERSED.
         */
        const val EVENT_GEOCODE_REVERSED = "Geocode From Address"
        const val EVENT_REFERRAL_PIN_CODE_DROPPED = "Referral PinCode Dropped"
    }

    object SearchMaps {
        const val EVENT = "Search Maps"
    }
}
