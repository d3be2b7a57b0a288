/*
 * Declares Room access to the marriage table: bulk and vararg inserts, an update, and lookups of a
 * marriage by either spouse's uuid, one as a Flow and one suspending and limited to a unit.
 */
package org.valnoria.ldstools.database.member.marriage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.marriage.Marriage

@Dao
interface MarriageDao {

    @Insert
    suspend fun insertAll(marriages: List<Marriage>)

    @Insert
    suspend fun insert(vararg marriage: Marriage)

    @Update
    suspend fun updateMarriage(marriage: Marriage)

    /**
     * The uuid is matched against both spouse columns, and because the return is a single object
     * Room hands back the first matching row, or null when there is none.
     */
    @Query("SELECT * FROM marriage WHERE husbandUuid = :individualUuid OR wifeUuid = :individualUuid")
    fun findByIndividualFlow(individualUuid: String): Flow<Marriage?>

    @Query("SELECT * FROM marriage WHERE (husbandUuid = :individualUuid OR wifeUuid = :individualUuid) AND unitNumber = :unitNumber")
    suspend fun findForIndividual(individualUuid: String, unitNumber: Long): Marriage?

}
