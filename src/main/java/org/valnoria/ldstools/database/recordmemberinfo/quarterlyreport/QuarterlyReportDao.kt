/*
 * Room DAO for quarterly report data keyed by reportId: a submission row, its conversion rows and
 * its section verifications. Inserts replace on conflict, and Flow queries re-emit as their tables
 * change. The error and workerId columns let callers pick unclaimed rows with a given error. Each
 * table's rows for a report are cleared by its own delete call.
 */
package org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordConvertData
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordConvertEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmissionEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSectionVerifiedEntity

@Dao
interface QuarterlyReportDao {

    /**
     * Returns the submission's row id; REPLACE overwrites any row that conflicts on a key.
     */
    @Insert(entity = QuarterlyReportRecordSubmissionEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: QuarterlyReportRecordSubmissionEntity): Long

    /**
     * Emits null until a submission exists for the report.
     */
    @Query("SELECT * FROM QuarterlyReportRecordSubmission WHERE reportId = :reportId")
    fun findRecordSubmissionFlow(reportId: String): Flow<QuarterlyReportRecordSubmissionEntity?>

    @Query("SELECT * FROM QuarterlyReportRecordSubmission WHERE reportId = :reportId")
    suspend fun findRecordSubmission(reportId: String): QuarterlyReportRecordSubmissionEntity?

    @Query("UPDATE QuarterlyReportRecordSubmission SET error = :error WHERE reportId = :reportId")
    suspend fun updateSubmissionError(reportId: String, error: String)

    /**
     * The insert overloads are chosen by the Kotlin argument type, so each entity class goes to
     * its own table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: QuarterlyReportRecordConvertEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<QuarterlyReportRecordConvertEntity>)

    /**
     * Returns only unclaimed conversions; an unknown reportId yields an empty list.
     */
    @Query("SELECT * FROM QuarterlyReportRecordConversion WHERE workerId IS NULL AND reportId = :reportId")
    suspend fun findAllConvertsForReportId(reportId: String): List<QuarterlyReportRecordConvertEntity>

    @Query("DELETE FROM QuarterlyReportRecordConversion WHERE reportId = :reportId")
    suspend fun deleteConverts(reportId: String)

    @Query("DELETE FROM QuarterlyReportRecordSubmission WHERE reportId = :reportId")
    suspend fun deleteSubmission(reportId: String)

    @Query(
        "SELECT * FROM QuarterlyReportRecordSubmission " +
                "WHERE workerId IS NULL AND error = :error"
    )
    /**
     * Returns unclaimed submissions whose error text equals the argument; a row with a NULL error
     * never matches.
     */
    suspend fun findRecordSubmissionsWithError(error: String): List<QuarterlyReportRecordSubmissionEntity>

    /**
     * A LEFT JOIN keeps every report convert; baptismId comes from the report convert, while
     * individualUuid comes from PendingConvert and is null when it has no match.
     */
    @Query(
        "SELECT qrConvert.baptismId as baptismId, individualUuid, position, qrConvert.lifeCycleStatus as lifeCycleStatus, " +
                "qrConvert.error as error, qrConvert.workerId as workerId " +
                "FROM QuarterlyReportRecordConversion as qrConvert " +
                "LEFT OUTER JOIN PendingConvert convert " +
                "ON qrConvert.baptismId = convert.baptismId " +
                "WHERE qrConvert.reportId = :reportId "
    )
    /**
     * A report convert that matches several PendingConvert rows with the same baptismId appears
     * once per match.
     */
    fun findAllConvertDataForReportFlow(reportId: String): Flow<List<QuarterlyReportRecordConvertData>>

    /**
     * Each verification replaces any row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: QuarterlyReportSectionVerifiedEntity)

    @Query("DELETE FROM QuarterlyReportSectionVerified WHERE reportId = :reportId")
    suspend fun deleteVerificationsForReport(reportId: String)

    /**
     * Emits an empty list when the report has no verified sections.
     */
    @Query("SELECT * FROM QuarterlyReportSectionVerified WHERE reportId = :reportId")
    fun findAllSectionVerifiedForReportFlow(reportId: String): Flow<List<QuarterlyReportSectionVerifiedEntity>>
}
