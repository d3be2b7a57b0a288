/*
 * Maps action-interview section types, member actions and member statuses to Android string
 * resource IDs for display. Each mapping is an extension property whose getter is a when over
 * every enum constant with no else branch, so adding a constant to one of these enums stops
 * compilation until a resource is chosen here. The file-level JvmName gives Java callers a
 * DtoExtKt class with static getters.
 */
@file:JvmName("DtoExtKt")

package org.valnoria.ldstools.model.webservice.tools.actioninterview

import androidx.annotation.StringRes
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberAction
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberStatus
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valnoria.ldstools.core.data.R

@get:StringRes
@get:JvmName("getDescription")
val ActionInterviewSectionType.descriptionResId: Int
    get() = when (this) {
        ActionInterviewSectionType.CHILDREN_APPROACHING_BAPTISM -> R.string.children_approaching_baptism_desc
        ActionInterviewSectionType.UNBAPTIZED_MEMBERS -> R.string.unbaptized_members_desc
        ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS -> R.string.overdue_aaronic_priesthood_desc
        ActionInterviewSectionType.YM_APPROACHING_MISSION -> R.string.approaching_missions_desc
        ActionInterviewSectionType.MEN_NO_MISSION -> R.string.men_not_served_mission_desc
        ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE -> R.string.potential_missionary_couples_desc
        ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW -> R.string.bishops_youth_interview_desc
        ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW -> R.string.bishopric_counselor_youth_interview_desc
        ActionInterviewSectionType.YSA_INTERVIEW -> R.string.young_single_adult_interview_desc
        ActionInterviewSectionType.UPCOMING_AARONIC_ORDINATIONS -> R.string.upcoming_aaronic_priesthood_ordinations_description
        ActionInterviewSectionType.YW_APPROACHING_RELIEF_SOCIETY -> R.string.young_women_approaching_relief_society_description
    }

/**
 * Title text for a section. It covers the same eleven section types as descriptionResId above, so
 * a new type needs an entry in both.
 */
@get:StringRes
@get:JvmName("getName")
val ActionInterviewSectionType.nameResId: Int
    get() = when (this) {
        ActionInterviewSectionType.CHILDREN_APPROACHING_BAPTISM -> R.string.children_approaching_baptism
        ActionInterviewSectionType.UNBAPTIZED_MEMBERS -> R.string.unbaptized_members
        ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS -> R.string.overdue_aaronic_priesthood
        ActionInterviewSectionType.YM_APPROACHING_MISSION -> R.string.approaching_missions
        ActionInterviewSectionType.MEN_NO_MISSION -> R.string.men_not_served_mission
        ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE -> R.string.potential_missionary_couples
        ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW -> R.string.bishops_youth_interview
        ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW -> R.string.bishopric_counselor_youth_interview
        ActionInterviewSectionType.YSA_INTERVIEW -> R.string.young_single_adult_interview
        ActionInterviewSectionType.UPCOMING_AARONIC_ORDINATIONS -> R.string.upcoming_aaronic_priesthood_ordinations
        ActionInterviewSectionType.YW_APPROACHING_RELIEF_SOCIETY -> R.string.young_women_approaching_relief_society
    }

/**
 * Label for an action due for a member. Java sees it as getText(action); the getText below takes a
 * different receiver type, so the two static methods are overloads and do not clash on the JVM.
 */
@get:StringRes
@get:JvmName("getText")
val ActionInterviewMemberAction.textResId: Int
    get() = when (this) {
        ActionInterviewMemberAction.BAPTISM -> R.string.baptism
        ActionInterviewMemberAction.DEACON_ORDINATION -> R.string.deacon_ordination
        ActionInterviewMemberAction.TEACHER_ORDINATION -> R.string.teacher_ordination
        ActionInterviewMemberAction.PRIEST_ORDINATION -> R.string.priest_ordination
        ActionInterviewMemberAction.MISSION -> R.string.mission
        ActionInterviewMemberAction.ANNUAL_INTERVIEW -> R.string.annual_interview
        ActionInterviewMemberAction.SEMIANNUAL_INTERVIEW -> R.string.semiannual_interview
    }

/**
 * Label for a member's status, read from Java as getText(status).
 */
@get:StringRes
@get:JvmName("getText")
val ActionInterviewMemberStatus.textResId: Int
    get() = when (this) {
        // NOT_ACCOUNTABLE, MEMBER and UNBAPTIZED all resolve to the same R.string.empty_string
        // resource, so text built from this property cannot tell these three statuses apart.
        ActionInterviewMemberStatus.NOT_ACCOUNTABLE -> R.string.empty_string
        ActionInterviewMemberStatus.MEMBER -> R.string.empty_string
        ActionInterviewMemberStatus.UNBAPTIZED -> R.string.empty_string
        ActionInterviewMemberStatus.UNORDAINED -> R.string.temple_recommend_status_unordained
        ActionInterviewMemberStatus.DEACON -> R.string.deacon
        ActionInterviewMemberStatus.TEACHER -> R.string.teacher
        ActionInterviewMemberStatus.PRIEST -> R.string.priest
        ActionInterviewMemberStatus.ELDER -> R.string.elder
        ActionInterviewMemberStatus.HIGH_PRIEST -> R.string.hp
    }
