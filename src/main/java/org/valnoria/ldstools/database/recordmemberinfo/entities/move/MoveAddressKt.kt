/*
 * Converts any DbAddress into a MoveAddress, reusing the same instance when it already is one.
 */
@file:JvmName("MoveAddressKt")

package org.valnoria.ldstools.database.recordmemberinfo.entities.move

import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress

fun DbAddress.asMoveAddress() =
    this as? MoveAddress ?: MoveAddress(countryId, country, street1, street2, city, county, stateId, state, postalCode, formatted, lat, lng)
