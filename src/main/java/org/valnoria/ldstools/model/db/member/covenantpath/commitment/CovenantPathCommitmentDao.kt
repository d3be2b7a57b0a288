/*
 * Room DAO that streams a record's commitments and writes them, with any row that has the same
 * record and title replaced rather than duplicated.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.commitment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathCommitmentDao {

    /**
     * Rows titled exactly 'Baptism' come first and every other row follows by title, so titles
     * Zeta, Baptism, Alpha come back as Baptism, Alpha, Zeta.
     */
    @Query("""
        SELECT *
        FROM CovenantPathCommitment
        WHERE recordId = :recordId
        ORDER BY CASE WHEN title = 'Baptism' THEN 1 ELSE 2 END, title
        """
    )
    fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathCommitment>>

    @Insert(onConflict = REPLACE)
    suspend fun insert(vararg entity: CovenantPathCommitment)

    @Insert(onConflict = REPLACE)
    suspend fun insertAll(entities: List<CovenantPathCommitment>)
}
