package org.valnoria.ldstools.model.repository.record

import java.util.UUID

import kotlinx.datetime.toKotlinLocalDate

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoHouseholdMember
import org.valroro.membertools.shared.sync.dto.DtoMoveInUpdate
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUnitLookup
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.asMoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundMailingAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord
import org.valnoria.ldstools.domain.recordmemberinfo.movein.MoveInRecordSummaryData
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.webservice.tools.map.toMoveAddress
import org.valnoria.ldstools.ui.compose.text.MrnFormatter

// Lookup data and the MRN are only sent when no individuals are selected
internal fun MoveInRecord.toMoveInDto(individualIds: List<String>): DtoMoveInUpdate? {
    return when (destinationType) {
        // A known address that maps to null makes the whole conversion return null, so no update
        // is built without a usable street and city.
        DestinationType.ADDRESS_KNOWN -> DtoMoveInUpdate(
            address = address?.toDtoAddress() ?: return null,
            bypassStandardize = addressVerified.nullIfFalse(),
            birthDate = lookupData?.birthDate?.takeIf { !individualIds.isNotEmpty() }?.toKotlinLocalDate(),
            date = date.toKotlinLocalDate(),
            name = lookupData?.name?.takeIf { !individualIds.isNotEmpty() },
            countryId = lookupData?.countryId?.takeIf { !individualIds.isNotEmpty() },
            memberUuids = individualIds.nullIfEmpty(),
            mailingAddress = mailingAddress?.toDtoAddress(),
            mrn = if (individualIds.isNotEmpty()) null else MrnFormatter.formatNullable(mrn),
            priorUnit = lookupData?.getPriorUnitDto().takeIf { !individualIds.isNotEmpty() },
            sex = lookupData?.sex.takeIf { !individualIds.isNotEmpty() },
            targetHouseholdUuid = null,
            unitNumber = unitNumber
        )

        // No address is sent and addressVerified is always true, since the household keeps its
        // current address.
        DestinationType.ADDRESS_UNCHANGING -> DtoMoveInUpdate(
            address = null,
            bypassStandardize = true,
            birthDate = lookupData?.birthDate?.takeIf { !individualIds.isNotEmpty() }?.toKotlinLocalDate(),
            date = date.toKotlinLocalDate(),
            name = lookupData?.name.takeIf { !individualIds.isNotEmpty() },
            countryId = lookupData?.countryId?.takeIf { !individualIds.isNotEmpty() },
            memberUuids = individualIds.nullIfEmpty(),
            mailingAddress = null,
            mrn = if (individualIds.isNotEmpty()) null else MrnFormatter.formatNullable(mrn),
            priorUnit = lookupData?.getPriorUnitDto().takeIf { !individualIds.isNotEmpty() },
            sex = lookupData?.sex.takeIf { !individualIds.isNotEmpty() },
            targetHouseholdUuid = null,
            unitNumber = unitNumber
        )

        // addressVerified is left out here; the move is tied to the target household through
        // toHouseholdUuid instead.
        DestinationType.JOIN_HOUSEHOLD -> DtoMoveInUpdate(
            address = null,
            birthDate = lookupData?.birthDate?.takeIf { !individualIds.isNotEmpty() }?.toKotlinLocalDate(),
            date = date.toKotlinLocalDate(),
            name = lookupData?.name.takeIf { !individualIds.isNotEmpty() },
            countryId = lookupData?.countryId?.takeIf { !individualIds.isNotEmpty() },
            memberUuids = individualIds.nullIfEmpty(),
            mailingAddress = null,
            mrn = if (individualIds.isNotEmpty()) null else MrnFormatter.formatNullable(mrn),
            priorUnit = lookupData?.getPriorUnitDto().takeIf { !individualIds.isNotEmpty() },
            sex = lookupData?.sex.takeIf { !individualIds.isNotEmpty() },
            targetHouseholdUuid = targetHouseholdUuid,
            unitNumber = unitNumber
        )
    }
}

/**
 * Returns null only when both prior unit fields are null; if one is present, the other may still
 * be null in the lookup.
 */
private fun HouseholdLookupData.getPriorUnitDto(): DtoUnitLookup? {
    if (priorUnitName == null && priorUnitNumber == null) return null
    return DtoUnitLookup(priorUnitNumber, priorUnitName)
}

/**
 * Returns null when the unit number or name is missing, so callers get only units that can be
 * shown and matched.
 */
internal fun DtoUnit.toMoveInFoundUnit(moveInId: String): MoveInFoundUnit? {
    return MoveInFoundUnit(
        moveInId = moveInId,
        unitNumber = unitNumber?.let { it } ?: return null,
        name = name ?: return null,
        email = email,
        phone = phone,
    )
}

/**
 * Each member gets the household's uuid and familyName, so a missing value on the household drops
 * every member. A member is also dropped when its own uuid, displayName or head is missing. An
 * unknown ageGroup or sex string becomes null instead of throwing.
 */
internal fun DtoHousehold.toFoundIndividuals(id: String): List<MoveInFoundIndividual> {
    return members.orEmpty().mapNotNull { individual ->
        MoveInFoundIndividual(
            moveInId = id,
            householdUuid = uuid ?: return@mapNotNull null,
            individualUuid = individual.uuid ?: return@mapNotNull null,
            displayName = individual.displayName ?: return@mapNotNull null,
            familyName = familyName ?: return@mapNotNull null,
            head = individual.head ?: return@mapNotNull null,
            ageGroup = individual.ageGroup?.let { try { AgeGroup.valueOf(it) } catch (e: Exception) { null } },
            birthDate = individual.birthDate,
            mrn = individual.mrn,
            sex = individual.sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } },
            outOfUnit = individual.outOfUnit == true
        )
    }
}

/**
 * Unlike the household mapping, a missing head counts as false here rather than dropping the
 * member.
 */
internal fun DtoHouseholdMember.toMoveInFoundIndividual(moveInId: String): MoveInFoundIndividual? {
    return MoveInFoundIndividual(
        moveInId = moveInId,
        householdUuid = householdUuid ?: return null,
        individualUuid = uuid ?: return null,
        displayName = displayName ?: return null,
        familyName = familyName ?: return null,
        head = head == true,
        ageGroup = ageGroup?.let { try { AgeGroup.valueOf(it) } catch (e: Exception) { null } },
        birthDate = birthDate,
        mrn = mrn,
        sex = sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } },
        outOfUnit = outOfUnit == true
    )
}

/**
 * A fresh random uuid is made on every call, so mapping the same address twice gives two distinct
 * rows. Returns null when the address cannot be turned into a move address.
 */
internal fun DtoAddress.toFoundAddress(id: String): MoveInFoundAddress? {
    return MoveInFoundAddress(
        moveInId = id,
        uuid = UUID.randomUUID().toString(),
        address = toMoveAddress()?.asMoveAddress() ?: return null
    )
}

/**
 * Follows the same rules as toFoundAddress: a new random uuid on each call, and null for an
 * address that cannot be converted.
 */
internal fun DtoAddress.toFoundMailingAddress(id: String): MoveInFoundMailingAddress? {
    return MoveInFoundMailingAddress(
        moveInId = id,
        uuid = UUID.randomUUID().toString(),
        address = toMoveAddress()?.asMoveAddress() ?: return null
    )
}

internal fun MoveInRecordSummaryData.toMoveInRecordSummary(
    targetHousehold: DisplayHouseholdWithMembers? = null
) = MoveInRecordSummary(
    id = id,
    date = date,
    familyName = familyName,
    displayName = displayName,
    individualCount = individualCount,
    address = address,
    mrn = mrn,
    lookupName = lookupName,
    targetHouseholdUuid = targetHouseholdUuid,
    workerId = workerId,
    error = error,
    recordComplete = completed,
    targetHousehold = targetHousehold,
)

/**
 * Turns false into null so the field can be left out of the payload; for example, false gives null
 * and true gives true.
 */
fun Boolean.nullIfFalse(): Boolean? = if (this) true else null
