/*
 * Room row holding one email address for a record; the composite key on recordId and type allows
 * one address per type per record, and email is indexed for lookups.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.contact

import androidx.room.Entity
import androidx.room.Index
import androidx.room.TypeConverters
import org.valnoria.ldstools.model.data.EmailType

@TypeConverters(
    value = [EmailTypeConverter::class]
)
@Entity(tableName = "CovenantPathEmail", primaryKeys = ["recordId", "type"], indices = [Index("email")])
class CovenantPathEmail(
    var recordId: String = "",
    var email: String = "",
    var type: EmailType = EmailType.OTHER,
)
