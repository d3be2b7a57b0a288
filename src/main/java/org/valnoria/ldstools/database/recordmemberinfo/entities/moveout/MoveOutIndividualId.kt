/*
 * Room join table pairing a move-out id with each individual uuid it covers; the composite key
 * stops the same pair from being stored twice.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.moveout

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "move_out_individual_id",
    primaryKeys = [ "move_out_id", "individual_uuid" ],
)
data class MoveOutIndividualId(
    @ColumnInfo(name = "move_out_id")
    val moveOutId: String,

    @ColumnInfo(name = "individual_uuid")
    val individualUuid: String,
)
