/*
 * Three broad age bands with a parser from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Age group categories */
enum class AgeGroup {
    CHILD,
    YOUTH,
    ADULT,
    ;

    companion object {
        /**
         * Unrecognized or null text gives null instead of an exception.
         */
        fun fromString(value: String?): AgeGroup? {
            return value?.let {
                try {
                    valueOf(it)
                } catch (_: Exception) {
                    null
                }
            }
        }
    }
}
