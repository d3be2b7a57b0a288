/*
 * Room access to Ordinance rows: REPLACE inserts, plus lookups scoped to one member by both
 * individualUuid and householdUuid, returned once from suspend calls or as Flows that re-emit when
 * the table changes.
 */
package org.valnoria.ldstools.model.db.member.ordinance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.OrdinanceType

@Dao
interface OrdinanceDao {

    /**
     * REPLACE can only collide on the primary key id, so an Ordinance with id 0 is always added as
     * a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg ordinance: Ordinance)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(ordinances: List<Ordinance>)

    @Query("SELECT * FROM ${Ordinance.TABLE_NAME} where individualUuid = :individualUuid and householdUuid = :householdUuid order by performedDate desc")
    fun findAllByIndividualFlow(individualUuid: String, householdUuid: String): Flow<List<Ordinance>>

    /**
     * With several matching rows this returns the first under descending performedDate, which
     * sorts by the stored converted value; the Flow variant below has no order by, so which row it
     * picks is not defined.
     */
    @Query("SELECT * FROM ${Ordinance.TABLE_NAME} where individualUuid = :individualUuid and householdUuid = :householdUuid and type = :type order by performedDate desc")
    suspend fun findForIndividualAndType(individualUuid: String, householdUuid: String, type: OrdinanceType): Ordinance?

    @Query("SELECT * FROM ${Ordinance.TABLE_NAME} where individualUuid = :individualUuid and householdUuid = :householdUuid and type = :type")
    fun findForIndividualAndTypeFlow(individualUuid: String, householdUuid: String, type: OrdinanceType): Flow<Ordinance?>

    /**
     * Matches on the stored text 'BAPTISM', so it depends on how OrdinanceType is converted; returns
     * null when the member has no dated baptism.
     */
    @Query("SELECT * FROM ${Ordinance.TABLE_NAME} where individualUuid = :individualUuid and householdUuid = :householdUuid and type = 'BAPTISM' and performedDate is not null and performedDate != ''")
    suspend fun findBaptismDateForIndividual(individualUuid: String?, householdUuid: String?): Ordinance?
}
