/*
 * Reads and edits custom lists: observable queries feed the list screens, and edit queries set a
 * dirty flag so that findAllChanged can collect the rows that have changed. Deletion is either
 * soft, through markDeleted, which the display queries hide with deleted == 0, or hard, through
 * deleteList.
 */
package org.valnoria.ldstools.database.member.list

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.list.CustomList
import org.valnoria.ldstools.database.member.entities.list.DisplayList
import org.valnoria.ldstools.database.member.entities.list.SelectedList
import org.valnoria.ldstools.database.member.entities.list.UpdateOrderList

// The queries of the list screens, as the DAO's generated code runs them.
private const val selectAllListNamesAndUuidsQuery = """
            SELECT list.uuid, 
                   list.name, 
                   (SELECT COUNT(DISTINCT individualUuid) FROM listMember JOIN individual ON listMember.individualUuid = individual.uuid WHERE listMember.listUuid = list.uuid) AS memberCount 
            FROM list
            WHERE deleted == 0 
            ORDER BY list.listOrder
        """

/**
 * The selected column counts the individual's rows in each list: 0 when absent, 1 or more when
 * present.
 */
private const val selectSelectedListsQuery = """
            SELECT list.uuid,
                   list.name,
                   (SELECT COUNT(1)
                    FROM listMember
                    WHERE listMember.listUuid = list.uuid AND listMember.individualUuid = :individualUuid) AS selected
            FROM list
            WHERE deleted == 0
            ORDER BY list.listOrder
        """

private const val findAllListUuidsWithIndividualUuidQuery =
    "SELECT DISTINCT list.name FROM list JOIN listMember ON list.uuid = listMember.listUuid WHERE deleted == 0 AND listMember.individualUuid = :individualUuid ORDER BY list.listOrder"

@Dao
interface CustomListDao {

    /**
     * Declared non-null, so a uuid with no row cannot be returned as null.
     */
    @Query("Select * from custom_list where uuid = :uuid")
    suspend fun findListByUuid(uuid: String): CustomList

    /**
     * memberCount counts distinct individuals whose Individual row exists, so duplicates count
     * once and members with no Individual row are not counted.
     */
    @Query(selectAllListNamesAndUuidsQuery)
    fun findAllDisplayFlow(): Flow<List<DisplayList>>

    /**
     * REPLACE lets SQLite delete a conflicting row and insert the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg customList: CustomList)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(customLists: List<CustomList>)

    /**
     * Marks a list as changed without altering its contents
     */
    @Query("Update custom_list SET dirty = :dirty where uuid = :uuid")
    suspend fun touch(uuid: String, dirty: Boolean = true): Int

    /**
     * Lists every non-deleted list, flagged for one individual.
     */
    @Query(selectSelectedListsQuery)
    fun findAllSelectedForIndividualUuidFlow(individualUuid: String): Flow<List<SelectedList>>

    /**
     * Emits list names, not uuids, one per list, in listOrder.
     */
    @Query(findAllListUuidsWithIndividualUuidQuery)
    fun findAllByIndividualUuidFlow(individualUuid: String): Flow<List<String>>

    /**
     * Returns null when the table has no rows, because MAX over no rows is NULL and NULL + 1 stays
     * NULL.
     */
    @Query("Select Max(list_order)+1 from custom_list")
    suspend fun findNextListOrderNumber(): Int?

    @Query("Select name from custom_list where uuid = :uuid")
    fun findNameByUuidFlow(uuid: String): Flow<String?>

    /**
     * IS NOT treats NULL as a plain value, and the condition skips rows that already have this
     * name, so an unchanged name returns 0 and leaves dirty untouched.
     */
    @Query("Update custom_list Set name = :name, dirty = :dirty where uuid = :uuid and name IS NOT :name")
    suspend fun updateListName(uuid: String, name: String, dirty: Boolean = true): Int

    /**
     * The row stays and is marked dirty, so findAllChanged still returns it.
     */
    @Query("Update custom_list Set deleted = 1, dirty = :dirty where uuid = :uuid")
    suspend fun markDeleted(uuid: String, dirty: Boolean = true): Int

    /**
     * Room matches rows by the primary key of UpdateOrderList and writes only its columns into
     * custom_list; the result is the number of rows updated.
     */
    @Update(entity = CustomList::class)
    fun updateListOrder(updateListOrder: List<UpdateOrderList>): Int

    /**
     * Creates the list already dirty and places it after the current highest list_order.
     */
    @Query("Insert into custom_list (uuid, name, list_order, dirty) values (:uuid, :name, (Select Max(list_order)+1 from custom_list), 1)")
    fun createList(uuid: String, name: String): Long

    @Query("Delete from custom_list where uuid = :uuid")
    suspend fun deleteList(uuid: String): Int

    /**
     * Includes soft-deleted rows, because markDeleted also sets dirty.
     */
    @Query("Select * from custom_list where dirty = 1")
    suspend fun findAllChanged(): List<CustomList>

    @Query("Delete from custom_list")
    suspend fun deleteAll(): Int
}
