/*
 * Assigns each action interview section to one ActionInterviewSectionGroupType. A section holds no
 * title of its own, so its group's title resource is the only text reachable from it.
 */
package org.valnoria.ldstools.model.data.report

/**
 * Groups are shared: BAPTISM, MISSION and YOUTH each take three sections, OVERDUE_ORDINATION one.
 * Mission sections are declared before youth sections here, while the group enum lists YOUTH
 * before MISSION, so ordinal order differs between the two.
 */
enum class ActionInterviewSectionType(val groupType: ActionInterviewSectionGroupType) {
    UNKNOWN(groupType = ActionInterviewSectionGroupType.UNKNOWN),
    CHILDREN_APPROACHING_BAPTISM(groupType = ActionInterviewSectionGroupType.BAPTISM),
    BAPTIZED_NOT_CONFIRMED(groupType = ActionInterviewSectionGroupType.BAPTISM),
    UNBAPTIZED_MEMBERS(groupType = ActionInterviewSectionGroupType.BAPTISM),
    OVERDUE_AARONIC_ORDINATIONS(groupType = ActionInterviewSectionGroupType.OVERDUE_ORDINATION),
    YM_APPROACHING_MISSION(groupType = ActionInterviewSectionGroupType.MISSION),
    MEN_NO_MISSION(groupType = ActionInterviewSectionGroupType.MISSION),
    POTENTIAL_MISSIONARY_COUPLE(groupType = ActionInterviewSectionGroupType.MISSION),
    BISHOP_YOUTH_INTERVIEW(groupType = ActionInterviewSectionGroupType.YOUTH),
    COUNSELOR_YOUTH_INTERVIEW(groupType = ActionInterviewSectionGroupType.YOUTH),
    YSA_INTERVIEW(groupType = ActionInterviewSectionGroupType.YOUTH)
}
