/*
 * Room entity for one visit per uuid, so a person can have many. person_id is indexed for the
 * per-person query. memberPresent records whether a member attended, and date may be null.
 */
package org.valnoria.ldstools.model.db.member.progressrecordvisit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDate

@Entity(
    tableName = "progress_record_visit",
    primaryKeys = ["uuid"],
    indices = [Index(value = ["person_id"])]
)
class ProgressRecordVisit(
    @ColumnInfo(name = "uuid") var uuid: String = "",
    @ColumnInfo(name = "person_id") var personId: Long = 0L,
    @ColumnInfo(name = "date") var date: LocalDate? = null,
    @ColumnInfo(name = "member_present") var memberPresent: Boolean = false,
)
