/*
 * Room queries for a record's phone rows: a live Flow for display, a count, and two inserts that
 * overwrite any existing row with the same recordId and type.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.contact

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathPhoneDao {

    /**
     * Re-emits whenever the table changes; rows are ordered by the value the type converter
     * stores, highest first.
     */
    @Query(value = "SELECT * FROM CovenantPathPhone WHERE recordId = :recordId ORDER BY type DESC")
    fun findAllForRecordIdFlow(recordId: String): Flow<List<CovenantPathPhone>>

    @Query(value = "SELECT count(*) FROM CovenantPathPhone WHERE recordId = :recordId")
    suspend fun findCountForRecordId(recordId: String): Int

    /**
     * REPLACE deletes the clashing row and inserts the new one, so re-saving a type updates its
     * number.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Array<CovenantPathPhone>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathPhone>)
}
