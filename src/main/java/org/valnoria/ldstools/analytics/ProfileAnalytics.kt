/*
 * Holds the event names for profile and directory actions: searching, mission directory email,
 * showing profile sections, photo changes, sharing contacts and recording coordinates. Most
 * objects wrap a single EVENT constant; Directory, SharedContact and UpdateLatLng group several
 * related names.
 */
package org.valnoria.ldstools.analytics

object ProfileAnalytics {
    object Directory {
        const val EVENT_SEARCH_DIRECTORY = "Search Directory"
        const val EVENT_VIEW_MISSION_DIRECTORY = "View Mission Directory"
        const val EVENT_SENT_MISSION_EMAIL = "Sent Mission Email"
        const val EVENT_DRAFT_MISSION_EMAIL = "Draft Mission Email"
    }

    object ShowMembershipInfo {
        const val EVENT = "Show Membership Information Selected"
    }

    object ShowContactInfo {
        const val EVENT = "Show Contact Information"
    }

    object ShowCallingsAndClasses {
        const val EVENT = "Show Callings and Classes"
    }

    object PhotoAdded {
        const val EVENT = "Photo Added"
    }

    object PhotoRemoved {
        const val EVENT = "Photo Removed"
    }

    object SharedContact {
        /**
         * COPY is a separate event name, "Copy Member Info", kept next to the share event.
         */
        const val EVENT = "Shared Contact"
        const val COPY = "Copy Member Info"
    }

    object ShowHouseholdMembers {
        const val EVENT = "Show Household Members"
    }

    object ShowMinistering {
        const val EVENT = "Show Ministering"
    }

    object ShowCovenantPathProgress {
        const val EVENT = "Show Covenant Path Progress"
    }

    object UpdateLatLng {
        /**
         * The three names separate a recorded position, one saved while offline, and one taken
         * from the current location.
         */
        const val EVENT_RECORDED = "Lat/Long Recorded"
        const val EVENT_SAVED_OFFLINE = "Lat/Long Saved Offline"
        const val EVENT_CURRENT_LOCATION_USED = "Lat/Long Current Location Used"
    }
}
