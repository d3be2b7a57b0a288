/*
 * Declares the Room database as an abstract class with six abstract accessors that Room implements
 * to hand out the DAOs. It also keeps the file name and a transaction executor, which the wrapper
 * passes to the database builder.
 */
package org.valnoria.ldstools.database.recordmemberinfo

import androidx.room.RoomDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.database.recordmemberinfo.movein.MoveInDao
import org.valnoria.ldstools.database.recordmemberinfo.moveout.MoveOutDao
import org.valnoria.ldstools.database.recordmemberinfo.ordinance.OrdinationDao
import org.valnoria.ldstools.database.recordmemberinfo.ordinance.OrdinationRecommendationDao
import org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport.QuarterlyReportDao
import org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport.QuarterlyReportReminderDao

abstract class RecordMemberInfoDatabase : RoomDatabase() {
    abstract fun ordinationDao(): OrdinationDao
    abstract fun ordinationRecommendationDao(): OrdinationRecommendationDao
    abstract fun moveInDao(): MoveInDao
    abstract fun moveOutDao(): MoveOutDao
    abstract fun quarterlyReportDao(): QuarterlyReportDao
    abstract fun quarterlyReportReminderDao(): QuarterlyReportReminderDao

    companion object {
        const val DATABASE_NAME = "recordMemberInfo.db"
        /**
         * This executor is created once per process and shared by every builder that uses it, so
         * transactions run one at a time in the order they are submitted.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}
