/*
 * Converts a stored address into the sync DTO, returning null when the street or city is blank so
 * that no incomplete address is sent.
 */
package org.valnoria.ldstools.model.repository.record

import kotlin.text.isBlank

import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress

fun DbAddress.toDtoAddress(): DtoAddress? =
    if (street1.isBlank() || city.isBlank()) {
        null
    } else {
        DtoAddress(
            street1 = street1,
            street2 = street2,
            city = city,
            county = county,
            stateId = stateId,
            state = state,
            postalCode = postalCode,
            countryId = countryId,
            country = country,
            formatted = formatted,
        )
    }
