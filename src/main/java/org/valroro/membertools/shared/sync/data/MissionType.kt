/*
 * Kinds of mission service with a parser from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Mission type classification */
enum class MissionType {
    FULL_TIME,
    SERVICE,
    SERVICE_YOUNG,
    ;

    companion object {
        /**
         * SERVICE and SERVICE_YOUNG are separate names, so "SERVICE_YOUNG" never parses as
         * SERVICE.
         */
        fun fromString(value: String?): MissionType? {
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
