/*
 * Holds list event names and builds the parameter map for a list action, which records both the
 * action type and its source.
 */
package org.valnoria.ldstools.analytics

object CustomListAnalytics {
    object ListShared {
        const val EVENT = "List Shared"
    }

    object List {
        const val EVENT = "List Action"

        object Attribute {
            const val TYPE = "Action Type"
            const val SOURCE = "Action Source"
        }

        enum class Type(val value: String) {
            SHOW_ON_MAP("Show on Map"),
            SHARE("Share"),
            EMAIL("Email"),
            MESSAGE("Message"),
        }

        /**
         * A null source falls back to ListSource.UNKNOWN, so the map always has both entries; for
         * example, (Type.SHARE, null) gives "Share" plus the UNKNOWN source's value.
         */
        fun getParams(type: Type, source: ListSource?): Map<String, String> {
            return mapOf(
                Attribute.TYPE to type.value,
                Attribute.SOURCE to (source ?: ListSource.UNKNOWN).value,
            )
        }
    }

    object CustomListAdded {
        const val EVENT = "Custom List Added"
    }

    object CustomListRemoved {
        const val EVENT = "Custom List Removed"
    }
}
