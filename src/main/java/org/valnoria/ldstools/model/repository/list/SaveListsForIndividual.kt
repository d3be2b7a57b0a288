/*
 * Saves which custom lists one individual belongs to after a selection screen: it keeps only the
 * toggled items, then applies them all inside one Room transaction.
 */
package org.valnoria.ldstools.model.repository.list

import androidx.room.withTransaction
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.list.SelectedList
import org.valnoria.mobile.ui.selection.SelectableItem

internal suspend fun saveListsForIndividual(
    items: List<SelectableItem<SelectedList>>,
    repository: ListRepository,
    individualUuid: String,
) {
    // Only lists whose selection differs from the stored state
    val changes = items.mapNotNull { item ->
        if (item.selected != item.item.selected)
            // The pair holds the list uuid and the new state; a list stored unselected but now
            // checked yields (uuid, true).
            Pair(item.item.uuid, item.selected)
        else null
    }

    val database: MemberDatabase = repository.memberDatabaseWrapper.database

    database.withTransaction {
        saveListsForIndividualTransaction(changes, database, individualUuid, repository)
    }
}
