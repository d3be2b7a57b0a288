/*
 * Holds the event name strings for calendar external-link taps and pull-to-refresh.
 */
package org.valnoria.ldstools.analytics

object CalendarAnalytics {
    object Calendar {
        const val TAPPED_EXTERNAL_LINK = "Tapped External Link"
        const val SWIPE_TO_REFRESH = "Calendar Pulldown"
    }
}
