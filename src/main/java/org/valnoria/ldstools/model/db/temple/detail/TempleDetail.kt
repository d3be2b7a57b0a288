/*
 * Defines the Room table of temple details. It holds one row per temple, keyed by unitNumber, and
 * the DAO filters and orders these rows by sortName rather than by name.
 */
package org.valnoria.ldstools.model.db.temple.detail

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import org.valnoria.ldstools.model.data.temple.TempleStatus

/**
 * Inserting a row whose unitNumber already exists replaces the whole row through the DAO's REPLACE
 * strategy, so fields left at their defaults overwrite stored values.
 */
@Entity
data class TempleDetail (
    @PrimaryKey
    var unitNumber: Long = 0,
    var name: String = "",
    var sortName: String = "",
    var address: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var status: TempleStatus = TempleStatus.UNKNOWN,
    var phone: String? = null,
    var email: String? = null,
    var clothingRental: Boolean = false,
    var cafeteria: Boolean = false,
    var vending: Boolean = false,
    var patronHousing: Boolean = false,
    var distributionCenter: Boolean = false,
    var lastUpdated: OffsetDateTime? = null
)
