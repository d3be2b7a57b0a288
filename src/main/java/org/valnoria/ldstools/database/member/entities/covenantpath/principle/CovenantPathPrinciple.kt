package org.valnoria.ldstools.database.member.entities.covenantpath.principle

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by recordId alone, so only one principle row exists per record; lessonId and id are
 * ordinary columns.
 */
@Entity
data class CovenantPathPrinciple(
    @PrimaryKey
    var recordId: String = "",
    var lessonId: String = "",
    var id: String = "",
    var lessonTitle: String = "",
    var title: String = "",
    var taught: Boolean = false,
    var memberPresent: Boolean = false,
    var lessonOrder: Int = 0,
    var principleOrder: Int = 0,
    var dirty: Boolean = false,
    var syncing: Boolean = false,
)
