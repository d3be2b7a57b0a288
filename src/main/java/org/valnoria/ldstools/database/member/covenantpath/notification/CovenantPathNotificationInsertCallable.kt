/*
 * Inserts an array of notification entities through the DAO's insertion adapter inside one
 * transaction, so either all of them are stored or, if an insert throws, none are.
 */
package org.valnoria.ldstools.database.member.covenantpath.notification

import java.util.concurrent.Callable
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathNotificationEntity

private class CovenantPathNotificationInsertCallable(
    private val dao: CovenantPathNotificationDao_Impl,
    private val entity: Array<out CovenantPathNotificationEntity>,
) : Callable<Unit> {
    public override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfCovenantPathNotificationEntity.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
