package org.valnoria.ldstools.database.notification.message

import java.util.concurrent.Callable
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity

/**
 * Callable implementation for executing the insert operation
 *
 * It inserts the given entities inside a single transaction.
 */
@Suppress("unchecked_cast")
internal class InsertEntityCallable(
    private val dao: MessageDao_Impl,
    private val entities: Array<out MessageEntity>
) : Callable<Unit> {
    override  fun call() {
        // All entities are inserted in one transaction: if any insert throws, endTransaction runs
        // without success being set and none are kept.
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfMessageEntity.insert(entities)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
