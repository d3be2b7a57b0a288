/*
 * Room DAO for the friends attached to a covenant path record, with SQL declared on each method
 * and implemented by Room. Several filters build on the shared whole-row SELECT in the companion
 * object. The dirty queries find rows that still need syncing, and the NotSyncing variants also
 * skip rows whose syncingTime falls within the last five seconds. The display queries join the
 * friend table to individual, unit and household rows and are observed as Flows.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriendSyncingFlags

@Dao
interface CovenantPathFriendDao {

    /**
     * A row that conflicts on a key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: CovenantPathFriend)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathFriend>)

    @Query(DISPLAY_FRIENDS_BY_RECORD_ID_SQL)
    fun findAllDisplayFriendByRecordIdFlow(recordId: String): Flow<List<DisplayFriend>>

    @Query(DISPLAY_FRIEND_DETAILS_BY_ID_SQL)
    fun findDetailsByIdFlow(id: String): Flow<FriendDetail?>

    /**
     * Returns the number of rows changed, 0 when no friend has this id; unlike updateRemovedById
     * it leaves dirty unchanged.
     */
    @Query("UPDATE CovenantPathFriend SET removed = 'true' WHERE id = :id")
    suspend fun markRemovedForId(id: String): Int

    // Partial update of the syncing columns, matched by primary key
    @Update(entity = CovenantPathFriend::class)
    suspend fun updateSyncing(syncingFlags: List<CovenantPathFriendSyncingFlags>): Int

    /**
     * Matches rows by primary key and returns how many were deleted, so entities with no stored
     * row add nothing to the count.
     */
    @Delete
    suspend fun delete(vararg entity: CovenantPathFriend): Int

    @Query(FIND_FRIEND_BY_RECORD_ID_AND_INDIVIDUAL_UUID_SQL)
    suspend fun findByRecordIdAndIndividualUuid(
        recordId: String,
        individualUuid: String,
    ): CovenantPathFriend?

    @Query("$COVENANT_PATH_FRIEND_TABLE_SQL WHERE dirty = 'true' AND recordId = :recordId AND (syncingTime IS NULL OR syncingTime <= (strftime('%s', 'now') - 5))")
    suspend fun findAllDirtyAndNotSyncingForRecord(recordId: String): List<CovenantPathFriend?>

    /**
     * Unlike the query above, there is no syncingTime check here, so rows currently being synced
     * are returned too.
     */
    @Query("$COVENANT_PATH_FRIEND_TABLE_SQL WHERE dirty = 'true' AND recordId = :recordId")
    suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathFriend?>

    /**
     * Like the other "Dirty" queries, this one filters on dirty, so it returns every dirty new
     * friend that is not currently syncing.
     */
    @Query("""$COVENANT_PATH_FRIEND_TABLE_SQL WHERE 
        dirty = 'true'
        AND (indivIdNumber IS NULL OR indivIdNumber < 1)
        AND recordId = :recordId
        AND (syncingTime IS NULL OR syncingTime <= (strftime('%s', 'now') - 5))
        """)
    /**
     * syncingTime is compared with the current Unix time in seconds minus 5. At now = 1000, a row
     * stamped 996 is still treated as syncing and skipped, while a row stamped 995 or earlier, or
     * never stamped, is returned.
     */
    suspend fun findAllNewFriendsByRecordIdDirtyAndNotSyncing(recordId: String): List<CovenantPathFriend?>

    /**
     * New means no positive indivIdNumber, so NULL, 0 and negative values all count; rows being
     * synced are included.
     */
    @Query("""$COVENANT_PATH_FRIEND_TABLE_SQL WHERE dirty = 'true' AND recordId= :recordId AND (indivIdNumber IS NULL OR indivIdNumber < 1)""")
    suspend fun findAllNewFriendsByRecordIdAndDirty(recordId: String): List<CovenantPathFriend?>

    /**
     * Setting dirty puts the row back into the dirty queries so the change is synced; the recordId
     * check leaves a matching id under another record untouched.
     */
    @Query("UPDATE CovenantPathFriend SET removed = :removed, dirty = 'true' WHERE recordId= :recordId AND id = :id")
    suspend fun updateRemovedById(recordId: String, id: String, removed: Boolean): Int

    @Query("SELECT COUNT(1) FROM CovenantPathFriend WHERE recordId = :recordId")
    suspend fun findCountForRecordId(recordId: String): Int

    companion object {
        // Every friend query selects whole rows from the friend table.
        const val COVENANT_PATH_FRIEND_TABLE_SQL = "SELECT * FROM ${CovenantPathFriend.TABLE_NAME}"

        /**
         * The first branch lists friends linked to an individual, and its inner joins drop any
         * link whose individual or unit row is missing. The second branch lists friends stored by
         * name only. Because insideStake is 1 or 0, linked friends sort first, each group ordered
         * by sortName, and UNION removes duplicate rows.
         */
        const val DISPLAY_FRIENDS_BY_RECORD_ID_SQL = """

            SELECT cPF.recordId,
                   cPF.id,
                   1 as insideStake,
                   cPF.individualUuid AS individualUuid,
                   i.householdUuid,
                   i.individualId,
                   i.unitNumber,
                   i.displayName,
                   i.sortName,
                   u.name AS unitName
            FROM CovenantPathFriend cPF
                     JOIN individual i ON cPF.individualUuid = i.uuid
                     JOIN unit u on i.unitNumber = u.unitNumber
            WHERE cPF.recordId = :recordId
              AND cPF.removed = 0
            UNION
            SELECT cPF.recordId,
                   cPF.id,
                   0 as insideStake,
                   null AS individualUuid,
                   null AS householdUuid,
                   null AS individualId,
                   null AS unitNumber,
                   cPF.displayName,
                   cPF.sortName,
                   null AS unitName
            FROM CovenantPathFriend cPF
            WHERE cPF.recordId = :recordId
              AND cPF.individualUuid IS NULL
              AND cPF.displayName IS NOT NULL
              AND cPF.sortName IS NOT NULL
              AND cPF.removed = 0
            ORDER BY insideStake DESC,
                     sortName
        
        """

        /**
         * The LEFT JOINs keep a friend with no matching individual, household or unit and leave
         * those columns null. COALESCE prefers the individual's names and falls back to the names
         * stored on the friend row. The prefixed aliases keep the household and individual privacy
         * columns apart.
         */
        const val DISPLAY_FRIEND_DETAILS_BY_ID_SQL = """

            SELECT cPF.recordId,
                   cPF.id,
                   cPF.individualUuid,
                   i.householdUuid,
                   i.individualId,
                   i.unitNumber,
                   COALESCE(i.displayName, cPF.displayName) AS displayName,
                   COALESCE(i.sortName, cPF.sortName) AS sortName,
                   u.name AS unitName,
                   cPF.phone AS phone,
                   cPF.email AS email,
                   h.address AS address,
                   h.addressPrivacy AS household_addressPrivacy,
                   h.coordinatesPrivacy AS household_coordinatesPrivacy,
                   h.photoPrivacy AS household_photoPrivacy,
                   i.photoPrivacy AS individual_photoPrivacy,
                   i.birthDayAndMonthPrivacy AS individual_birthDayAndMonthPrivacy
            FROM CovenantPathFriend cPF
                     LEFT JOIN individual i ON cPF.individualUuid = i.uuid
                     LEFT JOIN household h ON i.householdUuid = h.uuid
                     LEFT JOIN unit u on i.unitNumber = u.unitNumber
            WHERE cPF.id = :id
              AND cPF.removed = 0
        
        """

        /**
         * Returns null when no friend row links this individual to the record.
         */
        const val FIND_FRIEND_BY_RECORD_ID_AND_INDIVIDUAL_UUID_SQL = "$COVENANT_PATH_FRIEND_TABLE_SQL WHERE recordId = :recordId AND individualUuid = :individualUuid"
    }
}
