/*
 * Fixed strings for the actions-and-messages analytics: event, screen and attribute names grouped
 * in nested objects, plus enums naming the receive-date and due-date filter choices. The values
 * are const, so they are inlined into every caller at compile time, and callers must be recompiled
 * to see a change.
 */
package org.valroro.membertools.shared.analytics

object ActionsMessagesAnalytics {
    object Event {
        /**
         * Several event names embed curly quotes as Unicode escapes, so a match on these strings
         * must include those characters. The past-due chip event has none.
         */
        const val TAP_CATEGORY_FILTER_CHIP = "Taps on \u201cCategory\u201d filter chip"
        const val TAP_DUE_DATE_FILTER_CHIP = "Taps on \u201cDue Date\u201d filter chip"
        const val TAP_RECEIVE_DATE_FILTER_CHIP = "Taps on \u201cDate\u201d filter chip"
        const val TAP_IS_UNREAD_FILTER_CHIP = "Taps on \u201cIs Unread\u201d filter chip"
        const val TAP_PAST_DUE_FILTER_CHIP = "Taps on Past Due filter chip"
        const val SEARCH = "Search"
        const val TAP_ACTIONS_SECTION = "Taps on Actions section"
        const val TAP_MESSAGES_SECTION = "Taps on Messages section"
        const val TAP_COPY_MESSAGE = "Taps on \u201cCopy\u201d"
        const val TAP_MARK_AS_UNREAD = "Taps on \u201cMark as Unread\u201d"
    }

    object Screen {
        const val ACTION_MESSAGES_LIST = "Action Messages List"
        const val ACTION_MESSAGES_DETAILS = "Action Messages Details"
    }

    object Attribute {
        const val DUE_DATE_FILTER_CHIP = "Due Date"
        const val RECEIVE_DATE_FILTER_CHIP = "Receive Date"
    }

    /**
     * Receive-date choices: no limit, one of three fixed ages in days, or a custom date.
     */
    enum class ReceiveDate {
        ANYTIME,
        AGE_7_DAYS,
        AGE_30_DAYS,
        AGE_180_DAYS,
        CUSTOM_DATE,
    }

    /**
     * Due-date choices cover time windows, presence or absence of a due date, and a custom range.
     */
    enum class DueDate {
        ALL,
        PAST_DUE,
        NEXT_7_DAYS,
        NEXT_30_DAYS,
        NEXT_90_DAYS,
        HAS_DUE_DATE,
        NO_DUE_DATE,
        CUSTOM_RANGE,
    }
}
