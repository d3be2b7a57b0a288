/*
 * Collects analytics names for sync start, sync results and failures, auto-update toggling, push
 * receipt and an option-two prompt. Each nested object pairs an event name with, where present, an
 * internal Attribute object of keys and values. There is no logic or shared state.
 */
package org.valnoria.ldstools.analytics

object SyncAnalytics {

    object SyncStart {
        /**
         * KEY is the attribute name; the other four are its values, one of which combines no data
         * with a manual start.
         */
        internal object Attribute {
            const val KEY = "Type"
            const val AUTOMATIC = "Automatic"
            const val MANUAL = "Manual"
            const val NO_DATA = "No Data"
            const val NO_DATA_MANUAL = "No Data & Manual"
        }

        const val EVENT = "Sync Started"
    }

    object SyncResult {

        /**
         * Results and Failure Reason are the two keys; the remaining strings are values for them.
         */
        internal object Attribute {
            const val RESULT_KEY = "Results"
            const val FAILURE_KEY = "Failure Reason"
            const val SUCCESS = "Success"
            const val CRITICAL_SUCCESS = "Critical Success"
            const val FAILED = "Failed"
            const val INVALID_NETWORK = "Invalid Network"
            const val MAINTENANCE = "Maintenance"
            const val THANOS_D = "Not Allowed to Sync"
        }

        const val EVENT = "Sync Results"
    }

    /**
     * Default and proxy failures are two separate event names, not one event with an attribute.
     */
    object SyncFailed {
        const val DEFAULT = "Sync Failed"
        const val PROXY = "Proxy Sync Failed"
    }

    object AutoUpdate {
        internal object Attribute {
            const val AUTO_UPDATE = "Auto Update"

            const val ENABLED = "Enabled"

            const val DISABLED = "Disabled"
        }

        const val EVENT_TOGGLED = "Auto Update Toggled"
    }

    object PushNotification {

        const val EVENT = "Push Received"
    }

    object OptionTwoPrompt {
        internal object Attribute {
            const val CLICKED = "Option Two Prompt Clicked"
        }

        const val EVENT = "Option Two Prompt"
    }
}
