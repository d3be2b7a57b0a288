/*
 * Inserts a list of entities through the DAO's insertion adapter inside one transaction on the
 * DAO's database, so the whole list is committed together or rolled back together if any insert
 * throws.
 */
package org.valnoria.ldstools.database.temple.recommendquestion

import java.util.concurrent.Callable
import org.valnoria.ldstools.database.temple.entities.recommendquestion.TempleRecommendInterviewQuestionsEntity

internal class TempleRecommendQuestionInsertAllCallable(
    private val dao: TempleRecommendQuestionDao_Impl,
    private val entities: List<TempleRecommendInterviewQuestionsEntity>
) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfTempleRecommendInterviewQuestionsEntity.insert(entities)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
