/*
 * Three calendar kinds with a parser from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Calendar type classification */
enum class CalendarType {
    HEAD_QUARTERS,
    BUILDING,
    UNIT,
    ;

    companion object {
        /**
         * For example "UNIT" gives UNIT, while "Unit" and null both give null.
         */
        fun fromString(value: String?): CalendarType? {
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
