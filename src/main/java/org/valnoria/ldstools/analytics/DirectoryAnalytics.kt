/*
 * Holds the event name and sort-option attribute key for directory sort changes.
 */
package org.valnoria.ldstools.analytics

object DirectoryAnalytics {
    object DirectorySortChanged {
        const val EVENT = "Directory Sort Changed"

        object Attribute {
            const val SORT = "Sort Option"
        }
    }
}
