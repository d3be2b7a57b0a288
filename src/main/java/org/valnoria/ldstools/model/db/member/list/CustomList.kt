/*
 * Room entity for one named custom list; a null lastUpdate makes findAllChanged report it as
 * changed.
 */
package org.valnoria.ldstools.model.db.member.list

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "custom_list")
data class CustomList(
    @PrimaryKey var uuid: String = "",
    var lastUpdate: Long? = null,
    var name: String = "",
    var listOrder: Int = 0,
    var deleted: Boolean = false,
)
