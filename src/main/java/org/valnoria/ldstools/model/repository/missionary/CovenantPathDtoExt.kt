/*
 * Turns covenant-path sync DTOs into database entities. Each converter returns null when a field
 * it requires is missing, so callers can drop incomplete items. Missing optional values get
 * defaults, and enum strings that match no constant become null or OTHER. Child converters take
 * the parent recordId from the caller to link their rows to the record.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.dto.DtoCommitment
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoEmail
import org.valroro.membertools.shared.sync.dto.DtoFriend
import org.valroro.membertools.shared.sync.dto.DtoGospelPrinciple
import org.valroro.membertools.shared.sync.dto.DtoOtherCommitment
import org.valroro.membertools.shared.sync.dto.DtoPhone
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceRecord
import org.valroro.membertools.shared.sync.dto.DtoSocialProfile
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.core.data.email.EmailType
import org.valnoria.ldstools.core.data.phone.PhoneType
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathEmail
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathPhone
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathSocialProfile
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathRecord
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathPermission
import org.valnoria.ldstools.repo.member.date.toMemberPartialDate

/**
 * id, unitNumber and displayName are required. sortName falls back to displayName, sortOrder to 0,
 * and optedOut is true only for an explicit true. An unknown priesthoodEligibility becomes null
 * rather than failing the record.
 */
fun DtoCovenantPathRecord.toCovenantPathRecord(type: CovenantPathType): CovenantPathRecord? {
    val recordId = id ?: return null
    val unitNumber = unitNumber ?: return null
    val resolvedDisplayName = displayName ?: return null
    // Missing permissions give an empty list, so both edit flags end up false.
    val permissions = permissions?.toCovenantPathPermissions() ?: emptyList()

    return CovenantPathRecord(
        id = recordId,
        type = type,
        unitNumber = unitNumber,
        individualUuid = memberUuid,
        displayName = resolvedDisplayName,
        sortName = sortName ?: resolvedDisplayName,
        sortOrder = sortOrder ?: 0,
        confirmationDate = confirmationDate?.toMemberPartialDate(),
        baptismGoalDate = baptismGoalDate?.toNullableLocalDate(),
        endowmentEligibilityDate = endowmentEligibilityDate?.toNullableLocalDate(),
        sealedToParents = sealedToParents,
        sealedToSpouse = sealedToSpouse,
        address = address,
        lat = coordinates?.lat,
        lng = coordinates?.`long`,
        firstTaught = firstTaught?.toNullableLocalDate(),
        nextAppointment = nextAppointment?.toNullableLocalDate(),
        priesthoodEligibility = priesthoodEligibility?.let { try { PriesthoodEligibility.valueOf(it) } catch (e: Exception) { null } },
        editRecord = CovenantPathPermission.EDIT_RECORD in permissions,
        editPrinciples = CovenantPathPermission.EDIT_PRINCIPLES in permissions,
        optedOut = optedOut == true,
    )
}

/**
 * Unknown names are dropped instead of failing: ["EDIT_RECORD", "X"] gives [EDIT_RECORD].
 */
private fun List<String>.toCovenantPathPermissions(): List<CovenantPathPermission> =
    mapNotNull { perm ->
        try { CovenantPathPermission.valueOf(perm) } catch (e: Exception) { null }
    }

/**
 * A removed friend returns null before the id is checked. Only the first phone and first email are
 * kept, and sortName falls back to displayName.
 */
fun DtoFriend.toCovenantPathFriend(
    recordId: String,
): CovenantPathFriend? {
    if (removed == true) {
        return null
    }

    val resolvedFriendId = id ?: return null

    return CovenantPathFriend(
        recordId = recordId,
        id = resolvedFriendId,
        individualUuid = memberUuid,
        displayName = displayName,
        sortName = sortName ?: displayName,
        phone = phones?.firstOrNull()?.number,
        email = emails?.firstOrNull()?.email,
    )
}

/**
 * A missing email returns null; a missing type, or one with no matching EmailType constant,
 * becomes OTHER.
 */
fun DtoEmail.toCovenantPathEmail(
    recordId: String,
): CovenantPathEmail? {
    val resolvedEmail = email ?: return null
    return CovenantPathEmail(
        recordId = recordId,
        email = resolvedEmail,
        type = type?.let { try { EmailType.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: EmailType.OTHER,
    )
}

/**
 * A missing sortOrder becomes Int.MAX_VALUE, so in an ascending sort such commitments come after
 * all numbered ones.
 */
fun DtoCommitment.toCovenantPathCommitment(
    recordId: String,
): CovenantPathCommitment? {
    val resolvedTitle = title ?: return null
    return CovenantPathCommitment(
        recordId = recordId,
        title = resolvedTitle,
        invitationDate = invitationDate?.toNullableLocalDate(),
        sortOrder = sortOrder ?: Int.MAX_VALUE,
    )
}

/**
 * Ids, lesson title and both orders come from the caller; only the title and the two flags come
 * from the DTO, and a null flag counts as false.
 */
fun DtoGospelPrinciple.toCovenantPathPrinciple(
    recordId: String,
    lessonId: String,
    id: String,
    lessonTitle: String,
    lessonOrder: Int,
    principleOrder: Int,
): CovenantPathPrinciple? {
    val resolvedTitle = title ?: return null
    return CovenantPathPrinciple(
        recordId = recordId,
        lessonId = lessonId,
        id = id,
        lessonTitle = lessonTitle,
        title = resolvedTitle,
        taught = taught == true,
        memberPresent = memberPresent == true,
        lessonOrder = lessonOrder,
        principleOrder = principleOrder,
    )
}

/**
 * A missing or unknown phone type becomes OTHER; a missing number returns null.
 */
fun DtoPhone.toCovenantPathPhone(
    recordId: String,
): CovenantPathPhone? {
    val resolvedNumber = number ?: return null
    return CovenantPathPhone(
        recordId = recordId,
        number = resolvedNumber,
        type = type?.let { try { PhoneType.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: PhoneType.OTHER,
    )
}

/**
 * Returns null when the date is absent or toNullableLocalDate yields null; a null attended counts
 * as false.
 */
fun DtoSacramentAttendanceRecord.toCovenantPathSacramentAttendance(
    recordId: String,
): CovenantPathSacramentAttendance? =
    date?.toNullableLocalDate()?.let { date ->
        CovenantPathSacramentAttendance(
            recordId = recordId,
            date = date,
            attended = attended == true,
        )
    }

/**
 * A missing handle returns null; an unknown or missing platform becomes OTHER.
 */
fun DtoSocialProfile.toCovenantPathSocialProfile(
    recordId: String,
): CovenantPathSocialProfile? {
    val resolvedHandle = handle ?: return null
    return CovenantPathSocialProfile(
        recordId = recordId,
        handle = resolvedHandle,
        platform = platform?.let { try { SocialPlatform.valueOf(it) } catch (e: IllegalArgumentException) { null } } ?: SocialPlatform.OTHER,
    )
}

/**
 * Unlike the other boolean fields, a null interested makes the whole item null rather than false.
 */
fun DtoOtherCommitment.toCovenantPathSelfReliance(
    recordId: String,
): CovenantPathSelfReliance? {
    val resolvedId = id ?: return null
    val resolvedTitle = title ?: return null
    val resolvedInterested = interested ?: return null
    return CovenantPathSelfReliance(
        recordId = recordId,
        id = resolvedId,
        title = resolvedTitle,
        checked = resolvedInterested,
        sort = sortOrder ?: Int.MAX_VALUE,
    )
}

/**
 * Same mapping and required fields as toCovenantPathSelfReliance, producing the other-commitment
 * entity instead.
 */
fun DtoOtherCommitment.toCovenantPathOtherCommitment(
    recordId: String,
): CovenantPathOtherCommitment? {
    val resolvedId = id ?: return null
    val resolvedTitle = title ?: return null
    val resolvedInterested = interested ?: return null
    return CovenantPathOtherCommitment(
        recordId = recordId,
        id = resolvedId,
        title = resolvedTitle,
        checked = resolvedInterested,
        sort = sortOrder ?: Int.MAX_VALUE,
    )
}
