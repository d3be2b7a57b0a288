/*
 * Turns a synced DtoLocation back into AddressData. It returns null when the location has no
 * address, city or street1.
 */
@file:JvmName("AddressDataKt")

package org.valnoria.ldstools.ux.members.move.address

import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.database.form.entities.address.State

fun DtoLocation.toAddressData(): AddressData? {
    val address = address ?: return null
    return AddressData(
        city = address.city ?: return null,
        county = address.county,
        postalCode = address.postalCode,
        state = address.getState(),
        street1 = address.street1 ?: return null,
        street2 = address.street2,
        lat = coordinates?.lat,
        lng = coordinates?.long,
    )
}

/**
 * Builds a State only when countryId, stateId and the state name are all present, otherwise null.
 */
private fun DtoAddress.getState(): State? {
    return State(
        countryId = this.countryId ?: return null,
        id = this.stateId ?: return null,
        name = this.state ?: return null,
        lastUsed = null
    )
}
