/*
 * Lists action-interview sections, each bound to the group it belongs to, and parses sections from
 * raw strings.
 */
package org.valroro.membertools.shared.sync.data

/**
 * groupType is fixed per constant, so several sections share one group; for example both
 * UNBAPTIZED_MEMBERS and CHILDREN_APPROACHING_BAPTISM report BAPTISM.
 */
enum class ActionInterviewSectionType(val groupType: ActionInterviewSectionGroupType) {
    CHILDREN_APPROACHING_BAPTISM(ActionInterviewSectionGroupType.BAPTISM),
    UNBAPTIZED_MEMBERS(ActionInterviewSectionGroupType.BAPTISM),
    OVERDUE_AARONIC_ORDINATIONS(ActionInterviewSectionGroupType.OVERDUE_ORDINATION),
    YM_APPROACHING_MISSION(ActionInterviewSectionGroupType.MISSION),
    MEN_NO_MISSION(ActionInterviewSectionGroupType.MISSION),
    POTENTIAL_MISSIONARY_COUPLE(ActionInterviewSectionGroupType.MISSION),
    BISHOP_YOUTH_INTERVIEW(ActionInterviewSectionGroupType.YOUTH),
    COUNSELOR_YOUTH_INTERVIEW(ActionInterviewSectionGroupType.YOUTH),
    YSA_INTERVIEW(ActionInterviewSectionGroupType.YOUTH),
    /**
     * Belongs to the ordination group although it is declared after the youth sections, so ordinal
     * order does not follow group order.
     */
    UPCOMING_AARONIC_ORDINATIONS(ActionInterviewSectionGroupType.OVERDUE_ORDINATION),
    YW_APPROACHING_RELIEF_SOCIETY(ActionInterviewSectionGroupType.YOUTH);

    companion object {
        fun fromString(value: String?): ActionInterviewSectionType? {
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
