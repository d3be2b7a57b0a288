package org.valnoria.ldstools.model.repository.household

import org.valroro.membertools.shared.sync.dto.DtoPrivacy
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

/**
 * Returns null for an empty list, letting callers chain "?:" or "?.let" instead of checking size.
 */
internal fun <E> List<E>.nullIfEmpty() = takeIf { it.isNotEmpty() }

// Missing or unrecognized privacy values fall back to STAKE
fun DtoPrivacy?.mapToHouseholdPrivacy() =
    HouseholdPrivacyImpl(
        address = this?.address?.let { address -> runCatching { PrivacyLevel.valueOf(address) }.getOrNull() } ?: PrivacyLevel.STAKE,
        coordinates = this?.coordinates?.let { coordinates -> runCatching { PrivacyLevel.valueOf(coordinates) }.getOrNull() } ?: PrivacyLevel.STAKE,
        photo = this?.photo?.let { photo -> runCatching { PrivacyLevel.valueOf(photo) }.getOrNull() } ?: PrivacyLevel.STAKE
    )

/**
 * Same rule as the household mapping: a null DTO, a null field or a name that PrivacyLevel.valueOf
 * rejects each become STAKE, because runCatching turns the IllegalArgumentException into null.
 */
fun DtoPrivacy?.mapToIndividualPrivacy() =
    IndividualPrivacyImpl(
        photoPrivacy = this?.photo?.let { photo -> runCatching { PrivacyLevel.valueOf(photo) }.getOrNull() } ?: PrivacyLevel.STAKE,
        birthDatePrivacy = this?.birthDate?.let { birthDate -> runCatching { PrivacyLevel.valueOf(birthDate) }.getOrNull() } ?: PrivacyLevel.STAKE,
    )
