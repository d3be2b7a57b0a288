/*
 * Declares Room access to covenant-path commitment rows: two bulk writes that replace any row with
 * a clashing key, and a read that watches one record's rows.
 */
package org.valnoria.ldstools.database.member.covenantpath.commitment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathCommitment

@Dao
interface CovenantPathCommitmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Array<CovenantPathCommitment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathCommitment>)

    /**
     * Rows come back ordered by sortOrder, and the Flow emits a new list whenever the table
     * changes.
     */
    @Query("SELECT * FROM CovenantPathCommitment WHERE recordId = :recordId ORDER BY sortOrder")
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathCommitment>>
}
