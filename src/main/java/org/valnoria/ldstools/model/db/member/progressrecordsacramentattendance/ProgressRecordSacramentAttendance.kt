/*
 * Room entity for one sacrament attendance entry per uuid, so a person can have many. person_id is
 * indexed for per-person lookups, and date may be null.
 */
package org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDate

@Entity(
    tableName = "progress_record_sacrament",
    primaryKeys = ["uuid"],
    indices = [Index(value = ["person_id"])]
)
class ProgressRecordSacramentAttendance(
    @ColumnInfo(name = "uuid") var uuid: String = "",
    @ColumnInfo(name = "person_id") var personId: Long = 0L,
    @ColumnInfo(name = "date") var date: LocalDate? = null,
    @ColumnInfo(name = "attended") var attended: Boolean = false,
)
