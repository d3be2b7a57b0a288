/*
 * Holds the event names for help-menu choices and opening the web FAQs.
 */
package org.valnoria.ldstools.analytics

object HelpAnalytics {
    object HelpMenu {
        const val WHATS_COMING = "What's Coming"
        const val CANT_FIND_SOMETHING = "Can't Find Something"
    }

    object WebFaqs {
        const val EVENT = "Web FAQS"
    }
}
