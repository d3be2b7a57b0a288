package org.valnoria.ldstools.model.repository.report

import java.util.UUID

import org.valroro.membertools.shared.sync.data.ActionInterviewMemberAction
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberStatus
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valroro.membertools.shared.sync.dto.DtoActionInterviewMember
import org.valroro.membertools.shared.sync.dto.DtoActionInterviewSection
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonth
import org.valroro.membertools.shared.sync.dto.DtoUnitStatistics
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.ActionInterviewPerson
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceMonth
import org.valnoria.ldstools.database.member.entities.unitstatistics.UnitStatistics

/**
 * A record without a unit number is dropped and yields null. Every missing count is stored as 0,
 * so a stored 0 can mean either "none" or "not reported".
 */
private fun DtoUnitStatistics.toUnitStatistics(): UnitStatistics? {
    if (unitNumber == null) return null

    return UnitStatistics(
        unitNumber = unitNumber!!,
        totalMembers = totalMembers ?: 0,
        men = men ?: 0,
        highPriests = highPriests ?: 0,
        elders = elders ?: 0,
        prospectiveElders = prospectiveElders ?: 0,
        women = women ?: 0,
        youngMen = youngMen ?: 0,
        priests = priests ?: 0,
        teachers = teachers ?: 0,
        deacons = deacons ?: 0,
        youngWomen = youngWomen ?: 0,
        youngWomen16_17 = youngWomen16_17 ?: 0,
        youngWomen14_15 = youngWomen14_15 ?: 0,
        youngWomen12_13 = youngWomen12_13 ?: 0,
        children = children ?: 0,
        infants = infants ?: 0,
        households = households ?: 0,
        householdsWithoutMelchizedekPriesthoodHolder = householdsWithoutMelchizedekPriesthoodHolder ?: 0,
        householdsWithYouth = householdsWithYouth ?: 0,
        householdsWithChildren = householdsWithChildren ?: 0,
        householdsWithSingleParentAndYouthOrChildren = householdsWithSingleParentAndYouthOrChildren ?: 0,
        adults = adults ?: 0,
        marriedAdults = marriedAdults ?: 0,
        singleAdults = singleAdults ?: 0,
        youngSingleAdults = youngSingleAdults ?: 0,
        endowedAdults = endowedAdults ?: 0,
        endowedWithRecommend = endowedWithRecommend ?: 0,
        endowedWithoutRecommend = endowedWithoutRecommend ?: 0,
        recentConverts = recentConverts ?: 0,
        adultMaleRecentConverts = adultMaleRecentConverts ?: 0,
        adultFemaleRecentConverts = adultFemaleRecentConverts ?: 0,
        youngMenRecentConverts = youngMenRecentConverts ?: 0,
        youngWomenRecentConverts = youngWomenRecentConverts ?: 0,
        childrenAge8to11RecentConverts = childrenAge8to11RecentConverts ?: 0,
        recentConvertsEligibleForOrdination = recentConvertsEligibleForOrdination ?: 0,
        ordainedRecentConverts = ordainedRecentConverts ?: 0,
        unordainedRecentConverts = unordainedRecentConverts ?: 0,
        individualsNotIncluded = individualsNotIncluded ?: 0,
        membersOfRecordAge9OrOlder = membersOfRecordAge9OrOlder ?: 0,
        baptizedNotConfirmed = baptizedNotConfirmed ?: 0,
        invalidBirthdate = invalidBirthdate ?: 0,
    )
}

private fun DtoActionInterviewSection.toActionInterviewSection(index: Int): ActionInterviewSection? {
    val mType = type ?: return null
    // A fresh random id is generated on every conversion, so the same section converted twice gets
    // two different ids. People must be attached using the id returned here.
    val uuid = UUID.randomUUID().toString()
    val mUnitNumber = unitNumber

    // A section needs both a type and a unit number. A missing unit number yields null, the same
    // as a missing or unrecognised type.
    if (mUnitNumber != null) {
        // unknown section types are skipped
        val type = try {
            ActionInterviewSectionType.valueOf(mType)
        } catch (_: Exception) {
            null
        } ?: return null
        return ActionInterviewSection(
            uuid = uuid,
            unitNumber = mUnitNumber,
            type = type,
            month = month?.toYearMonth(),
            index = index,
        )
    }

    return null
}

private fun DtoActionInterviewMember.toActionInterviewPerson(sectionId: String, index: Int): ActionInterviewPerson? {
    // A member without a uuid cannot be linked, so it is skipped entirely rather than stored with
    // a blank id.
    val memberId = uuid ?: return null
    return ActionInterviewPerson(
        sectionId = sectionId,
        memberId = memberId,
        action = action.let {
            // The null case is folded into the catch. A null action makes `it!!` throw, and an
            // unrecognised name makes `valueOf` throw, so both end up stored as a null action
            // rather than dropping the person.
            try {
                ActionInterviewMemberAction.valueOf(it!!)
            } catch (_: Exception) {
                null
            }
        },
        status = status.let {
            // Status follows the same rule as action: null or unknown names become a null status,
            // and the person is still kept.
            try {
                ActionInterviewMemberStatus.valueOf(it!!)
            } catch (_: Exception) {
                null
            }
        },
        index = index,
    )
}

/**
 * Unit number and month are required, and a missing one discards the whole month. The numeric
 * fields pass through as they are, and a null `editable` counts as not editable.
 */
fun DtoSacramentAttendanceMonth.toSacramentAttendanceMonth(): SacramentAttendanceMonth? {
    return SacramentAttendanceMonth(
        unitNumber = unitNumber ?: return null,
        month = month?.toYearMonth() ?: return null,
        potential = potential,
        average = average,
        percentage = percentage,
        editable = editable == true,
    )
}
