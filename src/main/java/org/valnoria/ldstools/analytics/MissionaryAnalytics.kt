/*
 * Holds the event names for the referral flow.
 */
package org.valnoria.ldstools.analytics

object MissionaryAnalytics {
    object Referral {
        const val EVENT_CREATED = "Referral Created"
        const val EVENT_DETAIL_VIEWED = "Referral Detail View"
        const val EVENT_FAILED = "Referral Failed"
        const val EVENT_LANG_SELECTION_VIEWED = "Referral Language Selection View"
        const val EVENT_SUBMISSION_VIEWED = "Referral Submission View"
    }

    object MissionaryReferral {
        /**
         * Holds the same text as Referral.EVENT_CREATED, so events logged with either constant
         * cannot be told apart by name.
         */
        const val CREATED = "Referral Created"
    }
}
