/*
 * Action interview section kinds. UNKNOWN comes first, then the baptism, ordination and mission
 * sections, then the interview sections.
 */
package org.valnoria.ldstools.domain.types

enum class ActionInterviewSectionType {
    UNKNOWN,

    CHILDREN_APPROACHING_BAPTISM,
    BAPTIZED_NOT_CONFIRMED,
    UNBAPTIZED_MEMBERS,
    OVERDUE_AARONIC_ORDINATIONS,
    YM_APPROACHING_MISSION,
    MEN_NO_MISSION,
    POTENTIAL_MISSIONARY_COUPLE,

    BISHOP_YOUTH_INTERVIEW,
    COUNSELOR_YOUTH_INTERVIEW,
    YSA_INTERVIEW

}
