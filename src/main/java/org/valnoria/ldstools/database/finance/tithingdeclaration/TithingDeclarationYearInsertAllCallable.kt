/*
 * Inserts a whole collection of entities in one transaction through the DAO's shared insertion
 * adapter; both lateinit fields must be set before call(), otherwise reading them throws.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import java.util.concurrent.Callable
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationYearEntity

internal class TithingDeclarationYearInsertAllCallable : Callable<Unit> {
  lateinit var entities: Collection<TithingDeclarationYearEntity>

  lateinit var dao: TithingDeclarationYearDao_Impl

  override fun call() {
    dao.__db.beginTransaction()
    try {
      dao.__insertionAdapterOfTithingDeclarationYearEntity.insert(entities)
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
