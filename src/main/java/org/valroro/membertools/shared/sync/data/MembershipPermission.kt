/*
 * Permissions over a member record, covering viewing, editing, and recording or recommending
 * ordinances, parsed from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Membership permission types */
enum class MembershipPermission {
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
    RECOMMEND_HIGH_PRIEST_ORDINATION,
    ;

    companion object {
        /**
         * Each call parses a single name; null or an unmatched name such as "EDIT_EMAIL" gives
         * null instead of throwing.
         */
        fun fromString(value: String?): MembershipPermission? {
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
