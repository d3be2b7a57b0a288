package org.valroro.membertools.shared.sync.data

/**
 * Recommend type must be one of the following:
 *
 *   - `REGULAR` - Regular
 *   - `LIMITED_USE` - Limited Use
 *   - `LIVING` - Living
 *   - `NON_EXPIRING` - Non Expiring
 */
enum class TempleRecommendType {
    REGULAR,
    LIMITED_USE,
    LIVING,
    NON_EXPIRING
    ;

    companion object {
        /**
         * Returns null for null input or any string not exactly matching a constant name,
         * including lowercase display labels.
         */
        fun fromString(value: String?): TempleRecommendType? =
            if (value == null) {
                null
            } else {
                try {
                    valueOf(value)
                } catch (e: Exception) {
                    null
                }
            }
    }
}
