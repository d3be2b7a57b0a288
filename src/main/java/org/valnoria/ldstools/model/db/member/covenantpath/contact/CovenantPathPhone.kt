/*
 * Room row holding one phone number for a record; the composite key on recordId and type allows
 * one number per type per record, and number is indexed.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.contact

import androidx.room.Entity
import androidx.room.Index
import androidx.room.TypeConverters
import org.valnoria.ldstools.model.data.PhoneType

@TypeConverters(
    value = [
        PhoneTypeConverter::class,
    ]
)
@Entity(tableName = "CovenantPathPhone", primaryKeys = ["recordId", "type"], indices = [Index("number")])
class CovenantPathPhone(
    var recordId: String = "",
    var number: String = "",
    var type: PhoneType = PhoneType.OTHER,
)
