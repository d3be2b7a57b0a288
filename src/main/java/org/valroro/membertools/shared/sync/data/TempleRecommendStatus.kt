/*
 * Lists recommend status values and maps a name back to one of them.
 */
package org.valroro.membertools.shared.sync.data

enum class TempleRecommendStatus {
    CANCELED,
    LOST,
    EXPIRED,
    ACTIVE,
    ISSUED,
    VOIDED
    ;

    companion object {
        fun fromString(value: String?): TempleRecommendStatus? =
            if (value == null) {
                null
            } else {
                // A null, misspelled or lower-case name yields null, so callers must handle a
                // missing status.
                try {
                    valueOf(value)
                } catch (e: Exception) {
                    null
                }
            }
    }
}
