/*
 * Room row for one principle of a lesson in a record's covenant path, with taught and
 * member-present flags plus two local sync flags. While dirty is set the local change has not been
 * sent; when syncing is also set it has been sent but not returned.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.principle

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CovenantPathEntities.TABLE_NAME_PRINCIPLE)
data class CovenantPathPrinciple(
    @ColumnInfo(index = true) var recordId: String = "",
    @ColumnInfo(index = true) var lessonId: String = "",
    @PrimaryKey var id: String = "",
    var lessonTitle: String = "",
    var title: String = "",
    var taught: Boolean = false,
    var memberPresent: Boolean = false,
    var lessonOrder: Int = 0,
    var principleOrder: Int = 0,

    var dirty: Boolean = false, // server doesn't know about local updates
    var syncing: Boolean = false, // updates sent to server, but not returned
)
