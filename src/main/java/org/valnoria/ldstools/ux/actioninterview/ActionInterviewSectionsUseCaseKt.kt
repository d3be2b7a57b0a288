/*
 * Maps each action-interview section type to one of four report group types, which drive both the
 * sort order and the header titles of the section list.
 */
@file:JvmName("ActionInterviewSectionsUseCaseKt")

package org.valnoria.ldstools.ux.actioninterview

import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType.*
import org.valnoria.ldstools.core.data.report.ActionInterviewSectionGroupType

/**
 * The when has no else branch, so a new section type will not compile until it is given a group.
 */
internal fun ActionInterviewSectionType.groupType() = when (this) {
    CHILDREN_APPROACHING_BAPTISM,
    UNBAPTIZED_MEMBERS -> ActionInterviewSectionGroupType.BAPTISM

    OVERDUE_AARONIC_ORDINATIONS -> ActionInterviewSectionGroupType.OVERDUE_ORDINATION

    YM_APPROACHING_MISSION,
    MEN_NO_MISSION,
    POTENTIAL_MISSIONARY_COUPLE -> ActionInterviewSectionGroupType.MISSION

    BISHOP_YOUTH_INTERVIEW,
    COUNSELOR_YOUTH_INTERVIEW,
    YSA_INTERVIEW,
    UPCOMING_AARONIC_ORDINATIONS,
    YW_APPROACHING_RELIEF_SOCIETY -> ActionInterviewSectionGroupType.YOUTH
}
