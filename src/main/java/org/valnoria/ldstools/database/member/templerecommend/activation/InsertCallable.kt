/*
 * Inserts every entity in the array through the dao's insertion adapter inside a single database
 * transaction.
 */
package org.valnoria.ldstools.database.member.templerecommend.activation

import java.util.concurrent.Callable
import kotlin.Unit
import org.valnoria.ldstools.database.member.entities.templerecommend.activation.TempleRecommendActivationEntity

@Suppress("ClassName", "REDUNDANT_PROJECTION", "SENSELESS_COMPARISON")
public class `InsertCallable` : Callable<Unit> {
  public lateinit var entity: Array<TempleRecommendActivationEntity>

  public lateinit var dao: TempleRecommendActivationDao_Impl

  public override fun call() {
    dao.__db.beginTransaction()
    try {
      dao.__insertionAdapterOfTempleRecommendActivationEntity.insert(entity)
      // The transaction is marked successful only after all inserts return, so an exception from
      // any entity rolls back the whole batch. Both fields must be set before call().
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.endTransaction()
    }
  }
}
