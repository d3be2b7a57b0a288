/*
 * Carries one move-in entry as an immutable value: the physical and mailing addresses each come
 * with their own hash string and verified flag, while lookupHash is required even when lookupData
 * is null.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.movein

import java.time.LocalDate

import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress

/**
 * Data-class equality compares every field, including completed and error.
 */
data class MoveInRecord(
    val id: String,
    val unitNumber: Long,
    val date: LocalDate,
    val destinationType: DestinationType,
    val address: MoveAddress?,
    val addressHash: String?,
    val addressVerified: Boolean,
    val mailingAddress: MoveAddress?,
    val mailingAddressHash: String?,
    val mailingAddressVerified: Boolean,
    val mrn: String?,
    val lookupData: HouseholdLookupData?,
    val lookupHash: String,
    val targetHouseholdUuid: String?,
    val workerId: String?,
    val error: RecordValidationType?,
    val completed: Boolean,
)
