/*
 * Holds the event names, attribute keys and attribute values for contacting people: phone, SMS,
 * WhatsApp, email, long-pressing records and addresses. Callers pass an enum or map type, and
 * Phone.getParams or Address.getNavParams turns it into a map with a single entry, keyed by that
 * object's Attribute constant. Phone.Source and Email.Source are separate enums with many of the
 * same constant names and strings, so a value of one cannot be passed where the other is expected.
 */
package org.valnoria.ldstools.analytics

import org.valnoria.ldstools.core.data.map.MapItemType

object ContactAnalytics {
    object Phone {
        const val EVENT_CALLED = "Phone Called"
        const val EVENT_SMS = "SMS Created"
        const val EVENT_WHATS_APP = "Navigated to WhatsApp"

        object Attribute {
            const val SOURCE = "Phone Source"
        }

        /**
         * Each constant carries the text that is recorded, not its enum name; for example,
         * MEMBER_VC is stored as "Member" and MISSIONARY_REFERRAL_UNIT_MISSION_LEADER as "Ward
         * Missionary Referral Details".
         */
        enum class Source(val value: String) {
            UNIT_LEADER("Unit Leader"),
            MISSIONARY("Missionary"),
            MISSIONARY_REFERRAL("Referral Missionary"),
            MISSIONARY_REFERRAL_DETAILS("Missionary Referral Details"),
            MISSIONARY_REFERRAL_UNIT_MISSION_LEADER("Ward Missionary Referral Details"),
            MISSIONARY_REFERRAL_MISSION_OFFICE("Referral Mission Office"),
            MISSIONARY_REFERRAL_UNIT_LEADER("Referral Leader"),
            MEMBER_VC("Member"),
            MINISTERING("Ministering"),
            WARD_DETAILS("Ward Details"),
            MISSIONARY_CONTACT("Missionary Contact"),
            QUICK_INFO("Quick Info"),
            ASSIGNMENT("Assignment"),
            TEMPLE_DETAILS("Temple Details"),
            TEMPLE_SCHEDULE("Temple Schedule"),
            COVENANT_PATH_PROGRESS("Covenant Path Progress"),
            MISSION_DIRECTORY("Mission Directory"),
            MOVE_REQUEST("Move In/Out Request"),
            QUARTERLY_REPORT_REMINDER("Quarterly Report Reminder"),
        }

        /**
         * A null source gives an empty map, so the event carries no source attribute. Otherwise
         * the map has exactly one entry; for example, Source.WARD_DETAILS gives {"Phone Source" to
         * "Ward Details"}.
         */
        fun getParams(source: Source?): Map<String, String> {
            if (source == null) return emptyMap()
            return mapOf(Attribute.SOURCE to source.value)
        }
    }

    object Email {
        const val EVENT = "Email Created"

        object Attribute {
            const val SOURCE = "Mail Source"
        }

        /**
         * Uses the key "Mail Source" rather than "Phone Source". Several constants match
         * Phone.Source in both name and text (QUICK_INFO is "Quick Info" in both), but some exist
         * only here, such as TEMPLE, EVENT, REFERRAL and LISTS.
         */
        enum class Source(val value: String) {
            UNIT_LEADER("Unit Leader"),
            MISSIONARY("Missionary"),
            MEMBER_VC("Member"),
            MISSIONARY_CONTACT("Missionary Contact"),
            MISSIONARY_REFERRAL("Referral Missionary"),
            MISSIONARY_REFERRAL_DETAILS("Missionary Referral Details"),
            MISSIONARY_REFERRAL_UNIT_MISSION_LEADER("Ward Missionary Referral Details"),
            MISSIONARY_REFERRAL_MISSION_OFFICE("Referral Mission Office"),
            QUICK_INFO("Quick Info"),
            ASSIGNMENT("Assignment"),
            MINISTERING("Ministering"),
            TEMPLE("Temple"),
            EVENT("Event"),
            REFERRAL("Referral"),
            COVENANT_PATH_PROGRESS("Covenant Path Progress"),
            LISTS("Lists"),
            MISSION_DIRECTORY("Mission Directory"),
            MOVE_REQUEST("Move In/Out Request"),
            QUARTERLY_REPORT_REMINDER("Quarterly Report Reminder")
        }
    }

    object LongPressedRecord {
        const val EVENT_HOUSEHOLD = "Long Press - Household"
        const val EVENT_INDIVIDUAL = "Long Press - Individual"

        /**
         * Only the key is defined here; the screen-name values come from the caller.
         */
        object Attribute {
            const val ORIGINATING_SCREEN = "Originating Screen"
        }
    }

    object Address {
        const val EVENT_VIEW = "Address View"
        const val EVENT_NAVIGATE = "Address Navigate"

        /**
         * The when is an expression with no else branch, so a new MapItemType constant stops
         * compilation until it gets a branch here. For example, MapItemType.HOUSEHOLD_EXTRA gives
         * {"Map Item Type" to "Household Extra"}.
         */
        fun getNavParams(type: MapItemType): Map<String, String> {
            val value = when (type) {
                MapItemType.UNKNOWN -> TypeValue.UNKNOWN
                MapItemType.MISSIONARY_CONTACT -> TypeValue.MISSIONARY_CONTACT
                MapItemType.MULTIPLE -> TypeValue.MULTIPLE
                MapItemType.LOCATION -> TypeValue.LOCATION
                MapItemType.MEETINGHOUSE -> TypeValue.MEETINGHOUSE
                MapItemType.TEMPLE -> TypeValue.TEMPLE
                MapItemType.WARD -> TypeValue.WARD
                MapItemType.STAKE -> TypeValue.STAKE
                MapItemType.HOUSEHOLD -> TypeValue.HOUSEHOLD
                MapItemType.HOUSEHOLD_EXTRA -> TypeValue.HOUSEHOLD_EXTRA
                MapItemType.INDIVIDUAL -> TypeValue.INDIVIDUAL
                MapItemType.EVENT -> TypeValue.EVENT
                MapItemType.SELF -> TypeValue.SELF
                MapItemType.FRIEND -> TypeValue.FRIEND
            }
            return mapOf(Attribute.TYPE to value)
        }

        /**
         * Readable values for each MapItemType; getNavParams links them one to one.
         */
        object TypeValue {
            const val UNKNOWN = "Unknown"
            const val MISSIONARY_CONTACT = "Missionary Contact"
            const val MULTIPLE = "Multiple"
            const val LOCATION = "Location"
            const val MEETINGHOUSE = "Meetinghouse"
            const val TEMPLE = "Temple"
            const val WARD = "Ward"
            const val STAKE = "Stake"
            const val HOUSEHOLD = "Household"
            const val HOUSEHOLD_EXTRA = "Household Extra"
            const val INDIVIDUAL = "Individual"
            const val EVENT = "Event"
            const val SELF = "Self"
            const val FRIEND = "Friend"
        }

        object Attribute {
            const val TYPE = "Map Item Type"
        }
    }
}
