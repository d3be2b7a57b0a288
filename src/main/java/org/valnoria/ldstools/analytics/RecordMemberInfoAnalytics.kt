/*
 * Holds the analytics event names and attribute strings for ordinance recording and for moving
 * records in and out. It also builds the attribute map for an ordinance event. getRecordParams is
 * the only logic: it folds an ordinance type into a priesthood label, copies the originator and
 * source values, turns the record's age into a coarse pending-time label and names the connection
 * state. Everything else is compile-time string constants, with no shared state or call order.
 */
package org.valnoria.ldstools.analytics

import java.time.Duration
import java.time.Instant

import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordOriginator
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource

object RecordMemberInfoAnalytics {

    object RecordMemberInfo {

        /**
         * Every event name here starts with the same "Record Ordinance - " prefix.
         */
        object Event {

            // RecordMemberInfo
            const val ORDINATION_RECORDED = "Record Ordinance - Ordination Recorded"
            const val ORDINATION_EDITED = "Record Ordinance - Ordination Edited"
            const val ORDINATION_REMOVED = "Record Ordinance - Ordination Removed"
            const val ORDINATION_RECOMMENDED = "Record Ordinance - Ordination Recommended"
            const val ORDINATION_RECOMMEND_EDITED = "Record Ordinance - Ordination Recommend Edited"
            const val ORDINATION_RECOMMEND_REMOVED = "Record Ordinance - Ordination Recommend Removed"
            const val DO_NOT_SHOW_AGAIN = "Record Ordinance - Don't Show Again Selected"
            const val FILTER_PENDING_ORDINATION = "Record Ordinance - Show Pending Ordinations Toggle"
            const val FILTER_PROPOSED_ORDINATION = "Record Ordinance - Show Proposed Ordinations Toggle"
        }

        /**
         * Attribute keys and their values sit together as plain strings; internal keeps them
         * within the module.
         */
        internal object Attributes {
            const val PRIESTHOOD = "Priesthood"
            const val ORIGINATOR = "Originator"
            const val SOURCE = "Source"
            const val TIME_PENDING = "Time Pending"
            const val AARONIC = "Aaronic"
            const val MELCHIZEDEK = "Melchizedek"
            const val UNKNOWN = "Unknown"
            const val DATA_CONNECTION = "Data Connection"
            const val OFFLINE = "Offline"
            const val ONLINE = "Online"
            const val ERROR = "Error"
            const val NO = "No"
            const val OFF = "Off"
            const val ON = "On"
            const val STAKE = "Stake/District"
            const val STATE = "State"
            const val WARD = "Ward/Branch"
            const val YES = "Yes"
        }

        /**
         * Builds a read-only map of five entries. Instant.now() is read at call time, so the same
         * arguments give a different time label later.
         */
        fun getRecordParams(
            type: OrdinanceType,
            originator: RecordOriginator,
            source: RecordSource,
            recordedTimestamp: Instant,
            online: Boolean
        ) = mapOf(
            Attributes.PRIESTHOOD to when (type) {
                // Deacon, teacher, priest and bishop all count as Aaronic.
                OrdinanceType.ORDAIN_DEACON,
                OrdinanceType.ORDAIN_TEACHER,
                OrdinanceType.ORDAIN_PRIEST,
                OrdinanceType.ORDAIN_BISHOP -> Attributes.AARONIC
                // Elder through apostle count as Melchizedek; any other OrdinanceType value
                // reports Unknown.
                OrdinanceType.ORDAIN_ELDER,
                OrdinanceType.ORDAIN_SEVENTY,
                OrdinanceType.ORDAIN_HIGH_PRIEST,
                OrdinanceType.ORDAIN_PATRIARCH,
                OrdinanceType.ORDAIN_APOSTLE -> Attributes.MELCHIZEDEK
                else -> Attributes.UNKNOWN
            },
            Attributes.ORIGINATOR to originator.value,
            Attributes.SOURCE to source.value,
            Attributes.TIME_PENDING to run {
                // The 15 extra minutes move every threshold back a quarter hour, so labels round
                // rather than truncate: 10 minutes ago gives 25 and "0 Minutes", 40 minutes ago
                // gives 55 and "30 Minutes", 50 minutes ago gives 65 and "1 Hours".
                val duration = Duration.between(recordedTimestamp, Instant.now()).plusMinutes(15)
                val days = duration.toDays()
                // The unit stays plural, so one day reads "1 Days".
                if (days > 0) {
                    "$days Days"
                } else {
                    val hours = duration.toHours()
                    if (hours > 0) {
                        "$hours Hours"
                    } else {
                        // Under an hour there are only two labels. A timestamp in the future makes
                        // the duration negative, so days and hours are not positive and this
                        // yields "0 Minutes".
                        if (duration.toMinutes() >= 30) {
                            "30 Minutes"
                        } else {
                            "0 Minutes"
                        }
                    }
                }
            },
            Attributes.DATA_CONNECTION to if (online) Attributes.ONLINE else Attributes.OFFLINE,
        )
    }

    /**
     * Move-in and move-out names mirror each other one for one, except the unit-not-listed event,
     * which exists only for move out.
     */
    object MoveRecords {

        // Move In
        const val EVENT_MOVE_IN_STARTED = "Move In Initiated"
        const val EVENT_MOVE_IN_DISCARDED = "Move In Discarded"
        const val EVENT_MOVE_IN_ADDRESS_UNCHANGING = "Move In Address Unchanging"
        const val EVENT_MOVE_IN_ADDRESS_KNOWN = "Move In Address Known"
        const val EVENT_MOVE_IN_SEARCH_OTHER = "Move In Search Other"
        const val EVENT_MOVE_IN_SEARCH_MRN = "Move In Search MRN"
        const val EVENT_MOVE_IN_JOIN_HOUSEHOLD = "Move In Join Household"
        const val EVENT_MOVE_IN_LOCATE_ON_MAP = "Move In Locate on Map"
        const val EVENT_MOVE_IN_SUGGESTED_ADDRESS_USED = "Move In Suggested Address Used"
        const val EVENT_MOVE_IN_ORIGINAL_ADDRESS_USED = "Move In Original Address Used"
        const val EVENT_MOVE_IN_SELECT_ALL_NONE = "Move In Select All None"
        const val EVENT_MOVE_IN_INCLUDE_MAILING_ADDRESS = "Move In Include Mailing Address"
        /**
         * Online and offline submission are separate events, not one event with a connection
         * attribute.
         */
        const val EVENT_MOVE_IN_SUBMITTED_ONLINE = "Move In Submitted Online"
        const val EVENT_MOVE_IN_SUBMITTED_OFFLINE = "Move In Submitted Offline"
        const val EVENT_MOVE_IN_SUCCEEDED = "Move In Succeeded"
        const val EVENT_MOVE_IN_FAILED = "Move In Failed"
        const val EVENT_MOVE_IN_CANCELLED_TO_EDIT = "Move In Cancelled to Edit"

        // Move Out
        const val EVENT_MOVE_OUT_STARTED = "Move Out Initiated"
        const val EVENT_MOVE_OUT_DISCARDED = "Move Out Discarded"
        const val EVENT_MOVE_OUT_ADDRESS_UNCHANGING = "Move Out Address Unchanging"
        const val EVENT_MOVE_OUT_ADDRESS_KNOWN = "Move Out Address Known"
        const val EVENT_MOVE_OUT_SEARCH_OTHER = "Move Out Search Other"
        const val EVENT_MOVE_OUT_SEARCH_MRN = "Move Out Search MRN"
        const val EVENT_MOVE_OUT_JOIN_HOUSEHOLD = "Move Out Join Household"
        const val EVENT_MOVE_OUT_LOCATE_ON_MAP = "Move Out Locate on Map"
        const val EVENT_MOVE_OUT_SUGGESTED_ADDRESS_USED = "Move Out Suggested Address Used"
        const val EVENT_MOVE_OUT_ORIGINAL_ADDRESS_USED = "Move Out Original Address Used"
        const val EVENT_MOVE_OUT_SELECT_ALL_NONE = "Move Out Select All None"
        const val EVENT_MOVE_OUT_INCLUDE_MAILING_ADDRESS = "Move Out Include Mailing Address"
        const val EVENT_MOVE_OUT_UNIT_NOT_LISTED = "Move Out Unit Not Listed"
        const val EVENT_MOVE_OUT_SUBMITTED_ONLINE = "Move Out Submitted Online"
        const val EVENT_MOVE_OUT_SUBMITTED_OFFLINE = "Move Out Submitted Offline"
        const val EVENT_MOVE_OUT_SUCCEEDED = "Move Out Succeeded"
        const val EVENT_MOVE_OUT_FAILED = "Move Out Failed"
        const val EVENT_MOVE_OUT_CANCELLED_TO_EDIT = "Move Out Cancelled to Edit"
    }
}
