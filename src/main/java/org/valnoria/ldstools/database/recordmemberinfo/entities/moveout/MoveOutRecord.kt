/*
 * Room entity for one household move-out. It holds the unit number, the household uuid, the date
 * and the destination type. It also holds the residential and mailing addresses, each with a hash
 * and a verified flag, and the target household lookup data with its own hash and the resolved
 * target. A validation error and a completed flag finish the row. The other move_out_* tables
 * point at a record through its id, but no foreign keys are declared, so the database neither
 * enforces nor cascades those links.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.moveout

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress

@Entity(
    tableName = "move_out_record",
)
/**
 * Some columns are named differently from their properties: title is stored as hoh_name and
 * workerId as user_id. unitNumber has no explicit name, so it keeps its property name. LocalDate,
 * MoveAddress and TargetHouseholdLookupData each need a registered Room type converter.
 */
data class MoveOutRecord(
    @PrimaryKey
    val id: String,

    @ColumnInfo(index = false)
    val unitNumber: Long,

    @ColumnInfo("date")
    val date: LocalDate,

    @ColumnInfo("household_uuid")
    val householdUuid: String,

    @ColumnInfo("destination_type", typeAffinity = ColumnInfo.TEXT)
    val destinationType: DestinationType,

    @ColumnInfo(name = "hoh_name")
    val title: String,

    @ColumnInfo(name = "sub_title_count")
    val subtitleCount: Int,

    @ColumnInfo(name = "address", typeAffinity = ColumnInfo.TEXT)
    val address: MoveAddress?,

    @ColumnInfo(name = "address_hash")
    val addressHash: String?,

    @ColumnInfo(name = "address_verified")
    val addressVerified: Boolean,

    @ColumnInfo(name = "mailing_address", typeAffinity = ColumnInfo.TEXT)
    val mailingAddress: MoveAddress?,

    @ColumnInfo(name = "mailing_address_hash")
    val mailingAddressHash: String?,

    @ColumnInfo(name = "mailing_address_verified")
    val mailingAddressVerified: Boolean,

    @ColumnInfo(name = "target_mrn")
    val targetMrn: String?,

    @ColumnInfo(name = "target_lookup_data", typeAffinity = ColumnInfo.TEXT)
    val targetLookupData: TargetHouseholdLookupData?,

    @ColumnInfo(name = "target_lookup_hash")
    val targetLookupHash: String?,

    @ColumnInfo(name = "target_household_uuid")
    val targetHouseholdUuid: String?,

    @ColumnInfo(name = "target_unit_number")
    val targetUnitNumber: Long?,

    @ColumnInfo(name = "target_unit_name")
    val targetUnitName: String?,

    @ColumnInfo(name = "user_id", index = false)
    val workerId: String?,

    @ColumnInfo(name = "error", typeAffinity = ColumnInfo.TEXT)
    val error: RecordValidationType?,

    @ColumnInfo(name = "completed")
    val completed: Boolean,
)
