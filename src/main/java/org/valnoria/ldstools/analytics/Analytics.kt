/*
 * Declares the logging contract the app reports usage through, plus a catalogue of event names and
 * attribute builders grouped by feature into nested objects. A caller picks an event constant such
 * as Email.EVENT, optionally builds its attributes with the matching helper (getParams or
 * similar), and passes both to logEvent(eventId, attributes). The helpers turn booleans, enums,
 * durations and nullable inputs into fixed display strings, so the reported values stay within a
 * small known set. The nested objects hold only constants and functions, with no mutable state, so
 * their helpers can be called anywhere and in any order. Keys in private Attribute objects can
 * reach a map only through these helpers, while public Attribute objects let callers use their
 * keys directly.
 */
package org.valnoria.ldstools.analytics

import android.app.Activity
import android.content.Intent
import androidx.core.util.Pair
import java.time.Duration
import java.time.Instant
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordOriginator
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.ux.drawer.DrawerEntry

/**
 * The suppression covers the many public constants and helpers below, which are read by feature
 * code rather than inside this interface.
 */
@Suppress("MemberVisibilityCanBePrivate")
interface Analytics {

    /**
     * Logs a bare event with no attributes; the EVENT-style constants in the nested objects supply
     * the names.
     */
    fun logEvent(eventId: String)

    fun logDevEvent(eventId: String)

    /**
     * Unlike the map overloads, this one takes a single androidx Pair whose value is typed Any, so
     * non-string values can be passed without converting them first.
     */
    fun logEvent(eventId: String, pair: Pair<String, Any>)

    /**
     * The attributes map has the Map<String, String> shape that most nested getParams helpers
     * return, so their results can be passed straight in.
     */
    fun logEvent(eventId: String, attributes: Map<String, String>)

    fun logDevEvent(eventId: String, attributes: Map<String, String>)

    fun logScreen(screen: String)

    /* User Attributes (Dimensions in GA) */

    fun updateDimensions()
    /**
     * Counterpart to updateDimensions; the user-attribute names are listed in UserProperties and
     * their possible values in Dimensions.
     */
    fun clearDimensions()

    fun updateStakeProperty()

    fun onNewIntent(activity: Activity, intent: Intent)

    fun upload()

    fun signOut()

    fun enableInAppNotifications(allow: Boolean)

    object BirthdayOrgSelected {
        const val EVENT = "Birthday Organization Selected"

        private object Attribute {
            /** Values: All or the given sort */
            const val SORT = "Sort Option"
        }

        // A blank sort (empty or whitespace only) is reported as "All", so "   " gives {"Sort
        // Option": "All"}, while "Age" is passed through as {"Sort Option": "Age"}.
        fun getParams(sort: String) = mapOf(
            Attribute.SORT to sort.ifBlank { "All" }
        )
    }

    object BiometricsRequiredNonBiometricDevice {
        const val EVENT = "Fingerprint Required on Non-Fingerprint Enabled Device"
    }

    object BirthdaySortChanged {
        const val EVENT = "Birthday Sort Changed"

        private object Attribute {
            const val SORT = "Sort Option"
        }

        /**
         * Unlike BirthdayOrgSelected.getParams, the sort is passed through unchanged, so a blank
         * sort is reported as blank rather than as "All".
         */
        fun getParams(sort: String) = mapOf(
            Attribute.SORT to sort
        )
    }

    /**
     * Event names only; neither event carries attributes through a helper here.
     */
    object Calendar {
        const val SWIPE_TO_REFRESH = "Calendar Pulldown"
        const val TAPPED_EXTERNAL_LINK = "Tapped External Link"
    }

    /**
     * Each builder below starts with a different attribute set: viewing records Type plus Viewer,
     * notification toggles record Type plus Location, and opt in or out records only User.
     */
    object CovenantPath {
        const val EVENT_VIEW_PEOPLE_BEING_TAUGHT = "View DPR People Being Taught"
        const val EVENT_VIEW_NEW_MEMBERS = "View DPR New Members"
        const val EVENT_VIEW = "View Individual DPR"
        const val EVENT_OPT_OUT = "DPR Opt Out"
        const val EVENT_OPT_IN = "DPR Opt In"
        const val EVENT_INDIVIDUAL_NOTIFICATION_OFF = "Disable Individual DPR Notifications"
        const val EVENT_INDIVIDUAL_NOTIFICATION_ON = "Enable Individual DPR Notifications"
        const val EVENT_ALL_NOTIFICATIONS_OFF = "Disable All DPR Notifications"
        const val EVENT_ALL_NOTIFICATIONS_ON = "Enable All DPR Record Notifications"

        /**
         * Private, so the keys and the Member/Leader and Summary/Details values can reach a map
         * only through the three builders below.
         */
        private object Attribute {
            const val TYPE = "Type"

            /** Values: Member or Leader */
            const val VIEWER_TYPE = "Viewer"

            /** Values: Member or Leader */
            const val USER_TYPE = "User"

            /** Values: Summary or Details */
            const val LOCATION = "Location"

            const val SUMMARY = "Summary"
            const val DETAILS = "Details"

            const val MEMBER = "Member"
            const val LEADER = "Leader"
        }

        /**
         * For example, isUser = true gives {"Type": type.analtyicsName, "Viewer": "Member"}, and
         * false gives "Leader" instead.
         */
        fun getViewParams(type: CovenantPathType, isUser: Boolean) = mapOf(
            Attribute.TYPE to type.analtyicsName,
            Attribute.VIEWER_TYPE to if (isUser) Attribute.MEMBER else Attribute.LEADER,
        )

        /**
         * summary = true reports the toggle as made from the summary screen ("Summary"); false
         * reports "Details".
         */
        fun getNotificationParams(type: CovenantPathType, summary: Boolean) = mapOf(
            Attribute.TYPE to type.analtyicsName,
            Attribute.LOCATION to if (summary) Attribute.SUMMARY else Attribute.DETAILS,
        )

        /**
         * Uses the "User" key rather than "Viewer", although both take the same Member or Leader
         * value.
         */
        fun getOptInOutParams(isUser: Boolean) = mapOf(
            Attribute.USER_TYPE to if (isUser) Attribute.MEMBER else Attribute.LEADER,
        )
    }

    object CustomListAdded {
        const val EVENT = "Custom List Added"
    }

    object CustomListRemoved {
        const val EVENT = "Custom List Removed"
    }

    object DeepLinkOrdinancesReady {
        const val EVENT = "Deep Link Ordinances Ready"

        private object Attribute {
            const val RESULT = "Result"
        }

        /**
         * Each constant carries the exact string sent as the Result attribute, so renaming a
         * constant leaves the reported data unchanged, but editing its value does not.
         */
        @Suppress("EnumEntryName")
        enum class Result(val value: String) {
            APP_LINK("App Link"),
            WEB_LINK("Web Link"),
            STORE("Store"),
            FAILED("Failed")
        }

        fun getParams(result: Result) = mapOf(Attribute.RESULT to result.value)
    }

    object DeepLinkReceived {
        const val EVENT = "Deep Link Received"

        /**
         * Public, unlike most Attribute objects here, so callers can read these keys and values
         * directly, such as DESTINATION_TEMPLES.
         */
        object Attribute {
            const val DESTINATION = "Destination"
            const val SOURCE = "Source"
            const val RESULT = "Result"
            const val LANDED = "Landed"
            const val BOUNCED = "Bounced"

            /**
             * This is a value for the destination argument of getParams, not an attribute key.
             */
            const val DESTINATION_TEMPLES = "Temples"
        }

        /**
         * Builds a mutable map so the Source key can be added only when known. For example,
         * ("Temples", null, false) gives {"Destination": "Temples", "Result": "Landed"} with no
         * Source entry, and ("Temples", "push", true) adds "Source": "push" and sets "Result" to
         * "Bounced".
         */
        fun getParams(destination: String, src: String?, bounced: Boolean): Map<String, String> {
            val map = mutableMapOf(
                Attribute.DESTINATION to destination,
                Attribute.RESULT to if (bounced) Attribute.BOUNCED else Attribute.LANDED
            )
            if (src != null) {
                map[Attribute.SOURCE] = src
            }
            return map
        }
    }

    object Drawer {
        const val MENU_TAPPED = "Menu Item Tapped"

        /**
         * MENU_TAPPED serves as both the event name and the single attribute key, so the tapped
         * entry is reported under "Menu Item Tapped".
         */
        fun getMenuItemTappedParams(drawerEntry: DrawerEntry) = mapOf(
            MENU_TAPPED to getType(drawerEntry)
        )

        /**
         * Maps drawer entries onto the matching TileType's toString() so drawer taps and home tile
         * taps share names. Some names differ: LISTS reports GROUPS, NOTIFICATIONS reports
         * MESSAGES, and SYNC reports UPDATE. The when has no else branch, so a new DrawerEntry
         * value will not compile until it is given a branch here.
         */
        private fun getType(drawerEntry: DrawerEntry) = when (drawerEntry) {
            DrawerEntry.DIRECTORY -> TileType.DIRECTORY.toString()
            DrawerEntry.ORGANIZATIONS -> TileType.ORGANIZATIONS.toString()
            DrawerEntry.CALENDAR -> TileType.CALENDAR.toString()
            DrawerEntry.REPORTS -> TileType.REPORTS.toString()
            DrawerEntry.MANAGE_RECORDS -> TileType.MANAGE_RECORDS.toString()
            DrawerEntry.LISTS -> TileType.GROUPS.toString()
            DrawerEntry.MISSIONARY -> TileType.MISSIONARY.toString()
            DrawerEntry.TEMPLES -> TileType.TEMPLES.toString()
            DrawerEntry.NOTIFICATIONS -> TileType.MESSAGES.toString()
            DrawerEntry.FINANCE -> TileType.FINANCE.toString()
            DrawerEntry.SYNC -> TileType.UPDATE.toString()
            DrawerEntry.SETTINGS -> TileType.SETTINGS.toString()
            DrawerEntry.HELP -> TileType.HELP.toString()
            // MAPS has no TileType counterpart in this mapping, so it reports the DrawerEntry's
            // own toString() instead.
            DrawerEntry.MAPS -> DrawerEntry.MAPS.toString()
        }
    }

    /**
     * Values for the user attributes named in UserProperties, such as the Member, Leader or Ward
     * Council user type.
     */
    object Dimensions {
        const val USER_TYPE_MEMBER = "Member"
        const val USER_TYPE_LEADER = "Leader"
        const val USER_TYPE_WARD_COUNCIL = "Ward Council"

        const val AUTO_UPDATE_ENABLED = "Enabled"
        const val AUTO_UPDATE_DISABLED = "Disabled"

        /**
         * Weekday is reported in only two buckets: Sunday on its own, and every other day as one
         * value.
         */
        const val WEEK_DAY_MON_SAT = "Monday through Saturday"
        const val WEEK_DAY_SUNDAY = "Sunday"
    }

    object Directory {
        const val EVENT_SEARCH_DIRECTORY = "Search Directory"

        const val EVENT_VIEW_MISSION_DIRECTORY = "View Mission Directory"
        const val EVENT_DRAFT_MISSION_EMAIL = "Draft Mission Email"
        const val EVENT_SENT_MISSION_EMAIL = "Sent Mission Email"
    }

    object DirectorySortChanged {
        const val EVENT = "Directory Sort Changed"

        private object Attribute {
            const val SORT = "Sort Option"
        }

        /**
         * Same pass-through as BirthdaySortChanged, under a separate event name.
         */
        fun getParams(sort: String) = mapOf(
            Attribute.SORT to sort
        )
    }

    object Address {
        const val EVENT_VIEW = "Address View"
        const val EVENT_NAVIGATE = "Address Navigate"

        private object Attribute {
            const val TYPE = "Map Item Type"
        }

        /**
         * Public so other code can use these labels; getMapItemTypeValue maps each MapItemType
         * onto exactly one of them.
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

        /**
         * Only the navigate event has an attribute builder; EVENT_VIEW is logged without one.
         */
        fun getNavParams(mapItemType: MapItemType) = mapOf(
            Attribute.TYPE to getMapItemTypeValue(mapItemType)
        )

        /**
         * Takes a nullable type so that null also maps to "Unknown". The when lists every
         * MapItemType with no else branch, so adding an enum value requires a new label and branch
         * here.
         */
        private fun getMapItemTypeValue(mapItemType: MapItemType?) =
            when (mapItemType) {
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
                null -> TypeValue.UNKNOWN
            }
    }

    object AutoUpdate {
        const val EVENT_TOGGLED = "Auto Update Toggled"

        private object Attribute {
            const val AUTO_UPDATE = "Auto Update"
            const val ENABLED = "Enabled"
            const val DISABLED = "Disabled"
        }

        /**
         * For example, true gives {"Auto Update": "Enabled"}.
         */
        fun getParams(autoUpdateEnabled: Boolean) = mapOf(
            Attribute.AUTO_UPDATE to if (autoUpdateEnabled) {
                Attribute.ENABLED
            } else {
                Attribute.DISABLED
            }
        )
    }

    object Email {
        const val EVENT = "Email Created"

        private object Attribute {
            const val SOURCE = "Mail Source"
        }

        /**
         * A null source returns an empty map, so the event is still logged but carries no Mail
         * Source attribute.
         */
        fun getParams(source: Source?): Map<String, String> {
            if (source == null) {
                return mapOf()
            }

            return mapOf(
                Attribute.SOURCE to source.value
            )
        }

        /**
         * Each value string is what is reported, not the constant name. For example, MEMBER_VC
         * reports "Member", and several values match Phone.Source text so both events can be
         * compared by source.
         */
        @Suppress("EnumEntryName", "unused")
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
            QUARTERLY_REPORT_REMINDER("Quarterly Report Reminder"),
        }
    }

    object Expense {
        const val SUBMITTED = "Expense Submitted"
        const val APPROVED = "Expense Approved"
        const val REJECTED = "Expense Rejected"
        const val EDIT = "Expense Edit"
        const val SUBCATEGORY_CREATED = "Subcategory Created"
        const val EXPENSE_SENT_TO_SERVER = "Expense to Server"
        const val FILTER_STATE_CHANGED = "Expense Filter Toggled"

        private object Attribute {
            const val PAYEE = "Payee"
            const val RECEIPTS = "Receipts"
            const val YES = "Yes"
            const val NO = "No"
            const val MEMBER = "Member"
            const val OTHER = "Other"
            const val DELAY = "Delay"
        }

        /**
         * Produces the same two attributes as getRejectedParams; for example, (true, false) gives
         * {"Receipts": "Yes", "Payee": "Other"}.
         */
        fun getSubmittedParams(hasReceipts: Boolean, payeeMember: Boolean) = mapOf(
            Attribute.RECEIPTS to if (hasReceipts) Attribute.YES else Attribute.NO,
            Attribute.PAYEE to if (payeeMember) Attribute.MEMBER else Attribute.OTHER
        )

        /**
         * Approval reports only the payee kind, with no receipts attribute.
         */
        fun getApprovedParams(payeeMember: Boolean) = mapOf(
            Attribute.PAYEE to if (payeeMember) Attribute.MEMBER else Attribute.OTHER
        )

        fun getRejectedParams(hasReceipts: Boolean, payeeMember: Boolean) = mapOf(
            Attribute.RECEIPTS to if (hasReceipts) Attribute.YES else Attribute.NO,
            Attribute.PAYEE to if (payeeMember) Attribute.MEMBER else Attribute.OTHER
        )

        /**
         * Duration.toMinutes truncates toward zero, so a delay of 90 seconds is reported as "1
         * min" and 59 seconds as "0 min".
         */
        fun getExpenseSentToServerParams(delay: Duration) = mapOf(
            Attribute.DELAY to "${delay.toMinutes()} min"
        )
    }

    object HelpMenu {

        const val WHATS_COMING = "What's Coming"
        const val CANT_FIND_SOMETHING = "Can't Find Something"

    }

    /**
     * The tapped and moved events each have a builder below; the menu and color events are logged
     * by name alone.
     */
    object Home {

        const val HOME_TILE_TAPPED = "Home Tile Tapped"
        const val HOME_MOVE_TILES_MENU = "Home Change Move Tiles Tapped"
        const val HOME_CHANGE_TILE_COLOR_MENU = "Home Change Tile Color Tapped"
        const val HOME_MOVE_APPLY_ALL_COLORS = "Home Change Apply All Colors Tapped"
        const val HOME_TILE_MOVED = "Home Tile Moved"

        /**
         * Private keys, so tile moves can only be reported through getTileMovedParams.
         */
        private const val TILE_TYPE = "Tile Type"
        private const val STARTING_POSITION = "Starting Position"

        private const val ENDING_POSITION = "Ending Position"

        /**
         * Reports type.name and both positions as decimal strings; for example, a tile moved from
         * 3 to 0 gives "3" and "0".
         */
        fun getTileMovedParams(type: TileType, startingPosition: Int, endingPosition: Int) = mapOf(
            TILE_TYPE to type.name,
            STARTING_POSITION to startingPosition.toString(),
            ENDING_POSITION to endingPosition.toString(),
        )

        /**
         * HOME_TILE_TAPPED is both the event name and the attribute key, and the tile is reported
         * by its toString() rather than its name property.
         */
        fun getTileTappedParams(tileType: TileType) = mapOf(
            HOME_TILE_TAPPED to tileType.toString()
        )
    }

    object List {
        const val EVENT = "List Action"

        /**
         * value holds the reported action text; the same four strings also appear in
         * Ministering.Type.
         */
        @Suppress("EnumEntryName")
        enum class Type(val value: String) {
            SHOW_ON_MAP("Show on Map"),
            SHARE("Share"),
            EMAIL("Email"),
            MESSAGE("Message")
        }

        private object Attribute {
            const val TYPE = "Action Type"
            const val SOURCE = "Action Source"
        }

        /**
         * A null source falls back to ListSource.UNKNOWN, so the Action Source attribute is always
         * present.
         */
        fun getParams(type: Type, source: ListSource?) = mapOf(
            Attribute.TYPE to type.value,
            Attribute.SOURCE to (source ?: ListSource.UNKNOWN).value
        )
    }

    object LongPressedRecord {
        const val EVENT_INDIVIDUAL = "Long Press - Individual"
        const val EVENT_HOUSEHOLD = "Long Press - Household"

        /**
         * Public, so callers can read the key; both long-press events share the one getParams
         * below.
         */
        object Attribute {
            const val ORIGINATING_SCREEN = "Originating Screen"
        }

        fun getParams(originatingScreen: String) = mapOf(
            Attribute.ORIGINATING_SCREEN to originatingScreen
        )
    }

    object MapExternalView {
        const val EVENT = "Map External View"
    }

    object Meetinghouses {
        const val EVENT_FIND_NEAREST = "Find Nearest Meetinghouse"
        const val EVENT_FIND_ASSIGNED = "Find Assigned Meetinghouse"
        const val EVENT_SELECT_DIRECTIONS = "Select Meetinghouse Directions"
    }

    /**
     * EVENT_LIST has the same string as List.EVENT, so ministering list actions and general list
     * actions arrive under one event name, but this getParams reports no Action Source.
     */
    object Ministering {
        const val EVENT_MINISTER_VIEWED = "Minister Viewed"
        const val EVENT_LIST = "List Action"
        const val EVENT_SEND_DISTRICT = "Send Ministering District"
        const val EVENT_SEND_ASSIGNMENTS = "Send Ministering Assignments"
        const val EVENT_SEND_MESSAGE = "Send Ministering Message"

        /**
         * A separate enum from List.Type even though the value strings are the same, so the two
         * cannot be passed in place of each other.
         */
        @Suppress("EnumEntryName")
        enum class Type(val value: String) {
            SHOW_ON_MAP("Show on Map"),
            SHARE("Share"),
            EMAIL("Email"),
            MESSAGE("Message")
        }

        private object Attribute {
            const val TYPE = "Action Type"
        }

        fun getParams(type: Type) = mapOf(
            Attribute.TYPE to type.value
        )
    }

    object MissionaryReferral {
        const val CREATED = "Referral Created"
    }

    /**
     * Move-out and move-in events mirror each other group by group, except that
     * EVENT_MOVE_OUT_UNIT_NOT_LISTED has no move-in counterpart.
     */
    object MoveRecords {
        /* Move Out Submission Analytics */
        const val EVENT_MOVE_OUT_STARTED = "Move Out Initiated"
        const val EVENT_MOVE_OUT_SUBMITTED_ONLINE = "Move Out Submitted Online"
        const val EVENT_MOVE_OUT_SUBMITTED_OFFLINE = "Move Out Submitted Offline"
        const val EVENT_MOVE_OUT_DISCARDED = "Move Out Discarded"
        const val EVENT_MOVE_OUT_FAILED = "Move Out Failed"
        const val EVENT_MOVE_OUT_SUCCEEDED = "Move Out Succeeded"

        /* Move Out Address Analytics */
        const val EVENT_MOVE_OUT_ADDRESS_KNOWN = "Move Out Address Known"
        const val EVENT_MOVE_OUT_JOIN_HOUSEHOLD = "Move Out Join Household"
        const val EVENT_MOVE_OUT_LOCATE_ON_MAP = "Move Out Locate on Map"
        const val EVENT_MOVE_OUT_ORIGINAL_ADDRESS_USED = "Move Out Original Address Used"
        const val EVENT_MOVE_OUT_SUGGESTED_ADDRESS_USED = "Move Out Suggested Address Used"
        const val EVENT_MOVE_OUT_INCLUDE_MAILING_ADDRESS = "Move Out Include Mailing Address"
        const val EVENT_MOVE_OUT_ADDRESS_UNCHANGING = "Move Out Address Unchanging"

        /* Move Out Selection Analytics */
        const val EVENT_MOVE_OUT_SEARCH_MRN = "Move Out Search MRN"
        const val EVENT_MOVE_OUT_SEARCH_OTHER = "Move Out Search Other"
        const val EVENT_MOVE_OUT_SELECT_ALL_NONE = "Move Out Select All None"
        const val EVENT_MOVE_OUT_UNIT_NOT_LISTED = "Move Out Unit Not Listed"

        /* Cancellation Analytics */
        const val EVENT_MOVE_OUT_CANCELLED_TO_EDIT = "Move Out Cancelled to Edit"

        /* Move In Submission Analytics */
        const val EVENT_MOVE_IN_STARTED = "Move In Initiated"
        const val EVENT_MOVE_IN_SUBMITTED_ONLINE = "Move In Submitted Online"
        const val EVENT_MOVE_IN_SUBMITTED_OFFLINE = "Move In Submitted Offline"
        const val EVENT_MOVE_IN_DISCARDED = "Move In Discarded"
        const val EVENT_MOVE_IN_FAILED = "Move In Failed"
        const val EVENT_MOVE_IN_SUCCEEDED = "Move In Succeeded"

        /* Move In Address Analytics */
        const val EVENT_MOVE_IN_ADDRESS_KNOWN = "Move In Address Known"
        const val EVENT_MOVE_IN_JOIN_HOUSEHOLD = "Move In Join Household"
        const val EVENT_MOVE_IN_LOCATE_ON_MAP = "Move In Locate on Map"
        const val EVENT_MOVE_IN_ORIGINAL_ADDRESS_USED = "Move In Original Address Used"
        const val EVENT_MOVE_IN_SUGGESTED_ADDRESS_USED = "Move In Suggested Address Used"
        const val EVENT_MOVE_IN_INCLUDE_MAILING_ADDRESS = "Move In Include Mailing Address"
        const val EVENT_MOVE_IN_ADDRESS_UNCHANGING = "Move In Address Unchanging"

        /* Move In Selection Analytics */
        const val EVENT_MOVE_IN_SEARCH_MRN = "Move In Search MRN"
        const val EVENT_MOVE_IN_SEARCH_OTHER = "Move In Search Other"
        const val EVENT_MOVE_IN_SELECT_ALL_NONE = "Move In Select All None"

        /* Cancellation Analytics */
        const val EVENT_MOVE_IN_CANCELLED_TO_EDIT = "Move In Cancelled to Edit"
    }

    object Notification {
        const val EVENT_VIEW_CENTER = "Show Notification Center"
        const val EVENT_POPUP_CLICKED = "Popup Notification Clicked"
        const val EVENT_CLICKED = "Notification Clicked"

        object Attribute {
            const val TYPE = "Type"
            const val MULTIPLE_NOTIFICATIONS = "Multiple Notifications"
        }

        /**
         * The type string is passed through unchanged under the "Type" key.
         */
        fun getParams(type: String) = mapOf(
            Attribute.TYPE to type
        )
    }

    object OptionTwoPrompt {
        const val EVENT = "Option Two Prompt"

        object Attribute {
            /** Values: True or False */
            const val CLICKED = "Option Two Prompt Clicked"
        }

        /**
         * Boolean.toString() gives lowercase "true" or "false" as the reported value.
         */
        fun getParams(clicked: Boolean) = mapOf(
            Attribute.CLICKED to clicked.toString()
        )
    }

    object PaymentRequestSubmitted {
        const val EVENT = "Payment Request Submitted"

        private object Attribute {
            const val PAYEE = "Payee"
            const val RECEIPTS = "Receipts"
            const val YES = "Yes"
            const val NO = "No"
            const val MEMBER = "Member"
            const val OTHER = "Other"
        }

        /**
         * Same attribute shape as Expense.getSubmittedParams, built from this object's own private
         * keys.
         */
        fun getParams(hasReceipts: Boolean, payeeMember: Boolean) = mapOf(
            Attribute.RECEIPTS to if (hasReceipts) Attribute.YES else Attribute.NO,
            Attribute.PAYEE to if (payeeMember) Attribute.MEMBER else Attribute.OTHER
        )
    }

    object Phone {
        const val EVENT_CALLED = "Phone Called"
        const val EVENT_SMS = "SMS Created"
        const val EVENT_WHATS_APP = "Navigated to WhatsApp"

        private object Attribute {
            const val SOURCE = "Phone Source"
        }

        /**
         * As in Email.getParams, a null source gives an empty map rather than omitting the event.
         */
        fun getParams(source: Source?): Map<String, String> {
            if (source == null) {
                return mapOf()
            }

            return mapOf(
                Attribute.SOURCE to source.value
            )
        }

        /**
         * Value strings are what is reported; this set has more entries than Email.Source, such as
         * the temple and ward detail screens.
         */
        @Suppress("EnumEntryName", "unused")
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
    }

    object PhotoAdded {
        const val EVENT = "Photo Added"
    }

    object PhotoRemoved {
        const val EVENT = "Photo Removed"
    }

    object PinMap {
        const val EVENT_REFERRAL_PIN_CODE_DROPPED = "Referral PinCode Dropped"
        const val EVENT_GEOCODE_REVERSED = "Geocode From Address"
    }

    object PushNotification {
        const val EVENT = "Push Received"
    }

    object QuarterlyReport {
        const val QUARTERLY_REPORT_ACTUAL = "Quarterly Report Actual Tapped"
        const val QUARTERLY_REPORT_INDIVIDUALS = "Quarterly Report Individuals Tapped"
        const val QUARTERLY_REPORT_REMAINING = "Quarterly Report Remaining Tapped"
        const val QUARTERLY_REPORT_REVIEW_BUTTON = "Quarterly Report Review Button Tapped"
        const val QUARTERLY_REPORT_SECTION_ITEM = "Quarterly Report Section Item Tapped"
        const val QUARTERLY_REPORT_SEND_REMINDER = "Quarterly Report Send Reminder Tapped"
        const val QUARTERLY_REPORT_SEND_REMINDER_FILTER = "Quarterly Report Send Reminder Filter Tapped"
        const val QUARTERLY_REPORT_SEND_REMINDER_TEXT = "Quarterly Report Send Reminder Text Tapped"
        const val QUARTERLY_REPORT_SEND_REMINDER_EMAIL = "Quarterly Report Send Reminder Email Tapped"
        const val QUARTERLY_REPORT_SUBMISSION_WIZARD = "Quarterly Report Submission Wizard Tapped"
        const val QUARTERLY_REPORT_SUBMISSION_NEXT = "Quarterly Report Submission Next Tapped"
        const val QUARTERLY_REPORT_SUBMISSION_BACK = "Quarterly Report Submission Back Tapped"
        const val QUARTERLY_REPORT_TEXT_OR_EMAIL = "Quarterly Report Text or Email Tapped"
        const val QUARTERLY_REPORT_VERIFIED = "Quarterly Report Verified Section"

        private const val QUARTERLY_REPORT_BUTTON_PRESSED = "Button Pressed"

        /**
         * Reports which button was pressed under the private "Button Pressed" key; the caller
         * supplies the button text.
         */
        fun getButtonParam(button: String) = mapOf(
            QUARTERLY_REPORT_BUTTON_PRESSED to button
        )
    }

    object RecordMemberInfo {

        object Event {
            const val ORDINATION_RECORDED = "Record Ordinance - Ordination Recorded"
            const val ORDINATION_EDITED = "Record Ordinance - Ordination Edited"
            const val ORDINATION_REMOVED = "Record Ordinance - Ordination Removed"
            const val FILTER_PROPOSED_ORDINATION =
                "Record Ordinance - Show Proposed Ordinations Toggle"
            const val FILTER_PENDING_ORDINATION =
                "Record Ordinance - Show Pending Ordinations Toggle"
            const val ORDINATION_RECOMMENDED = "Record Ordinance - Ordination Recommended"
            const val ORDINATION_RECOMMEND_EDITED =
                "Record Ordinance - Ordination Recommend Edited"
            const val ORDINATION_RECOMMEND_REMOVED =
                "Record Ordinance - Ordination Recommend Removed"
            const val DO_NOT_SHOW_AGAIN = "Record Ordinance - Don't Show Again Selected"
        }

        /**
         * Shared by every RecordMemberInfo builder and private, so the values reported for
         * ordinations stay within this fixed set.
         */
        private object Attributes {
            const val PRIESTHOOD = "Priesthood"
            const val ERROR = "Error"
            const val STATE = "State"
            const val ORIGINATOR = "Originator"
            const val SOURCE = "Source"
            const val TIME_PENDING = "Time Pending"
            const val DATA_CONNECTION = "Data Connection"

            const val YES = "Yes"
            const val NO = "No"
            const val ON = "On"
            const val OFF = "Off"
            const val AARONIC = "Aaronic"
            const val MELCHIZEDEK = "Melchizedek"
            const val UNKNOWN = "Unknown"
            const val WARD = "Ward/Branch"
            const val STAKE = "Stake/District"
            const val ONLINE = "Online"
            const val OFFLINE = "Offline"
        }

        /**
         * For example, true gives {"Error": "Yes"}.
         */
        fun getRemoveParams(hasError: Boolean) =
            mapOf(Attributes.ERROR to if (hasError) Attributes.YES else Attributes.NO)

        /**
         * For example, false gives {"State": "Off"}.
         */
        fun getFilterParams(on: Boolean) =
            mapOf(Attributes.STATE to if (on) Attributes.ON else Attributes.OFF)

        /**
         * Builds five attributes. Time Pending is computed against the clock at the moment of the
         * call, so calling this later for the same record reports a larger bucket.
         */
        fun getRecordParams(
            type: OrdinanceType,
            originator: RecordOriginator,
            source: RecordSource,
            recordedTimestamp: Instant,
            online: Boolean,
        ) = mapOf(
            Attributes.PRIESTHOOD to getPriesthood(type),
            Attributes.ORIGINATOR to originator.value,
            Attributes.SOURCE to source.value,
            Attributes.TIME_PENDING to getPendingTime(recordedTimestamp),
            Attributes.DATA_CONNECTION to if (online) Attributes.ONLINE else Attributes.OFFLINE
        )

        /**
         * Deacon, teacher, priest and bishop map to Aaronic, and elder through apostle map to
         * Melchizedek. The else branch catches every other OrdinanceType, so a new type compiles
         * unchanged and is reported as Unknown.
         */
        private fun getPriesthood(type: OrdinanceType) = when (type) {
            OrdinanceType.ORDAIN_DEACON,
            OrdinanceType.ORDAIN_TEACHER,
            OrdinanceType.ORDAIN_PRIEST,
            OrdinanceType.ORDAIN_BISHOP -> Attributes.AARONIC
            OrdinanceType.ORDAIN_ELDER,
            OrdinanceType.ORDAIN_SEVENTY,
            OrdinanceType.ORDAIN_HIGH_PRIEST,
            OrdinanceType.ORDAIN_PATRIARCH,
            OrdinanceType.ORDAIN_APOSTLE -> Attributes.MELCHIZEDEK
            else -> Attributes.UNKNOWN
        }


        /**
         * There are only two minute buckets below an hour, so the exact minute count is never
         * reported.
         */
        private fun getPendingTime(recordedTimestamp: Instant): String {
            // Elapsed time since recording, padded by 15 minutes, bucketed into days, hours or minutes
            val timeDiff = Duration.between(recordedTimestamp, Instant.now())
                .plusMinutes(15)

            // toDays truncates, so a record from 23 h 50 m ago becomes 24 h 5 m after padding and
            // is reported as "1 Days".
            val days = timeDiff.toDays()
            if (days > 0) {
                return "$days Days"
            }

            // A record from 50 minutes ago becomes 65 minutes after padding, which gives toHours()
            // = 1 and "1 Hours".
            val hours = timeDiff.toHours()
            if (hours > 0) {
                return "$hours Hours"
            }

            // A record from 20 minutes ago becomes 35 minutes and reports "30 Minutes", while 10
            // minutes ago becomes 25 and falls through to "0 Minutes". A timestamp 20 minutes in
            // the future gives -5 minutes and also falls through.
            if (timeDiff.toMinutes() >= 30) {
                return "30 Minutes"
            }

            return "0 Minutes"
        }

    }

    object Referral {
        const val EVENT_CREATED = "Referral Created"
        const val EVENT_SUBMISSION_VIEWED = "Referral Submission View"
        const val EVENT_FAILED = "Referral Failed"
        const val EVENT_DETAIL_VIEWED = "Referral Detail View"
        const val EVENT_LANG_SELECTION_VIEWED = "Referral Language Selection View"
    }

    object SacramentAttendance {
        const val EVENT = "Sacrament Attendance Updated"

        private object Attribute {
            const val COUNTER_KEY = "Used Counter"
            const val COUNTER_YES = "Yes"
            const val COUNTER_NO = "No"
            const val WEEK_KEY = "Week"
            const val WEEK_CURRENT = "Current"
            const val WEEK_PREVIOUS = "Previous"
        }

        /**
         * For example, (true, false) gives {"Used Counter": "Yes", "Week": "Previous"}.
         */
        fun getParams(counter: Boolean, currentWeek: Boolean) = mapOf(
            Attribute.COUNTER_KEY to if (counter) Attribute.COUNTER_YES else Attribute.COUNTER_NO,
            Attribute.WEEK_KEY to if (currentWeek) Attribute.WEEK_CURRENT else Attribute.WEEK_PREVIOUS
        )
    }

    object SearchMaps {
        const val EVENT = "Search Maps"
    }

    object Settings {
        const val EVENT_DISABLE_TOUCH_ID = "Disable Touch ID"
        const val EVENT_EXPLORE_CALLER_ID = "Explore Caller ID"
        const val EVENT_RELOAD_CALLER_ID = "Reload Caller ID"
        const val EVENT_RESET_CALLER_ID = "Reset Caller ID"
        const val EVENT_SET_CALENDAR_MONTHS = "Set Calendar Months"
        const val EVENT_TOGGLE_GOOGLE_MAP_DEFAULT = "Toggle Google Map Default"
        const val EVENT_TOGGLE_PHOTO_DOWNLOADS = "Toggle Photo Downloads"
        const val EVENT_UPDATE_PASSCODE = "Update Passcode"
        const val EVENT_SIGN_OUT = "Sign Out"
        const val EVENT_ABOUT = "About"
        const val EVENT_CONTACT_US = "Contact Us"
        const val EVENT_OTHER_APPS = "Other Apps"
    }

    /**
     * COPY is a second event name, for copying member info rather than sharing the contact.
     */
    object SharedContact {
        const val EVENT = "Shared Contact"
        const val COPY = "Copy Member Info"
    }

    object ShowCallingsAndClasses {
        const val EVENT = "Show Callings and Classes"
    }

    object ShowContactInfo {
        const val EVENT = "Show Contact Information"
    }

    object ShowCovenantPathProgress {
        const val EVENT = "Show Covenant Path Progress"
    }

    object ShowHouseholdMembers {
        const val EVENT = "Show Household Members"
    }

    object ShowMembershipInfo {
        const val EVENT = "Show Membership Information Selected"
    }

    object ShowMinistering {
        const val EVENT = "Show Ministering"
    }

    object SyncFailed {
        const val PROXY = "Proxy Sync Failed"
        const val DEFAULT = "Sync Failed"
    }

    object SyncResult {
        const val EVENT = "Sync Results"

        /**
         * Public, so callers can read these keys and result labels directly.
         */
        object Attribute {
            const val RESULT_KEY = "Results"
            const val FAILURE_KEY = "Failure Reason"
            const val SUCCESS = "Success"
            const val MAINTENANCE = "Maintenance"
            const val INVALID_NETWORK = "Invalid Network"
            const val THANOS_D = "Not Allowed to Sync"
            const val FAILED = "Failed"
            const val CRITICAL_SUCCESS = "Critical Success"
        }

        /**
         * The branches are checked in order and the first match wins, so the flags do not combine.
         * For example, success = false, validNetwork = false and maintenance = true reports
         * Invalid Network, not Maintenance. failureReason is used only in the last two branches,
         * and reordering them would change which result is reported when several flags are set.
         */
        fun getParams(
            success: Boolean,
            criticalSuccess: Boolean,
            validNetwork: Boolean,
            maintenance: Boolean,
            thanosd: Boolean,
            failureReason: String,
        ) =
            when {
                // Success wins over every other flag and is the only result with no Failure Reason
                // key.
                success -> mapOf(Attribute.RESULT_KEY to Attribute.SUCCESS)

                // The fixed failure branches repeat the result label as the Failure Reason instead
                // of using failureReason.
                !validNetwork -> mapOf(
                    Attribute.RESULT_KEY to Attribute.INVALID_NETWORK,
                    Attribute.FAILURE_KEY to Attribute.INVALID_NETWORK
                )

                maintenance -> mapOf(
                    Attribute.RESULT_KEY to Attribute.MAINTENANCE,
                    Attribute.FAILURE_KEY to Attribute.MAINTENANCE
                )

                thanosd -> mapOf(
                    Attribute.RESULT_KEY to Attribute.THANOS_D,
                    Attribute.FAILURE_KEY to Attribute.THANOS_D
                )

                // A critical success still carries the caller's failureReason alongside its
                // result.
                criticalSuccess -> mapOf(
                    Attribute.RESULT_KEY to Attribute.CRITICAL_SUCCESS,
                    Attribute.FAILURE_KEY to failureReason
                )

                else -> mapOf(
                    Attribute.RESULT_KEY to Attribute.FAILED,
                    Attribute.FAILURE_KEY to failureReason
                )
            }

    }

    object SyncStart {
        const val EVENT = "Sync Started"

        object Attribute {
            const val KEY = "Type"
            const val MANUAL = "Manual"
            const val AUTOMATIC = "Automatic"
            const val NO_DATA = "No Data"
            const val NO_DATA_MANUAL = "No Data & Manual"
        }

        /**
         * force is nullable, and only force == true counts, so null behaves like false. The four
         * outcomes are: manual with force gives "No Data & Manual", force alone gives "No Data",
         * manual alone gives "Manual", and neither gives "Automatic".
         */
        fun getParams(manual: Boolean, force: Boolean?) =
            mapOf(
                Attribute.KEY to
                        when {
                            // This combined case must come before the force-only branch, or manual
                            // forced syncs would be reported as "No Data".
                            force == true && manual -> Attribute.NO_DATA_MANUAL
                            force == true -> Attribute.NO_DATA
                            manual -> Attribute.MANUAL
                            else -> Attribute.AUTOMATIC
                        }
            )
    }

    object UpdateLatLng {
        const val EVENT_RECORDED = "Lat/Long Recorded"
        const val EVENT_CURRENT_LOCATION_USED = "Lat/Long Current Location Used"
        const val EVENT_SAVED_OFFLINE = "Lat/Long Saved Offline"
    }

    object UpdateProfile {
        const val EVENT = "Update Profile"

        object Attribute {
            const val CLICKED = "Update Profile Clicked"
        }

        /**
         * As in OptionTwoPrompt, the value is Boolean.toString(), giving "true" or "false".
         */
        fun getParams(clicked: Boolean) = mapOf(
            Attribute.CLICKED to clicked.toString()
        )
    }

    /**
     * User-attribute names, which unlike the event attribute keys are written without spaces; the
     * values they take are in Dimensions.
     */
    object UserProperties {
        const val WEEKDAY = "Weekday"
        const val STAKE = "Stake"
        const val USER_TYPE = "UserType"
        const val AUTO_UPDATE = "AutoUpdate"
    }

    object ViewOwnProfile {
        const val EVENT = "View Own Profile"
    }

    object WebFaqs {
        const val EVENT = "Web FAQS"
    }

}
