/*
 * Names the membership and priesthood statuses an action-interview member can hold, and parses
 * them from raw strings.
 */
package org.valroro.membertools.shared.sync.data

enum class ActionInterviewMemberStatus {
    NOT_ACCOUNTABLE,
    MEMBER,
    UNBAPTIZED,
    UNORDAINED,
    DEACON,
    TEACHER,
    PRIEST,
    ELDER,
    HIGH_PRIEST,
    ;

    companion object {
        /**
         * Null input gives null, and so does unknown text such as "Priest".
         */
        fun fromString(value: String?): ActionInterviewMemberStatus? {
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
