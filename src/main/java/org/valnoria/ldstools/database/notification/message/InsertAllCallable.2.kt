/*
 * Inserts a batch of search-history entities inside one database transaction, using the owner's
 * database and insertion adapter, so that either all rows are written or none are.
 */
package org.valnoria.ldstools.database.notification.message

import java.util.concurrent.Callable

import org.valnoria.ldstools.database.notification.entities.message.MessageSearchHistoryEntity

class InsertAllCallable : Callable<Unit> {
    /**
     * Both lateinit fields must be assigned before call() runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var owner: SearchHistoryDao_Impl
    lateinit var entities: Collection<MessageSearchHistoryEntity>

    override fun call() {
        owner.__db.beginTransaction()
        try {
            owner.__insertionAdapterOfMessageSearchHistoryEntity.insert(entities)
            owner.__db.setTransactionSuccessful()
        } finally {
            owner.__db.endTransaction()
        }
    }
}
