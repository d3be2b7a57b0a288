package org.valroro.membertools.shared.sync.data

/**
 * Map layer type.
 */
enum class LayerType {
    /** Meetinghouse layer */
    MEETINGHOUSE,
    /** Temple layer */
    TEMPLE,
    /** Stake layer */
    STAKE,
    /** Ward layer */
    WARD,
    /** Mission layer */
    MISSION,
    /** Location layer */
    LOCATION,
    ;

    companion object {
        /** Parse from raw string value */
        fun fromString(value: String?): LayerType? {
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
