/*
 * Room table row holding one mailing address found for a move-out, tied to it only by the plain
 * move_out_id column.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.moveout

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress

@Entity(
    tableName = "move_out_found_mailing_address",
)
/**
 * address_id alone is the primary key, so reusing an id under a second move-out collides with the
 * existing row.
 */
data class MoveOutFoundMailingAddress(
    @ColumnInfo("move_out_id")
    val moveOutId: String,

    @PrimaryKey
    @ColumnInfo("address_id")
    val addressId: String,

    @ColumnInfo(name = "address", typeAffinity = ColumnInfo.TEXT)
    val address: MoveAddress,
)
