/*
 * Ties each action-interview section to one group, so sections can be gathered under that group's
 * title.
 */
package org.valnoria.ldstools.core.data.report

enum class ActionInterviewSectionType(
    val groupType: ActionInterviewSectionGroupType,
) {
    /**
     * Groups are shared unevenly: BAPTISM, MISSION and YOUTH each get three sections, while
     * OVERDUE_ORDINATION and UNKNOWN get one each.
     */
    UNKNOWN(ActionInterviewSectionGroupType.UNKNOWN),

    CHILDREN_APPROACHING_BAPTISM(ActionInterviewSectionGroupType.BAPTISM),
    BAPTIZED_NOT_CONFIRMED(ActionInterviewSectionGroupType.BAPTISM),
    UNBAPTIZED_MEMBERS(ActionInterviewSectionGroupType.BAPTISM),

    OVERDUE_AARONIC_ORDINATIONS(ActionInterviewSectionGroupType.OVERDUE_ORDINATION),

    YM_APPROACHING_MISSION(ActionInterviewSectionGroupType.MISSION),
    MEN_NO_MISSION(ActionInterviewSectionGroupType.MISSION),
    POTENTIAL_MISSIONARY_COUPLE(ActionInterviewSectionGroupType.MISSION),

    BISHOP_YOUTH_INTERVIEW(ActionInterviewSectionGroupType.YOUTH),
    COUNSELOR_YOUTH_INTERVIEW(ActionInterviewSectionGroupType.YOUTH),
    YSA_INTERVIEW(ActionInterviewSectionGroupType.YOUTH),
}
