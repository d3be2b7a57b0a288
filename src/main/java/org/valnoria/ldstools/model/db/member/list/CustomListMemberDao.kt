/*
 * Room queries for list membership rows, kept in listMemberOrder so lookups return members in
 * their saved order. addIndividual appends at the end, and updateListOrder rewrites the order of
 * rows that already exist. removeIndividual and deleteForList delete rows and return how many were
 * removed.
 */
package org.valnoria.ldstools.model.db.member.list

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CustomListMemberDao {

    @Insert
    suspend fun insert(
        vararg customListMember: CustomListMember,
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(
        customListMembers: List<CustomListMember>,
    )

    // An empty list gets order 0 for its first member
    @Query("INSERT INTO custom_list_member (listUuid, individualUuid, listMemberOrder)\n" +
            "VALUES (:listUuid, :individualUuid, (SELECT COALESCE(MAX(listMemberOrder) + 1, 0) FROM custom_list_member WHERE listUuid = :listUuid))")
    /**
     * Appends after the highest order in that list, so orders 0, 1, 2 give the new member 3. A
     * pair already present breaks the composite primary key, and SQLite rejects the insert.
     */
    suspend fun addIndividual(
        listUuid: String,
        individualUuid: String,
    )

    @Query("DELETE FROM custom_list_member WHERE listUuid = :listUuid AND individualUuid = :individualUuid")
    suspend fun removeIndividual(
        listUuid: String,
        individualUuid: String,
    ): Int

    @Query("SELECT individualUuid FROM custom_list_member WHERE listUuid = :listUuid ORDER BY listMemberOrder ASC")
    suspend fun findAllIndividualUuidsByListUuid(
        listUuid: String
    ): List<String>

    /**
     * The order values are positions within each list, so sorting across several lists mixes them.
     */
    @Query("SELECT listUuid FROM custom_list_member WHERE individualUuid = :individualUuid ORDER BY listMemberOrder ASC")
    suspend fun findAllListUuidsByIndividualUuid(
        individualUuid: String
    ): List<String>

    /**
     * Rows are matched by listUuid and individualUuid, so only listMemberOrder of existing pairs
     * changes.
     */
    @Update
    suspend fun updateListOrder(
        customListMembers: List<CustomListMember>,
    )

    @Query("DELETE FROM custom_list_member WHERE listUuid = :listUuid")
    suspend fun deleteForList(
        listUuid: String,
    ): Int

}
