/*
 * Holds one temple's details; address, coordinates, contact fields and lastUpdated may be null,
 * but the five facility flags are always set.
 */
package org.valnoria.ldstools.database.temple.entities.detail

import java.time.OffsetDateTime

data class TempleDetail(
    val unitNumber: Long,
    val name: String,
    val sortName: String,
    val address: String?,
    val lat: Double?,
    val lng: Double?,
    val status: org.valroro.membertools.shared.sync.data.TempleStatus,
    val phone: String?,
    val email: String?,
    val clothingRental: Boolean,
    val cafeteria: Boolean,
    val vending: Boolean,
    val patronHousing: Boolean,
    val distributionCenter: Boolean,
    val lastUpdated: OffsetDateTime?
) {
    companion object {
        const val TABLE_NAME = "TempleDetail"
        const val NAME = "name"
        const val PHONE_NUMBER = "phone"
    }
}
