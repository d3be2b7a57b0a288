/*
 * Holds Room queries for Ordinance rows keyed by individual uuid, with optional filters on
 * ordinance type or unit number. Suspend functions read once, while the Flow variants emit again
 * whenever Room sees the Ordinance table change. Inserts and updates replace conflicting rows.
 */
package org.valnoria.ldstools.database.member.ordinance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.database.member.entities.ordinance.Ordinance

@Dao
interface OrdinanceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg ordinance: Ordinance)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(ordinances: List<Ordinance>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrdinance(ordinance: Ordinance)

    /**
     * Returns a single Ordinance: if several rows share the individual and type, Room keeps the
     * first row returned, and it returns null when none match.
     */
    @Query("SELECT * FROM Ordinance WHERE individualUuid = :individualUuid AND type = :type")
    suspend fun findForIndividualAndType(individualUuid: String, type: OrdinanceType): Ordinance?

    @Query("SELECT * FROM Ordinance WHERE individualUuid = :individualUuid AND type = :type")
    fun findForIndividualAndTypeFlow(individualUuid: String, type: OrdinanceType): Flow<Ordinance?>

    /**
     * Same lookup as findForIndividualAndType, but with the type fixed to the literal 'BAPTISM';
     * it returns the whole Ordinance row, not just a date.
     */
    @Query("SELECT * FROM Ordinance WHERE individualUuid = :individualUuid AND type = 'BAPTISM'")
    suspend fun findBaptismDateForIndividual(individualUuid: String): Ordinance?

    @Query("SELECT * FROM Ordinance WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    suspend fun findForIndividual(individualUuid: String, unitNumber: Long): List<Ordinance>

    @Query("SELECT * FROM Ordinance WHERE individualUuid = :individualUuid")
    fun findAllByIndividualFlow(individualUuid: String): Flow<List<Ordinance>>
}
