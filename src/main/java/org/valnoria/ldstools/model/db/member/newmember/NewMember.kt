/*
 * Room table linking an individual uuid to a unit with a free-text status, one row per pair.
 */
package org.valnoria.ldstools.model.db.member.newmember

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["unitNumber", "uuid"],
    indices = [
        Index("uuid", "unitNumber", unique = true),
    ],
)
data class NewMember(
    var unitNumber: Long = 0L,
    var uuid: String = "",
    var status: String = ""
)
