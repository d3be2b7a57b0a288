/*
 * Room queries over the custom_list table, some joined with custom_list_member to find a person's
 * lists or count members. Each write that takes a lastUpdate argument stamps it with the current
 * epoch milliseconds by default, which lets findAllChanged pick the row up at the next sync.
 * markDeleted keeps the row but flags it and blanks its name, so findAllDisplayFlow hides it while
 * findAllChanged still reports it. The Flow queries emit again whenever Room sees their tables
 * change.
 */
package org.valnoria.ldstools.model.db.member.list

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.list.DisplayList
import org.valnoria.ldstools.model.data.list.SelectedList
import org.valnoria.ldstools.model.data.list.UpdateOrderList

@Dao
interface CustomListDao {

    @Query(
        """
        SELECT * from custom_list
        WHERE lastUpdate is null OR lastUpdate > :lastSync
        """
    )
    /**
     * Only rows newer than lastSync count: with lastSync 1000, a row stamped 1001 is returned but
     * one stamped 1000 is not.
     */
    suspend fun findAllChanged(
        lastSync: Long,
    ): List<CustomList>

    @Query(
        """
        SELECT custom_list.uuid, custom_list.name
        FROM custom_list
        WHERE custom_list.uuid in (
            SELECT custom_list_member.listUuid
            FROM custom_list_member
            WHERE custom_list_member.individualUuid = :individualUuid
        )
        """
    )
    fun findAllSelectedForIndividualUuidFlow(
        individualUuid: String,
    ): Flow<List<SelectedList>>

    @Query("SELECT uuid FROM custom_list WHERE uuid IN (SELECT listUuid FROM custom_list_member WHERE individualUuid = :individualUuid)")
    fun findAllByIndividualUuidFlow(
        individualUuid: String,
    ): Flow<List<String>>

    /**
     * The LEFT JOIN keeps lists with no members, and COUNT of the null individualUuid gives them a
     * count of 0.
     */
    @Transaction
    @Query(
        "SELECT cl.uuid, cl.name, COUNT(clm.individualUuid) AS count FROM custom_list AS cl " +
                "LEFT JOIN custom_list_member AS clm ON cl.uuid = clm.listUuid " +
                "WHERE cl.deleted = 0 " +
                "GROUP BY cl.uuid, cl.name " +
                "ORDER BY listOrder ASC"
    )
    fun findAllDisplayFlow(): Flow<List<DisplayList>>

    @Query("SELECT name FROM custom_list WHERE uuid = :uuid")
    fun findNameByUuidFlow(
        uuid: String,
    ): Flow<String>

    @Insert
    suspend fun insert(
        vararg customList: CustomList,
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(
        customLists: List<CustomList>,
    )

    @Query("DELETE FROM custom_list")
    suspend fun deleteAll(): Int

    /**
     * Returns the number of rows updated, which is 0 when no list has that uuid.
     */
    @Query("UPDATE custom_list SET lastUpdate = :lastUpdate WHERE uuid = :uuid")
    suspend fun touch(
        uuid: String,
        lastUpdate: Long = Instant.now().toEpochMilli(),
    ): Int

    /**
     * The list gets listOrder 0 and deleted false.
     */
    @Query("INSERT INTO custom_list (uuid, name, lastUpdate, listOrder, deleted) VALUES (:uuid, :name, :lastUpdate, 0, 0)")
    fun createList(
        uuid: String,
        name: String,
        lastUpdate: Long = Instant.now().toEpochMilli(),
    ): Long

    @Query("UPDATE custom_list SET name = :name, lastUpdate = :lastUpdate WHERE uuid = :uuid")
    suspend fun updateListName(
        uuid: String,
        name: String,
        lastUpdate: Long = Instant.now().toEpochMilli(),
    ): Int

    /**
     * The row stays in the table, so its fresh lastUpdate lets findAllChanged pass the deletion on
     * to the next sync.
     */
    @Query("UPDATE custom_list SET deleted = 1, lastUpdate = :lastUpdate, name = '' WHERE uuid = :uuid")
    suspend fun markDeleted(
        uuid: String,
        lastUpdate: Long = Instant.now().toEpochMilli(),
    ): Int

    @Query("DELETE FROM custom_list WHERE uuid = :uuid")
    fun deleteList(
        uuid: String,
    ): Int

    /**
     * Includes deleted rows, so with listOrder values 0 and 3 present, the next number is 4.
     */
    @Query("SELECT MAX(listOrder) + 1 FROM custom_list")
    suspend fun findNextListOrderNumber(): Int

    /**
     * Room matches each UpdateOrderList to a custom_list row by primary key and returns how many
     * rows changed.
     */
    @Update(entity = CustomList::class)
    fun updateListOrder(updateListOrder: List<UpdateOrderList>): Int
}
