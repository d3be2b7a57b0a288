/*
 * Join row linking one individual to one custom list; the composite key forbids duplicate pairs.
 */
package org.valnoria.ldstools.model.db.member.list

import androidx.room.Entity

@Entity(tableName = "custom_list_member", primaryKeys = ["listUuid", "individualUuid"])
data class CustomListMember(
    var listUuid: String = "",
    var individualUuid: String = "",
    var listMemberOrder: Int = 0,
)
