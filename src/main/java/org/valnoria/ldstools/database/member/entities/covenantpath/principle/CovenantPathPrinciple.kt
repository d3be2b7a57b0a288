package org.valnoria.ldstools.database.member.entities.covenantpath.principle

import androidx.room.Entity

/**
 * Keyed by recordId, lessonId and id, so a record holds one row per principle of each lesson.
 */
@Entity(primaryKeys = ["recordId", "lessonId", "id"])
data class CovenantPathPrinciple(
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
