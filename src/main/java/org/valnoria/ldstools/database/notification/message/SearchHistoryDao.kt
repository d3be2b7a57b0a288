/*
 * Declares the search-history queries as a Room DAO: a live, newest-first list capped by a row
 * limit, an insert that overwrites conflicting rows, and removal of every row with a given term.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.database.notification.entities.message.MessageSearchHistoryEntity

@Dao
interface SearchHistoryDao {

    /**
     * Results are sorted newest timestamp first, and at most limit rows come back; in SQLite a
     * negative LIMIT means no upper bound.
     */
    @Query("SELECT * FROM MessageSearchHistory ORDER BY timestamp DESC LIMIT :limit")
    fun findAllWithLimitFlow(limit: Int): Flow<List<MessageSearchHistoryEntity>>

    /**
     * A row that clashes on a unique or primary key replaces the stored one instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(
        vararg entities: MessageSearchHistoryEntity,
    )

    @Query("DELETE FROM MessageSearchHistory WHERE term = :term")
    suspend fun deleteForTerm(term: String)
}
