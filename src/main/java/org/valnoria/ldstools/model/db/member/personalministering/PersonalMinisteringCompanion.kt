/*
 * Room entity placing one individual in one companionship; the companionship and individual pair
 * is the key, so inserting the same member again replaces its type and proxy flag.
 */
package org.valnoria.ldstools.model.db.member.personalministering

import androidx.room.Entity
import org.valnoria.ldstools.model.data.ministering.MinisteringType

@Entity(
    tableName = "personal_ministering_companion",
    primaryKeys = ["companionshipUuid", "individualUuid"],
)
data class PersonalMinisteringCompanion(
    var companionshipUuid: String = "",
    var individualUuid: String = "",
    var type: MinisteringType = MinisteringType.UNKNOWN,
    var proxy: Boolean = false,
)
