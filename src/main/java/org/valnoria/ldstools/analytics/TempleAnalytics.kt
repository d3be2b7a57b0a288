/*
 * Holds the event names and attribute maps for temple-related actions, with one nested object per
 * feature. Each parameter helper turns a typed input into a one-entry read-only map from a private
 * attribute key to a string value. Callers therefore supply values but never the key strings
 * themselves. Schedule type is mapped twice: from the database enum to a private label enum, and
 * from there to its string.
 */
package org.valnoria.ldstools.analytics

import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType

object TempleAnalytics {

    /**
     * This group exposes only event names and has no parameter helper, so these events carry no
     * attributes from this object.
     */
    object DigitalRecommend {
        const val EVENT_DIGITAL_RECOMMEND_PHOTO = "Digital Recommend Photo Clicked"
        const val EVENT_DIGITAL_RECOMMEND_SYNC_CODE_ICON = "Digital Recommend Sync Code Icon Clicked"
        const val EVENT_DIGITAL_RECOMMEND_VIEW_RECOMMEND = "Digital Recommend Icon Clicked"
        const val EVENT_TEMPLE_RECOMMEND_EXPIRING_NEXT_MONTH = "Temple Recommend Expiring Next Month Notification Clicked"
        const val EVENT_TEMPLE_RECOMMEND_EXPIRING_THIS_MONTH = "Temple Recommend Expiring This Month Notification Clicked"
        const val EVENT_TEMPLE_RECOMMEND_NOTIFICATION_ICON = "Temple Recommend Notification Icon Clicked"
        const val EVENT_TEMPLE_RECOMMEND_TOGGLE_EXPIRATION_REMINDER = "Temple Recommend Toggle Expiration Reminder"
    }

    object NearestTemple {
        const val EVENT = "Temple Nearest Clicked"

        /**
         * Position is converted with toString and not changed, so 4 becomes "4"; the code sets no
         * range on it.
         */
        fun getParams(position: Int) = mapOf(
            Attribute.POSITION to position.toString()
        )

        private object Attribute {
            const val POSITION = "Position in List"
        }
    }

    object TempleDetails {
        const val EVENT_ADDRESS_CLICKED = "Temple Address Clicked"
        const val EVENT_ADDRESS_LONG_CLICKED = "Temple Address Long Clicked"
        const val EVENT_ADDRESS_NAV_CLICKED = "Temple Address Navigation Clicked"
        const val EVENT_LIMITED_HOURS_CLICKED = "Temple Limited Hours Clicked"
        const val EVENT_PRAYER_ROLL_CLICKED = "Temple Prayer Roll Clicked"
        const val EVENT_SCHEDULE_APPOINTMENT_CLICKED = "Temple Schedule Appointment Clicked"
        const val EVENT_SCHEDULE_CLICKED = "Temple Schedule Clicked"
        const val EVENT_SCHEDULE_URL_CLICKED = "Temple Schedule Url Clicked"
    }

    object TempleRecommendReminder {
        const val EVENT_DISMISSED_CLICKED = "Temple Recommend Dismiss Reminder Clicked"
        const val EVENT_DRAWER_CLICKED = "Temple Recommend Drawer Reminder Clicked"
        const val EVENT_OPT_IN = "Temple Recommend Reminder Opt In"
        const val EVENT_SETTING_UPDATED = "Temple Recommend Reminder Setting Updated"
        const val EVENT_WEEKS_UPDATED = "Temple Recommend Reminder Weeks Updated"

        /**
         * The map value is the option's display string, so GOT_IT yields "Got It".
         */
        fun getDismissedParams(option: DismissOption) = mapOf(
            Attribute.DISMISS_OPTION to option.value
        )

        /**
         * Unlike the other enums in this object, this one is public, because callers must choose
         * an option to pass into getDismissedParams.
         */
        enum class DismissOption(val value: String) {
            CONTACT_BISHOPRIC("Contact Bishopric"),
            REMIND_ME_LATER("Remind Me Later"),
            GOT_IT("Got It")
        }

        /**
         * Boolean.toString gives "true" or "false", so opting in yields "User Opted In" to "true".
         */
        fun getOptInParams(optedIn: Boolean) = mapOf(
            Attribute.OPTED_IN to optedIn.toString()
        )

        fun getSettingParams(reminderOn: Boolean) = mapOf(
            Attribute.REMINDER_ON to reminderOn.toString()
        )

        /**
         * Weeks is stringified unchanged, so 2 gives "2" and a negative count such as -1 gives
         * "-1".
         */
        fun getWeeksParams(weeks: Long) = mapOf(
            Attribute.WEEKS to weeks.toString()
        )

        private object Attribute {
            const val DISMISS_OPTION = "Selected Option"
            const val OPTED_IN = "User Opted In"
            const val REMINDER_ON = "Reminder On"
            const val WEEKS = "Weeks"
        }
    }

    object TempleSchedule {
        const val EVENT_CALENDAR = "Temple Schedule Calendar Selected"
        const val EVENT_LANG = "Temple Ordinance Language Selected"
        const val EVENT_STEPPER = "Temple Schedule Stepper Clicked"
        const val EVENT_SWIPED = "Temple Schedule Swiped"
        const val EVENT_TYPE = "Temple Ordinance Schedule Type Selected"

        /**
         * The database enum is first turned into the private Type, then its value is used, so the
         * recorded label does not depend on the database enum's entry names.
         */
        fun getTypeParams(scheduleType: TempleOrdinanceScheduleType) = mapOf(
            Attribute.TYPE to getOrdinanceScheduleType(scheduleType).value
        )

        /**
         * As an expression over an enum, this when must cover every entry, so adding a
         * TempleOrdinanceScheduleType entry stops compilation until it is mapped here.
         */
        private fun getOrdinanceScheduleType(templeOrdinanceScheduleType: TempleOrdinanceScheduleType) =
            when (templeOrdinanceScheduleType) {
                TempleOrdinanceScheduleType.UNKNOWN -> Type.UNKNOWN
                TempleOrdinanceScheduleType.BAPTISM -> Type.BAPTISM
                TempleOrdinanceScheduleType.ENDOWMENT -> Type.ENDOWMENT
                TempleOrdinanceScheduleType.INITIATORY -> Type.INITIATORY
                TempleOrdinanceScheduleType.SEALING -> Type.SEALING
                TempleOrdinanceScheduleType.ALL -> Type.ALL
            }

        /**
         * A null name is recorded as "All Languages", while an empty string is passed through
         * unchanged.
         */
        fun getLangParams(name: String?) = mapOf(
            Attribute.LANG to (name ?: "All Languages")
        )

        /**
         * The index is recorded as given under "Days in Future", so 3 gives "3".
         */
        fun getCalendarParams(index: Int) = mapOf(
            Attribute.DAYS_IN_FUTURE to index.toString()
        )

        /**
         * True maps to "Backward" and false to "Forward".
         */
        fun getStepperParams(backward: Boolean) = mapOf(
            Attribute.DIRECTION to (if (backward) Direction.BACKWARD else Direction.FORWARD).value
        )

        private enum class Type(val value: String) {
            UNKNOWN("Unknown"),
            BAPTISM("Baptism"),
            ENDOWMENT("Endowment"),
            INITIATORY("Initiatory"),
            SEALING("Sealing"),
            ALL("All"),
        }

        private enum class Direction(val value: String) {
            FORWARD("Forward"),
            BACKWARD("Backward")
        }

        /**
         * Keys stay private so only the helpers above can build these maps.
         */
        private object Attribute {
            const val TYPE = "Temple Ordinance Schedule Type"
            const val LANG = "Temple Ordinance Language"
            const val DAYS_IN_FUTURE = "Days in Future"
            const val DIRECTION = "Direction"
        }
    }

    object TempleSearch {
        const val EVENT = "Temple Search"

        /**
         * The search text is recorded exactly as given, with no trimming, so an empty filter gives
         * an empty value.
         */
        fun getParams(filter: String) = mapOf(
            Attribute.SEARCH to filter
        )

        private object Attribute {
            const val SEARCH = "Search Value"
        }
    }
}
