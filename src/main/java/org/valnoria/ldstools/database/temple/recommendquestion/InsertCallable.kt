/*
 * Writes an array of section entities through the DAO's insertion adapter inside one transaction,
 * so that if any insert throws, none of the rows are kept.
 */
package org.valnoria.ldstools.database.temple.recommendquestion

import java.util.concurrent.Callable

import org.valnoria.ldstools.database.temple.entities.recommendquestion.TempleRecommendInterviewSectionEntity

class InsertCallable(
    private val dao: TempleRecommendInterviewSectionDao_Impl,
    private val interviewSections: Array<out TempleRecommendInterviewSectionEntity>
) :
    Callable<Unit> {

    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfTempleRecommendInterviewSectionEntity.insert(interviewSections)
            // Reached only when every insert in the array succeeded.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
