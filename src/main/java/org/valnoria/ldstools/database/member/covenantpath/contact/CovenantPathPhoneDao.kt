/*
 * Room access to phone rows keyed by recordId, shaped like the email DAO: inserts replace
 * conflicting rows, and reads return one record's phones as a live list or a count.
 */
package org.valnoria.ldstools.database.member.covenantpath.contact

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathPhone

@Dao
interface CovenantPathPhoneDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathPhone)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathPhone>)

    @Query("SELECT * FROM CovenantPathPhone WHERE recordId = :recordId")
    fun findAllForRecordIdFlow(recordId: String): Flow<List<CovenantPathPhone>>

    /**
     * COUNT(1) always yields one row even when nothing matches, so a recordId with no phones gives
     * 0.
     */
    @Query("SELECT COUNT(1) FROM CovenantPathPhone WHERE recordId = :recordId")
    suspend fun findCountForRecordId(recordId: String): Int
}
