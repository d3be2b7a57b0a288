/*
 * Runs a batch insert of member entities for TithingDeclarationMemberDao_Impl inside one
 * transaction, using that DAO's database and insertion adapter.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import java.util.concurrent.Callable
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationMemberEntity

private class InsertCallable(
    private val entity: Array<out TithingDeclarationMemberEntity>,
    private val dao: TithingDeclarationMemberDao_Impl
) :
    Callable<Unit> {
    @Throws(Exception::class)
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfTithingDeclarationMemberEntity.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            // Ends the transaction even on failure; without setTransactionSuccessful the batch is
            // rolled back.
            dao.__db.endTransaction()
        }
    }
}
