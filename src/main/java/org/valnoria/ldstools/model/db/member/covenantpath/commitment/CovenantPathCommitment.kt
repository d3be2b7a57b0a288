/*
 * Room entity storing one covenant path commitment per record and title, with an optional
 * invitation date.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.commitment

import androidx.room.Entity
import java.time.LocalDate

@Entity(
    tableName = "CovenantPathCommitment",
    primaryKeys = ["recordId", "title"]
)
class CovenantPathCommitment(
    var recordId: String = "",
    var title: String = "",
    var invitationDate: LocalDate? = null
)
