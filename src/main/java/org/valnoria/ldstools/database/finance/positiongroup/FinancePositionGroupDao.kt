/*
 * Room data-access interface for FinancePositionGroup rows. Inserts replace rows whose key already
 * exists, and the query returns a flow of every group whose expenseId equals the given string,
 * emitting again as the table changes.
 */
package org.valnoria.ldstools.database.finance.positiongroup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.finance.entities.positiongroup.FinancePositionGroup

@Dao
interface FinancePositionGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: FinancePositionGroup)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<FinancePositionGroup>)

    @Query("SELECT * FROM FinancePositionGroup WHERE expenseId = :expenseId")
    fun findAllPositionGroupsForExpenseFlow(expenseId: String): Flow<List<FinancePositionGroup>>
}
