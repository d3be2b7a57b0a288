/*
 * Room data-access interface for the FinancePermission table, with two replace-on-conflict inserts
 * and two flows: one of distinct permission strings, one of the distinct unit numbers that hold a
 * given permission.
 */
package org.valnoria.ldstools.database.finance.permission

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FinancePermissionDao {
    /**
     * A row whose composite key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: FinancePermissionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<FinancePermissionEntity>)

    @Query("SELECT DISTINCT permission FROM FinancePermission")
    fun findAllPermissionsFlow(): Flow<List<String>>

    @Query("SELECT DISTINCT unitNumber FROM FinancePermission WHERE permission = :permission")
    fun findAllUnitNumbersByPermissionFlow(permission: String): Flow<List<Long>>
}
