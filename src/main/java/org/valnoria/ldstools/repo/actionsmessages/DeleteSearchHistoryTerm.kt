/*
 * Removes search history for the given term through searchHistoryDao.
 */
package org.valnoria.ldstools.repo.actionsmessages

internal suspend fun ActionsMessagesRepositoryImpl.deleteSearchHistoryTerm(term: String) {
    notificationDatabaseWrapper.database.searchHistoryDao().deleteForTerm(term)
}
