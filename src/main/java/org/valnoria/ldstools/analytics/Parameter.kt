/*
 * Supplies the string keys and values attached to analytics events, grouping each parameter's key
 * with its allowed values in a nested holder. Companion helpers turn API map item types and domain
 * temple ordinance schedule types into those value strings. RecipientCount turns a raw count into
 * a one-entry map keyed by its own KEY. The email and phone source enums expose their label
 * through `source`, read from private constant objects. No field holds mutable state, and each
 * call to getCountParams builds a fresh map.
 */
package org.valnoria.ldstools.analytics

import java.util.HashMap
import org.valnoria.ldstools.api.maps.MapItemType as ApiMapItemType
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType as DomainTempleOrdinanceScheduleType

/**
 * Acts as a namespace with no state of its own; callers reach everything through its companion and
 * nested types.
 */
class Parameter {

    companion object {
        /**
         * A key with no holder of its own and no predefined values, so callers supply the value.
         */
        const val KEY_POSITION_IN_LIST = "Position in List"

        /**
         * Shared "All" value, used by getOrdinanceScheduleTypeValue for the ALL schedule type.
         */
        const val VALUE_ALL = "All"

        @JvmStatic
        fun getMapItemTypeValue(type: ApiMapItemType?): String = when (type) {
            ApiMapItemType.UNKNOWN -> MapItemType.Value.UNKNOWN
            ApiMapItemType.MISSIONARY_CONTACT -> MapItemType.Value.MISSIONARY_CONTACT
            ApiMapItemType.MULTIPLE -> MapItemType.Value.MULTIPLE
            ApiMapItemType.LOCATION -> MapItemType.Value.LOCATION
            ApiMapItemType.MEETINGHOUSE -> MapItemType.Value.MEETINGHOUSE
            ApiMapItemType.TEMPLE -> MapItemType.Value.TEMPLE
            ApiMapItemType.WARD -> MapItemType.Value.WARD
            ApiMapItemType.STAKE -> MapItemType.Value.STAKE
            ApiMapItemType.HOUSEHOLD -> MapItemType.Value.HOUSEHOLD
            ApiMapItemType.INDIVIDUAL -> MapItemType.Value.INDIVIDUAL
            ApiMapItemType.EVENT -> MapItemType.Value.EVENT
            // A missing type is reported exactly like UNKNOWN, so the two cannot be told apart in
            // the analytics data.
            null -> MapItemType.Value.UNKNOWN
        }

        fun getOrdinanceScheduleTypeValue(templeOrdinanceScheduleType: DomainTempleOrdinanceScheduleType) = when (templeOrdinanceScheduleType) {
            DomainTempleOrdinanceScheduleType.UNKNOWN -> TempleOrdinanceScheduleType.Value.UNKNOWN
            // Returns VALUE_ALL rather than TempleOrdinanceScheduleType.Value.ALL. Both are "All"
            // today, so changing only one of them would make this output disagree with the nested
            // constant.
            DomainTempleOrdinanceScheduleType.ALL -> VALUE_ALL
            DomainTempleOrdinanceScheduleType.BAPTISM -> TempleOrdinanceScheduleType.Value.BAPTISM
            DomainTempleOrdinanceScheduleType.ENDOWMENT -> TempleOrdinanceScheduleType.Value.ENDOWMENT
            DomainTempleOrdinanceScheduleType.INITIATORY -> TempleOrdinanceScheduleType.Value.INITIATORY
            DomainTempleOrdinanceScheduleType.SEALING -> TempleOrdinanceScheduleType.Value.SEALING
        }
    }


    /**
     * Each entry's `source` is the label sent with the event, and it can differ from the entry
     * name. For example, MISSIONARY_REFERRAL_UNIT_MISSION_LEADER sends "Ward Missionary Referral
     * Details" and MEMBER_VC sends "Member".
     */
    enum class EmailSourceValue(val source: String) {
        UNIT_LEADER(EmailSourceValues.UNIT_LEADER),
        MISSIONARY(EmailSourceValues.MISSIONARY),
        MEMBER_VC(EmailSourceValues.MEMBER_VC),
        MISSIONARY_CONTACT(EmailSourceValues.MISSIONARY_CONTACT),
        MISSIONARY_REFERRAL(EmailSourceValues.MISSIONARY_REFERRAL),
        MISSIONARY_REFERRAL_DETAILS(EmailSourceValues.MISSIONARY_REFERRAL_DETAILS),
        MISSIONARY_REFERRAL_UNIT_MISSION_LEADER(EmailSourceValues.MISSIONARY_REFERRAL_UNIT_MISSION_LEADER),
        MISSIONARY_REFERRAL_MISSION_OFFICE(EmailSourceValues.MISSIONARY_REFERRAL_MISSION_OFFICE),
        QUICK_INFO(EmailSourceValues.QUICK_INFO),
        ASSIGNMENT(EmailSourceValues.ASSIGNMENT),
        TEMPLE(EmailSourceValues.TEMPLE),
    }

    /**
     * Private to Parameter, so its strings reach outside code only through
     * EmailSourceValue.source.
     */
    private object EmailSourceValues {

        const val UNIT_LEADER = "Unit Leader"
        const val MISSIONARY = "Missionary"
        const val MEMBER_VC = "Member"
        const val MISSIONARY_CONTACT = "Missionary Contact"
        const val MISSIONARY_REFERRAL = "Missionary Referral"
        const val MISSIONARY_REFERRAL_DETAILS = "Missionary Referral Details"
        const val MISSIONARY_REFERRAL_UNIT_MISSION_LEADER = "Ward Missionary Referral Details"
        const val MISSIONARY_REFERRAL_MISSION_OFFICE = "Referral Mission Office"
        const val QUICK_INFO = "Quick Info"
        const val ASSIGNMENT = "Assignment"
        const val TEMPLE = "Temple"
    }


    /**
     * Has more entries than EmailSourceValue, such as HTVT, WARD_DETAILS and
     * MISSIONARY_REFERRAL_UNIT_LEADER, and splits temple into TEMPLE_DETAILS and TEMPLE_SCHEDULE
     * instead of a single TEMPLE entry.
     */
    enum class PhoneSourceValue(val source: String) {
        UNIT_LEADER(PhoneSourceValues.UNIT_LEADER),
        MISSIONARY(PhoneSourceValues.MISSIONARY),
        MISSIONARY_REFERRAL(PhoneSourceValues.MISSIONARY_REFERRAL),
        MISSIONARY_REFERRAL_DETAILS(PhoneSourceValues.MISSIONARY_REFERRAL_DETAILS),
        MISSIONARY_REFERRAL_UNIT_MISSION_LEADER(PhoneSourceValues.MISSIONARY_REFERRAL_UNIT_MISSION_LEADER),
        MISSIONARY_REFERRAL_MISSION_OFFICE(PhoneSourceValues.MISSIONARY_REFERRAL_MISSION_OFFICE),
        MISSIONARY_REFERRAL_UNIT_LEADER(PhoneSourceValues.MISSIONARY_REFERRAL_UNIT_LEADER),
        MEMBER_VC(PhoneSourceValues.MEMBER_VC),
        HTVT(PhoneSourceValues.HTVT),
        WARD_DETAILS(PhoneSourceValues.WARD_DETAILS),
        MISSIONARY_CONTACT(PhoneSourceValues.MISSIONARY_CONTACT),
        QUICK_INFO(PhoneSourceValues.QUICK_INFO),
        ASSIGNMENT(PhoneSourceValues.ASSIGNMENT),
        TEMPLE_DETAILS(PhoneSourceValues.TEMPLE_DETAILS),
        TEMPLE_SCHEDULE(PhoneSourceValues.TEMPLE_SCHEDULE),
    }



    /**
     * Repeats many labels from EmailSourceValues as separate constants, so editing one object does
     * not change the other enum's output.
     */
    private object PhoneSourceValues {

        const val UNIT_LEADER = "Unit Leader"
        const val MISSIONARY = "Missionary"
        const val MISSIONARY_REFERRAL = "Missionary Referral"
        const val MISSIONARY_REFERRAL_DETAILS = "Missionary Referral Details"
        const val MISSIONARY_REFERRAL_UNIT_MISSION_LEADER = "Ward Missionary Referral Details"
        const val MISSIONARY_REFERRAL_MISSION_OFFICE = "Referral Mission Office"
        const val MISSIONARY_REFERRAL_UNIT_LEADER = "Referral Unit Leader"
        const val MEMBER_VC = "Member"
        const val HTVT = "Home/Visiting Teaching"
        const val WARD_DETAILS = "Ward Details"
        const val MISSIONARY_CONTACT = "Missionary Contact"
        const val QUICK_INFO = "Quick Info"
        const val ASSIGNMENT = "Assignment"
        const val TEMPLE_DETAILS = "Temple Details"
        const val TEMPLE_SCHEDULE = "Temple Schedule"
    }


    /**
     * Reports recipient counts in fixed buckets rather than as exact numbers.
     */
    class RecipientCount {
        class Value {
            companion object {

                const val COUNT_0 = "No Recipients"
                const val COUNT_1 = "1"
                const val COUNT_2_4 = "2 through 4"
                const val COUNT_5_10 = "5 through 10"
                const val COUNT_11_20 = "11 through 20"
                const val COUNT_21_GREATER = "21 or more"
            }
        }

        companion object {
            const val KEY = "Recipient Count"

            @JvmStatic
            fun getCountParams(count: Int): Map<String, String> {
                // Initial capacity 1, because the map only ever receives the single KEY entry.
                val params = HashMap<String, String>(1)

                // Branches are checked in order. A count no range catches falls to else, which
                // gives "21 or more" for 21 and up. Every negative count gets "No Recipients", the
                // same as zero.
                val countValue = when (count) {
                    0 -> Value.COUNT_0
                    1 -> Value.COUNT_1
                    in 2..4 -> Value.COUNT_2_4
                    in 5..10 -> Value.COUNT_5_10
                    in 11..20 -> Value.COUNT_11_20
                    else -> if (count >= 21) Value.COUNT_21_GREATER else Value.COUNT_0
                }
                params[KEY] = countValue

                return params
            }
        }
    }


    /**
     * Values name the list screen that started an action. They are sent exactly as written, so
     * "NewMember" has no space while the others do.
     */
    class ListActionSource {
        class Value {
            companion object {

                const val HTVT_HOUSEHOLD_LIST = "Htvt Household List"
                const val HTVT_POTENTIAL_TEACHER_LIST = "Htvt Potential Teacher List"
                const val HTVT_HOUSEHOLDS_NOT_VISITED_LIST = "Htvt Households Not Visited List"
                const val HTVT_UNASSIGNED_HOUSEHOLD_LIST = "Htvt Unassigned Household List"
                const val BIRTHDAY_LIST = "Birthday List"
                const val MEMBERS_MOVED_IN = "Members Moved In"
                const val MEMBERS_MOVED_OUT = "Members Moved Out"
                const val NEW_MEMBER = "NewMember"
                const val ORGANIZATION_LIST_ITEMS = "Organization List Items"
                const val ORGANIZATION_MEMBER_LIST = "Organization Member List"
                const val UNIT_STATISTICS_INDIVIDUALS_LIST = "Unit Statistics Individuals List"
                const val ACTION_INTERVIEW = "Action Interview"
                const val CUSTOM_LIST = "Custom List"
            }
        }

        companion object {
            const val KEY = "Action Source"
        }
    }


    /**
     * Defines only a key; callers provide the value.
     */
    class SortOption {
        companion object {
            const val KEY = "Sort Option"
        }
    }


    /**
     * Defines only a key for the mail source parameter; no values are declared in this holder.
     */
    class MailSource {
        companion object {
            const val KEY = "Mail Source"
        }
    }


    /**
     * Defines only a key for the phone source parameter; no values are declared in this holder.
     */
    class PhoneSource {
        companion object {
            const val KEY = "Phone Source"
        }
    }


    /**
     * Pairs the "Action Type" key with the four actions that can be taken on a list.
     */
    class ListActionType {
        class Value {
            companion object {
                const val MESSAGE = "Message"
                const val EMAIL = "Email"
                const val SHARE = "Share"
                const val SHOW_ON_MAP = "Show on Map"
            }
        }

        companion object {
            const val KEY = "Action Type"
        }
    }


    /**
     * Defines only a key; callers provide the name of the screen.
     */
    class OriginatingScreen {
        companion object {
            const val KEY = "Originating Screen"
        }
    }


    /**
     * The Value strings here are what getMapItemTypeValue returns.
     */
    class MapItemType {
        class Value {
            companion object {
                const val UNKNOWN = "Unknown"
                const val MISSIONARY_CONTACT = "Missionary Contact"
                const val MULTIPLE = "Multiple"
                const val LOCATION = "Location"
                const val MEETINGHOUSE = "Meetinghouse"
                const val TEMPLE = "Temple"
                const val WARD = "Ward"
                const val STAKE = "Stake"
                const val HOUSEHOLD = "Household"
                const val INDIVIDUAL = "Individual"
                const val EVENT = "Event"
            }
        }

        companion object {
            const val KEY = "Map Item Type"
        }
    }


    /**
     * getOrdinanceScheduleTypeValue returns these strings for every type except ALL.
     */
    class TempleOrdinanceScheduleType {
        class Value {
            companion object {
                const val UNKNOWN = "Unknown"
                const val ALL = "All"
                const val BAPTISM = "Baptism"
                const val ENDOWMENT = "Endowment"
                const val INITIATORY = "Initiatory"
                const val SEALING = "Sealing"
            }
        }

        companion object {
            const val KEY = "Temple Ordinance Schedule Type"
        }
    }


    /**
     * Besides the key, offers ALL_LANGUAGES as the value for when no single language is chosen.
     */
    class TempleOrdinanceLanguage {
        companion object {
            const val KEY = "Temple Ordinance Language"
            const val ALL_LANGUAGES = "All Languages"
        }
    }

    class TempleSearchValue {
        companion object {
            const val KEY = "Search Value"
        }
    }

    /**
     * The key is the generic "Selected Option", and its three allowed values live in the nested
     * Option object.
     */
    class DismissTempleRecommendReminder {
        companion object {
            const val KEY = "Selected Option"
        }

        object Option {
            const val REMIND_ME_LATER = "Remind Me Later"
            const val CONTACT_BISHOPRIC = "Contact Bishopric"
            const val GOT_IT = "Got It"
        }
    }

    /**
     * Sent with the "User Opted In" key.
     */
    class TempleRecommendReminderOptIn {
        companion object {
            const val KEY = "User Opted In"
        }
    }

    /**
     * Sent with the "Reminder On" key.
     */
    class TempleRecommendReminderSettingUpdated {
        companion object {
            const val KEY = "Reminder On"
        }
    }

    /**
     * Sent with the "Weeks" key, which carries the updated number of weeks.
     */
    class TempleRecommendReminderWeeksUpdated {
        companion object {
            const val KEY = "Weeks"
        }
    }

    /**
     * Declared as an object rather than a class with a companion, but Kotlin callers still write
     * TempleScheduleCalendarDaysInFuture.KEY.
     */
    object TempleScheduleCalendarDaysInFuture {
        const val KEY = "Days in Future"
    }


    /**
     * The key constant is named DIRECTION rather than KEY, and its two values are in the nested
     * Direction class.
     */
    class TempleScheduleStepper {
        companion object {
            const val DIRECTION = "Direction"
        }

        class Direction {
            companion object {
                const val BACKWARD = "Backward"
                const val FORWARD = "Forward"
            }
        }
    }

}
