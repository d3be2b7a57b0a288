/*
 * Room entity keeping at most one phone number per person and PhoneType. personId is both the
 * leading key column and separately indexed.
 */
package org.valnoria.ldstools.model.db.member.progressrecordphone

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.valnoria.ldstools.model.data.PhoneType

@Entity(tableName = "progress_record_phones", primaryKeys = ["personId", "type"])
class ProgressRecordPhone(
    @ColumnInfo(name = "personId", index = true) var personId: Long = 0L,
    @ColumnInfo(name = "phone") var phone: String = "",
    @ColumnInfo(name = "type") var type: PhoneType = PhoneType.OTHER,
)
