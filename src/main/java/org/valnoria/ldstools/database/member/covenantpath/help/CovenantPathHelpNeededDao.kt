/*
 * Declares the data-access operations for help-needed rows keyed by recordId: inserts that replace
 * conflicting rows, a live list for one record ordered by sort, and a check for whether that
 * record has any rows at all.
 */
package org.valnoria.ldstools.database.member.covenantpath.help

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded

@Dao
interface CovenantPathHelpNeededDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathHelpNeeded)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathHelpNeeded>)

    @Query("SELECT * FROM CovenantPathHelpNeeded WHERE recordId = :recordId ORDER BY sort")
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathHelpNeeded>>

    /**
     * The row count comes back as a Boolean, so any non-zero count is true and zero is false.
     */
    @Query("SELECT COUNT(1) FROM CovenantPathHelpNeeded WHERE recordId = :recordId")
    suspend fun findNeedsHelpForRecordId(recordId: String): Boolean
}
