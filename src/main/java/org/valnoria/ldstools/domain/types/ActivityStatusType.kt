/*
 * Activity statuses stored by ordinal. The lookup turns any out-of-range index into UNKNOWN.
 */
package org.valnoria.ldstools.domain.types

enum class ActivityStatusType {
    UNKNOWN,
    ACTIVATE,
    ACTIVE,
    ALWAYS_ACTIVE;

    companion object {

        /**
         * Maps a stored ordinal back to a constant. For example, 2 gives ACTIVE, while 4 or any
         * negative index falls back to UNKNOWN.
         */
        fun getActivityStatusType(index: Int): ActivityStatusType {
            return try {
                values()[index]
            } catch (e: Exception) { // catches IndexOutOfBoundException for -1 (unknown is at index 0)
                UNKNOWN
            }

        }
    }
    
}
