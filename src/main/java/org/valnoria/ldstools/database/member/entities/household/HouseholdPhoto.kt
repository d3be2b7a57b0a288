/*
 * Records a household photo's unit and its deletion and upload flags; version defaults to the time
 * the object is built.
 */
package org.valnoria.ldstools.database.member.entities.household

import java.time.OffsetDateTime

data class HouseholdPhoto(
    val uuid: String = "",
    val unitNumber: Long = 0,
    val deleted: Boolean = false,
    val uploaded: Boolean = false,
    val uploading: Boolean = false,
    val version: OffsetDateTime = OffsetDateTime.now(),
)
