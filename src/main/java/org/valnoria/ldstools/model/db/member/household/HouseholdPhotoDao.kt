/*
 * Room access to household photo rows by uuid. Inserts replace a whole existing row, so each
 * status change is written as a full record, and the Flow lookup re-emits when the table changes.
 */
package org.valnoria.ldstools.model.db.member.household

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface HouseholdPhotoDao {
    /**
     * Replace-on-conflict swaps out the entire row, so all flags and the version come from the new
     * object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(householdPhoto: Array<HouseholdPhoto>)

    @Query("delete from householdPhoto where uuid=:uuid")
    suspend fun delete(uuid: String): Int

    /**
     * Emits null while no row exists for the uuid, then emits again after each insert or delete
     * touching the table.
     */
    @Transaction
    @Query("SELECT * from householdPhoto where uuid=:uuid")
    fun findByUuidFlow(uuid: String): Flow<HouseholdPhoto?>

    @Transaction
    @Query("SELECT * from householdPhoto where uuid=:uuid")
    suspend fun findByUuid(uuid: String): HouseholdPhoto?
}
