/*
 * Room access to help-need rows. REPLACE inserts overwrite a row with the same recordId and id. A
 * Flow re-emits a record's needs whenever the table changes, and a count query reports whether
 * help is needed.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.help

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathHelpNeededDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathHelpNeeded)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathHelpNeeded>)

    @Query("""
        SELECT * FROM ${CovenantPathHelpNeeded.TABLE_NAME}
        WHERE recordId = :recordId
        """)
    /**
     * There is no ORDER BY, so rows arrive in no set order and the sort column is not applied
     * here.
     */
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathHelpNeeded>>

    @Query("""
        SELECT Count(*) FROM CovenantPathPrinciple 
        WHERE lessonId IN (
            SELECT id FROM ${CovenantPathLesson.TABLE_NAME} 
            WHERE recordId = :recordId
            )
        AND taught = 0 
        AND memberPresent = 1
        """)
    /**
     * The count comes from principle rows whose lesson belongs to the record, not from this table.
     * Room maps a nonzero count to true, so one untaught principle with the member present gives
     * true, and none gives false.
     */
    suspend fun findNeedsHelpForRecordId(recordId: String): Boolean
}
