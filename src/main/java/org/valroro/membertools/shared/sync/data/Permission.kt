/*
 * Lists actions a user may be granted, parsed from text names by fromString.
 */
package org.valroro.membertools.shared.sync.data

enum class Permission {
    VIEW_PHOTO,
    VIEW_MEMBERSHIP_INFO,
    EDIT_CONTACT,
    EDIT_COORDINATES,
    EDIT_PHOTO,
    RECORD_BAPTISM_CONFIRMATION,
    RECORD_DEACON_ORDINATION,
    RECORD_TEACHER_ORDINATION,
    RECORD_PRIEST_ORDINATION,
    RECORD_ELDER_ORDINATION,
    RECORD_HIGH_PRIEST_ORDINATION,
    RECOMMEND_ELDER_ORDINATION,
    RECOMMEND_HIGH_PRIEST_ORDINATION;

    companion object {
        /**
         * valueOf throws IllegalArgumentException on an unknown name; the catch turns that into
         * null, so callers get the same result for bad text as for null text.
         */
        fun fromString(value: String?): Permission? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
