/*
 * Room queries on the individualphoto table: REPLACE inserts, uuid lookups (one-shot or Flow), and
 * deletes by uuid or of unreferenced rows.
 */
package org.valnoria.ldstools.model.db.member.individual

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface IndividualPhotoDao {

    /**
     * An existing row with the same uuid is overwritten as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg individualPhoto: IndividualPhoto)

    @Query(
        "select * from individualphoto where uuid = :uuid limit 1"
    )
    fun findByUuidFlow(uuid: String): Flow<IndividualPhoto?>

    @Query(
        "select * from individualphoto where uuid = :uuid limit 1"
    )
    suspend fun findByUuid(uuid: String): IndividualPhoto?

    @Query(
        """
        delete from individualphoto
        where uuid in (
        	select individualphoto.uuid from individualphoto
        	left outer join individual on individual.photoObjectUuid = individualphoto.uuid
        	where individual.uuid is null
        )
    """
    )
    /**
     * The left join leaves individual.uuid null only where no individual's photoObjectUuid
     * matches, so only those photos are deleted; returns the deleted count.
     */
    suspend fun deleteOrphanedThumbnails(): Int

    @Query("delete from individualphoto where uuid = :uuid")
    suspend fun delete(uuid: String): Int
}
