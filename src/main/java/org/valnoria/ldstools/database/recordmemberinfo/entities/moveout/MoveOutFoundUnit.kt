/*
 * Room table row naming one unit found for a move-out, with sort holding a value to order the
 * units by.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.moveout

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets each unit number appear at most once per move-out.
 */
@Entity(
    tableName = "move_out_found_unit",
    primaryKeys = [ "move_out_id", "unit_number" ],
)
class MoveOutFoundUnit(
    @ColumnInfo(name = "move_out_id")
    val moveOutId: String,

    @ColumnInfo(name = "unit_number")
    val unitNumber: Long,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "sort")
    val sort: Int,
)
