package org.valnoria.ldstools.model.repository.record

import com.google.android.gms.maps.model.LatLng
import java.util.UUID
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoMoveOutUpdate
import org.valroro.membertools.shared.sync.dto.DtoUnitLookup
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.asMoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundMailingAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord
import org.valnoria.ldstools.domain.recordmemberinfo.moveout.MoveOutRecordSummaryData
import org.valnoria.ldstools.model.webservice.tools.map.toMoveAddress

/**
 * Each member becomes one row tagged with the household uuid and name; a member is dropped when
 * its uuid, display name or head flag is missing, or when the household lacks uuid or display
 * name.
 */
internal fun DtoHousehold.toMoveOutFoundIndividuals(id: String): List<MoveOutFoundIndividual> {
    // A household with no member list yields an empty list rather than failing.
    val dtoMembers = members ?: return emptyList()
    return dtoMembers
        .mapNotNull { dtoHouseholdMember ->
            MoveOutFoundIndividual(
                id = id,
                uuid = uuid ?: return@mapNotNull null,
                individualUuid = dtoHouseholdMember.uuid ?: return@mapNotNull null,
                name = dtoHouseholdMember.displayName ?: return@mapNotNull null,
                householdName = displayName ?: return@mapNotNull null,
                head = dtoHouseholdMember.head ?: return@mapNotNull null,
                ageGroup = dtoHouseholdMember.ageGroup?.let {
                    // Unrecognised age group strings become null instead of throwing, so one bad
                    // value does not drop the member.
                    try {
                        AgeGroup.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                },
                birthDate = dtoHouseholdMember.birthDate,
                mrn = dtoHouseholdMember.mrn,
                sex = dtoHouseholdMember.sex?.let {
                    // Same tolerance for sex: an unknown value is stored as null.
                    try {
                        Sex.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                },
                isOutOfUnit = dtoHouseholdMember.outOfUnit == true,
            )
        }
}

/**
 * Returns null when the address cannot be converted, so callers can skip it.
 */
internal fun DtoAddress.toFoundAddress(id: String): MoveOutFoundAddress? {
    // Each found address gets a fresh random uuid as its key, so converting the same address twice
    // gives two distinct rows.
    val now = UUID.randomUUID().toString()
    return MoveOutFoundAddress(
        moveOutRecordId = id,
        uuid = now,
        address = toMoveAddress()?.asMoveAddress() ?: return null,
    )
}

/**
 * Mirrors toFoundAddress for the mailing address; null when conversion fails.
 */
internal fun DtoAddress.toFoundMailingAddress(id: String): MoveOutFoundMailingAddress? {
    val now = UUID.randomUUID().toString()
    return MoveOutFoundMailingAddress(
        moveOutRecordId = id,
        uuid = now,
        address = toMoveAddress()?.asMoveAddress() ?: return null,
    )
}

/**
 * Null when either coordinate is missing, and also when either is exactly 0.0, which is treated as
 * no location.
 */
internal fun Household.getLatLng(): LatLng? = lat
    ?.let { lat -> lng?.let { lng -> lat to lng } }
    ?.takeIf { it.first != 0.0 && it.second != 0.0 }
    ?.let { (lat, lng) -> LatLng(lat, lng) }

/**
 * Builds the update payload for the chosen destination; returns null only for ADDRESS_KNOWN
 * without an address.
 */
internal fun MoveOutRecord.toMoveOutDto(
    individualIds: List<String>,
): DtoMoveOutUpdate? {
    return when (destinationType) {
        // A new address is required here; addressVerified is sent only when true.
        DestinationType.ADDRESS_KNOWN -> {
            DtoMoveOutUpdate(
                updateAddress = address?.toDtoAddress() ?: return null,
                addressVerified = addressVerified.nullIfFalse(),
                date = date,
                deliveryAddress = mailingAddress?.toDtoAddress(),
                memberMrnList = individualIds,
                targetHouseholdBirthYear = null,
                targetHouseholdCountryId = null,
                targetHouseholdUuid = null,
                targetMembershipRecordNumber = null,
                targetMemberName = null,
                targetMemberSex = null,
                targetUnit = targetUnit,
            )
        }

        // Members stay at their current address, so no address is sent and it is marked verified.
        DestinationType.ADDRESS_UNCHANGING -> {
            DtoMoveOutUpdate(
                updateAddress = null,
                addressVerified = true,
                date = date,
                deliveryAddress = null,
                memberMrnList = individualIds,
                targetHouseholdBirthYear = null,
                targetHouseholdCountryId = null,
                targetHouseholdUuid = null,
                targetMembershipRecordNumber = null,
                targetMemberName = null,
                targetMemberSex = null,
                targetUnit = targetUnit,
            )
        }

        // Moving into another household sends the target household and member lookup fields
        // instead of an address; addressVerified is left at its default.
        DestinationType.JOIN_HOUSEHOLD -> {
            DtoMoveOutUpdate(
                updateAddress = null,
                date = date,
                deliveryAddress = null,
                memberMrnList = individualIds,
                targetHouseholdBirthYear = targetLookupData?.birthDate,
                targetHouseholdCountryId = targetLookupData?.countryId,
                targetHouseholdUuid = targetHouseholdUuid,
                targetMembershipRecordNumber = targetMrn,
                targetMemberName = targetLookupData?.name,
                targetMemberSex = targetLookupData?.sex,
                targetUnit = targetUnit,
            )
        }
    }
}

// Only sent when a target unit number or name is known
private inline val MoveOutRecord.targetUnit: DtoUnitLookup?
    get() = if (targetUnitNumber == null && targetUnitName == null) null
    else DtoUnitLookup(
        number = targetUnitNumber,
        name = targetUnitName,
    )

internal fun MoveOutRecordSummaryData.toMoveOutRecordSummary(): MoveOutRecordSummary {
    return MoveOutRecordSummary(
        id = id,
        date = date,
        householdUuid = householdUuid,
        title = title,
        subtitleCount = subtitleCount,
        address = address,
        workerId = workerId,
        error = error,
        completed = completed,
    )
}
