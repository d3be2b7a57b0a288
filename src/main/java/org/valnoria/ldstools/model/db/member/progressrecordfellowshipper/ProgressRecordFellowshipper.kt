/*
 * Room entity for one fellowshipper row, keyed by uuid alone; personId links it to a person, and a
 * non-null memberUuid marks the fellowshipper as a member.
 */
package org.valnoria.ldstools.model.db.member.progressrecordfellowshipper

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "progressRecordFellowshipper", primaryKeys = ["uuid"])
class ProgressRecordFellowshipper(
    @ColumnInfo(name = "uuid") var uuid: String = "",
    @ColumnInfo(name = "personId") var personId: Long = 0L,
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "memberUuid") var memberUuid: String? = null,
)
