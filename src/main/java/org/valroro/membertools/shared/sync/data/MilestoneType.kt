/*
 * Three milestone kinds with a parser from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Milestone type */
enum class MilestoneType {
    ANNOUNCED,
    GROUNDBREAKING,
    DEDICATION,
    ;

    companion object {
        /**
         * "DEDICATION" gives DEDICATION; null, blank or unknown text gives null.
         */
        fun fromString(value: String?): MilestoneType? {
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
