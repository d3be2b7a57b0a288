package org.valnoria.ldstools.ux.temple.detail

import java.time.LocalDate

import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail

private fun TempleDetail.toTempleContact(
    onPhoneClick: () -> Unit,
    onEmailClick: () -> Unit,
    onAddressClick: () -> Unit,
    onNavClick: () -> Unit,
): TempleContact? {
    // Returns null only when all three are null or blank. If any one has text, the others pass
    // through unchanged, even if blank.
    if (phone.isNullOrBlank() &&
        email.isNullOrBlank() &&
        address.isNullOrBlank()
    ) return null

    return TempleContact(
        phone = phone,
        email = email,
        address = address,
        onPhoneClick = onPhoneClick,
        onEmailClick = onEmailClick,
        onAddressClick = onAddressClick,
        onNavClick = onNavClick,
    )
}

private fun TempleDetail.toTempleServices() = TempleServices(
    clothingRental = clothingRental,
    cafeteria = cafeteria,
    vending = vending,
    patronHousing = patronHousing,
    distributionCenter = distributionCenter,
)

// Flags each closure whose start year differs from the previous closure's
private fun List<TempleClosure>.toTempleDetailCloser(): List<TempleDetailClosure> {
    var previousYear: Int? = firstOrNull()?.startDate?.year

    return map {
        val year = it.startDate.year

        // Seeding with the first closure's year means the first entry is never flagged. Years like
        // 2024, 2024, 2025 give false, false, true. Only neighbouring closures are compared, so an
        // unsorted list can flag the same year more than once. An empty list gives an empty
        // result.
        TempleDetailClosure(it, previousYear != year).also { previousYear = year }
    }
}

/**
 * Inclusive at both ends, so a date equal to startDate or endDate counts as between.
 */
private fun LocalDate.isBetween(startDate: LocalDate, endDate: LocalDate): Boolean =
    !this.isBefore(startDate) && !this.isAfter(endDate)
