/*
 * Deletes every TempleRecommendInterviewSection row in one transaction through the DAO's shared
 * statement, and returns the number of rows removed.
 */
package org.valnoria.ldstools.database.temple.recommendquestion

import java.util.concurrent.Callable

class DeleteAllCallable(private val dao: TempleRecommendInterviewSectionDao_Impl) : Callable<Int> {

    override fun call(): Int {
        val stmt = dao.__preparedStmtOfDeleteAll.acquire()
        return try {
            dao.__db.beginTransaction()
            try {
                val _result = stmt.executeUpdateDelete()
                // Without this mark, endTransaction rolls the delete back.
                dao.__db.setTransactionSuccessful()
                _result
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // Release runs even when the delete throws, so the shared statement can be reused.
            dao.__preparedStmtOfDeleteAll.release(stmt)
        }
    }
}
