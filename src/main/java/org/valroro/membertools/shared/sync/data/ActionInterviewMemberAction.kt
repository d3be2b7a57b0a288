/*
 * Names the actions an action-interview entry may call for, with a lenient parser from raw
 * strings.
 */
package org.valroro.membertools.shared.sync.data

enum class ActionInterviewMemberAction {
    BAPTISM,
    DEACON_ORDINATION,
    TEACHER_ORDINATION,
    PRIEST_ORDINATION,
    MISSION,
    ANNUAL_INTERVIEW,
    SEMIANNUAL_INTERVIEW,
    ;

    companion object {
        fun fromString(value: String?): ActionInterviewMemberAction? {
            return value?.let {
                try {
                    // Matching is by exact, case-sensitive name: "MISSION" parses, while "mission"
                    // gives null.
                    valueOf(it)
                } catch (_: Exception) {
                    null
                }
            }
        }
    }
}
