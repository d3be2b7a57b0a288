/*
 * Room access to email rows keyed by recordId: inserts write rows and replace any that conflict,
 * and reads return one record's rows as a live list or as a count.
 */
package org.valnoria.ldstools.database.member.covenantpath.contact

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathEmail

@Dao
interface CovenantPathEmailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathEmail)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathEmail>)

    /**
     * The flow emits again whenever anything in the CovenantPathEmail table changes, not only rows
     * for this recordId.
     */
    @Query("SELECT * FROM CovenantPathEmail WHERE recordId = :recordId")
    fun findAllForRecordIdFlow(recordId: String): Flow<List<CovenantPathEmail>>

    @Query("SELECT COUNT(1) FROM CovenantPathEmail WHERE recordId = :recordId")
    suspend fun findCountForRecordId(recordId: String): Int
}
