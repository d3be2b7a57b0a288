/*
 * Stores and reads the per-person convert entries attached to a quarterly report. Rows are written
 * with replace-on-conflict and read back through a Flow that joins each entry to its report and to
 * Individual, and that emits again when any of those tables changes.
 */
package org.valnoria.ldstools.database.member.quarterlyreportconvert

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertData
import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertEntity

@Dao
interface QuarterlyReportConvertDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: QuarterlyReportConvertEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<QuarterlyReportConvertEntity>)

    /**
     * The unitNumber comes from the owning report. Individual is left-joined on uuid plus that
     * unitNumber, so individualId and householdUuid are null when the person has no Individual row
     * in the report's unit.
     */
    @Query(
        """
            SELECT  qRC.reportId,
                    qRC.uuid,
                    qRC.displayName,
                    qR.unitNumber,
                    i.individualId,
                    i.householdUuid,
                    qRC.priesthood,
                    qRC.sex,
                    qRC.birthDate,
                    qRC.attendedSacramentMeeting,
                    qRC.hadCalling
            FROM QuarterlyReportConvert qRC
                JOIN QuarterlyReport qR ON qR.reportId = qRC.reportId
                LEFT JOIN Individual i ON i.uuid = qRC.uuid AND qr.unitNumber = i.unitNumber
            WHERE qRC.reportId = :reportId 
            ORDER BY qRC.sortName
        """
    )
    fun findAllForReportFlow(reportId: String): Flow<List<QuarterlyReportConvertData>>

}
