/*
 * Room access to friend rows. Display queries hide soft-removed rows. The sync queries split dirty
 * rows by the new-id prefix and optionally skip rows already syncing, so a caller can pick up
 * pending work without sending it twice. updateSyncing then flips the flags on exactly those rows.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.friend

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CovenantPathFriendDao {

    /**
     * Removed rows are hidden; SQLite sorts a null sortName before any name.
     */
    @Query(value = "SELECT * FROM ${CovenantPathFriend.TABLE_NAME} WHERE recordId = :recordId AND removed = 0 ORDER BY sortName")
    fun findAllDisplayFriendByRecordIdFlow(recordId: String): Flow<List<DisplayFriend>>

    @Query(
        value = "SELECT displayName, phone, email, individualUuid " +
            "FROM ${CovenantPathFriend.TABLE_NAME} WHERE id = :id"
    )
    /**
     * Matches on id alone, not recordId; the Flow emits null while no row has that id.
     */
    fun findDetailsByIdFlow(id: String): Flow<FriendDetail?>

    /**
     * Existing friends, meaning ids without the new prefix, that hold local edits, whether or not
     * a sync is already running.
     */
    @Query(value = "SELECT * FROM ${CovenantPathFriend.TABLE_NAME} WHERE recordId = :recordId AND id NOT LIKE '${CovenantPathFriend.NEW_FRIEND_ID_PREFIX}%' AND dirty = 1")
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathFriend>

    /**
     * Same as above but skips rows flagged syncing, so edits already being sent are not picked up
     * a second time.
     */
    @Query(value = "SELECT * FROM ${CovenantPathFriend.TABLE_NAME} WHERE recordId = :recordId AND id NOT LIKE '${CovenantPathFriend.NEW_FRIEND_ID_PREFIX}%' AND dirty = 1 AND syncing = 0")
    suspend fun findAllDirtyAndNotSyncingForRecord(recordId: String): List<CovenantPathFriend>

    /**
     * Locally created friends awaiting upload; the next query adds the same not-syncing filter.
     */
    @Query(value = "SELECT * FROM ${CovenantPathFriend.TABLE_NAME} WHERE recordId = :recordId AND id LIKE '${CovenantPathFriend.NEW_FRIEND_ID_PREFIX}%' AND dirty = 1")
    suspend fun findAllNewFriendsByRecordIdAndDirty(recordId: String): List<CovenantPathFriend>

    @Query(value = "SELECT * FROM ${CovenantPathFriend.TABLE_NAME} WHERE recordId = :recordId AND id LIKE '${CovenantPathFriend.NEW_FRIEND_ID_PREFIX}%' AND dirty = 1 AND syncing = 0")
    suspend fun findAllNewFriendsByRecordIdDirtyAndNotSyncing(recordId: String): List<CovenantPathFriend>

    /**
     * Returns one row or null; removed rows are included.
     */
    @Query(value = "SELECT * FROM ${CovenantPathFriend.TABLE_NAME} WHERE recordId = :recordId AND individualUuid = :individualUuid")
    suspend fun findByRecordIdAndIndividualUuid(recordId: String, individualUuid: String): CovenantPathFriend?

    @Query(value = "SELECT COUNT(*) FROM ${CovenantPathFriend.TABLE_NAME} WHERE recordId = :recordId AND removed = 0")
    suspend fun findCountForRecordId(recordId: String): Int

    /**
     * Partial update through CovenantPathFriendSyncingFlags writes only the dirty and syncing
     * columns of rows matched by key; returns how many rows changed.
     */
    @Update(entity = CovenantPathFriend::class)
    suspend fun updateSyncing(syncingFlags: List<CovenantPathFriendSyncingFlags>): Int

    /**
     * Scoped to one record and able to set removed back to false, unlike the two mark queries
     * below.
     */
    @Query(value = "UPDATE ${CovenantPathFriend.TABLE_NAME} SET removed = :removed WHERE recordId = :recordId AND id = :id")
    suspend fun updateRemovedById(recordId: String, id: String, removed: Boolean): Int

    /**
     * Soft delete by id across every record; returns the number of rows marked.
     */
    @Query(value = "UPDATE ${CovenantPathFriend.TABLE_NAME} SET removed = 1 WHERE id = :id")
    suspend fun markRemovedForId(id: String): Int

    /**
     * Soft delete of every row linked to the individual, in all records.
     */
    @Query(value = "UPDATE ${CovenantPathFriend.TABLE_NAME} SET removed = 1 WHERE individualUuid = :individualUuid")
    suspend fun markRemovedForIndividualUid(individualUuid: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Array<CovenantPathFriend>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathFriend>)

    /**
     * Hard delete by primary key, unlike the removed flag used above.
     */
    @Delete
    suspend fun delete(entity: Array<CovenantPathFriend>): Int
}
