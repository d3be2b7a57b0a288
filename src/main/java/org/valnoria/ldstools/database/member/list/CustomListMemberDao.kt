/*
 * Maintains the listMember rows that link individuals to lists, each row holding a position in
 * listMemberOrder within its list.
 */
package org.valnoria.ldstools.database.member.list

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.valnoria.ldstools.database.member.entities.list.CustomListMember

@Dao
interface CustomListMemberDao {
    @Query("Select individualUuid from listMember where listUuid = :listUuid")
    suspend fun findAllIndividualUuidsByListUuid(listUuid: String): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg customListMember: CustomListMember)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(customListMembers: List<CustomListMember>)

    /**
     * COALESCE gives the first member of a list position 0; otherwise the position is max + 1, so
     * orders 0, 1 and 2 lead to 3.
     */
    @Query("Insert into listMember (listUuid, individualUuid, listMemberOrder) values (:listUuid, :individualUuid, (SELECT COALESCE(MAX(listMemberOrder) + 1, 0) FROM listMember WHERE listUuid = :listUuid))")
    suspend fun addIndividual(listUuid: String, individualUuid: String)

    /**
     * Returns the number of rows removed, 0 if the individual was not in the list.
     */
    @Query("Delete from listMember where listUuid = :listUuid and individualUuid = :individualUuid")
    suspend fun removeIndividual(listUuid: String, individualUuid: String): Int

    @Query("Delete from listMember where listUuid = :listUuid")
    suspend fun deleteForList(listUuid: String): Int

    @Query("Select listUuid from listMember where individualUuid = :individualUuid")
    suspend fun findAllListUuidsByIndividualUuid(individualUuid: String): List<String>

    /**
     * Rows are matched by CustomListMember's primary key, and all of their columns are rewritten.
     */
    @Update
    suspend fun updateListOrder(customListMembers: List<CustomListMember>)
}
