package org.valnoria.ldstools.database.notification.message

import java.util.concurrent.Callable
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity

/**
 * Callable implementation for executing the insertAll operation
 *
 * It inserts the given entities inside a single transaction.
 */
@Suppress("unchecked_cast")
internal class InsertAllCallable(
    private val dao: MessageDao_Impl
) : Callable<Unit> {
    /**
     * Must be assigned before call runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entities: Collection<MessageEntity>
    override  fun call() {
        // The whole collection commits together or not at all, since success is only marked after
        // every insert returns.
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfMessageEntity.insert(entities)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
