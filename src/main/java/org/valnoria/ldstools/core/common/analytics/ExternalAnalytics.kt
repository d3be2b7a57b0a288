/*
 * Groups analytics event names with their attribute keys and allowed values in nested objects.
 * Callers reference constants such as DeepLinkReceived.EVENT and its Attribute keys rather than
 * spelling the strings inline.
 */
package org.valnoria.ldstools.core.common.analytics

object ExternalAnalytics {

    object MapExternalView {
        const val EVENT = "Map External View"
    }

    object DeepLinkReceived {
        const val EVENT = "Deep Link Received"

        object Attribute {
            const val LANDED = "Landed"
            const val BOUNCED = "Bounced"
            const val SOURCE = "Source"
            const val DESTINATION = "Destination"
            const val RESULT = "Result"

            const val DESTINATION_TEMPLES = "Temples"
        }
    }

    object DeepLinkOrdinancesReady {
        const val EVENT = "Deep Link Ordinances Ready"

        object Attribute {
            const val RESULT = "Result"
        }

        /**
         * Each constant carries a readable string in value, kept separate from its enum name.
         */
        enum class Result(val value: String) {
            APP_LINK("App Link"),
            WEB_LINK("Web Link"),
            STORE("Store"),
            FAILED("Failed"),
        }
    }

}
