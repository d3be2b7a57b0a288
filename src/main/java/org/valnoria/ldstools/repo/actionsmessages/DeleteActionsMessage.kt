/*
 * Deletes the stored message with the given id via messageDao.
 */
package org.valnoria.ldstools.repo.actionsmessages

internal suspend fun ActionsMessagesRepositoryImpl.deleteActionsMessage(messageId: String) {
    notificationDatabaseWrapper.database.messageDao().deleteById(messageId)
}
