/*
 * Room entity holding one row per person and lesson type, as set by the composite key. It stores
 * an Int mask in lessonTaughtMask and a list of Int values under dates.
 */
package org.valnoria.ldstools.model.db.member.progressrecordlesson

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.valnoria.ldstools.model.data.missionary.MissionaryLessonType

@Entity(tableName = "progress_record_lesson", primaryKeys = ["person_id", "lesson"])
class ProgressRecordLesson(
    @ColumnInfo(name = "person_id") var personId: Long = 0L,
    @ColumnInfo(name = "lesson") var type: MissionaryLessonType = MissionaryLessonType.UNKNOWN,
    @ColumnInfo(name = "lessonTaughtMask") var principles: Int = 0,
    @ColumnInfo(name = "dates") var taught: List<Int> = listOf(),
)
