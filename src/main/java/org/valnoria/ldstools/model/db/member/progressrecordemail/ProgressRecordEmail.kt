/*
 * Stores email addresses for a progress record person; the composite key forbids the same address
 * twice per person.
 */
package org.valnoria.ldstools.model.db.member.progressrecordemail

import androidx.room.Entity
import org.valnoria.ldstools.model.data.EmailType

@Entity(primaryKeys = ["personId", "email"])
class ProgressRecordEmail(
    var personId: Long = 0,
    var email: String = "",
    var type: EmailType = EmailType.OTHER,
)
