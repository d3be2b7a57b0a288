/*
 * Records a searched term as a search-history row.
 */
package org.valnoria.ldstools.repo.actionsmessages

import kotlinx.datetime.Instant
import org.valnoria.ldstools.database.notification.entities.message.MessageSearchHistoryEntity

internal suspend fun ActionsMessagesRepositoryImpl.saveSearchHistory(
    term: String,
    now: Instant
) {
    // The timestamp is passed in rather than read here, so callers choose it.
    notificationDatabaseWrapper.database.searchHistoryDao().insert(
        MessageSearchHistoryEntity(
            term = term,
            timestamp = now
        )
    )
}
