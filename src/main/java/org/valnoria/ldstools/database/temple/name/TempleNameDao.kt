/*
 * Room queries for temple names: inserts that replace on conflict, deletes either by a list of
 * units or of the whole table, name-sorted Flows with an optional substring filter, and a check
 * for whether any row exists.
 */
package org.valnoria.ldstools.database.temple.name

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.temple.entities.name.TempleNameEntity

@Dao
interface TempleNameDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: TempleNameEntity)

    /**
     * REPLACE as insert, so a synced name updates the one already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<TempleNameEntity>)

    /**
     * Deletes the listed units' names; an empty list deletes nothing.
     */
    @Query("DELETE FROM TempleName WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteAll(unitNumbers: List<Long>)

    @Query("DELETE FROM TempleName")
    suspend fun deleteAll()

    /**
     * Selects only two columns, so rows map into TempleName rather than the entity.
     */
    @Query("SELECT unitNumber, name FROM TempleName ORDER BY name")
    fun findAllOrderByNameFlow(): Flow<List<TempleName>>

    /**
     * The filter is wrapped in % wildcards, so any name containing it matches and an empty filter
     * matches every name. A % or _ inside the filter also acts as a wildcard.
     */
    @Query("SELECT unitNumber, name FROM TempleName WHERE name LIKE '%' || :filter || '%' ORDER BY name")
    fun findByFilterOrderByNameFlow(filter: String): Flow<List<TempleName>>

    /**
     * True once the table holds at least one row.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM TempleName)")
    suspend fun hasTempleNames(): Boolean

}
