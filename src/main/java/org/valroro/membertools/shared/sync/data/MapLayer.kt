/*
 * Map layers with the same six names as LayerType; the two enums are still distinct types.
 */
package org.valroro.membertools.shared.sync.data

/** Map layer */
enum class MapLayer {
    MEETINGHOUSE,
    TEMPLE,
    STAKE,
    WARD,
    MISSION,
    LOCATION,
    ;

    companion object {
        /**
         * Unknown or null text gives null.
         */
        fun fromString(value: String?): MapLayer? {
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
