/*
 * Lists temple status values and maps a name back to one of them.
 */
package org.valroro.membertools.shared.sync.data

enum class TempleStatus {
    OPERATING,
    ANNOUNCED,
    CONSTRUCTION,
    RENOVATION,
    OPENING_SOON,
    CLOSED
    ;

    companion object {
        fun fromString(value: String?): TempleStatus? =
            if (value == null) {
                null
            } else {
                // An unknown or differently cased name such as "Closed" yields null rather than an
                // exception.
                try {
                    valueOf(value)
                } catch (e: Exception) {
                    null
                }
            }
    }
}
