/*
 * Inserts an array of stats entities through the DAO's insertion adapter inside one transaction,
 * so either all rows are written, with clashing rows replaced, or none are committed if insertion
 * throws.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import java.util.concurrent.Callable
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationStatsEntity

class InsertEntitiesCallable(private var dao: TithingDeclarationStatsDao_Impl, private var entities: Array<TithingDeclarationStatsEntity>) :
    Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfTithingDeclarationStatsEntity.insert(entities)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
