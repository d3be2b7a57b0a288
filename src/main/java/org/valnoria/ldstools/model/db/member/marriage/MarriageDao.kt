/*
 * Stores marriage rows and watches the row for an individual within a household. insertAll
 * replaces rows that share a spouseUuid, while insert fails on them. The Flow emits null when no
 * row matches.
 */
package org.valnoria.ldstools.model.db.member.marriage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MarriageDao {

    @Insert
    suspend fun insert(
        vararg marriage: Marriage,
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(
        marriages: List<Marriage>,
    )

    @Query("SELECT * FROM marriage WHERE individualUuid = :individualUuid AND householdUuid = :householdUuid")
    fun findByIndividualFlow(
        individualUuid: String,
        householdUuid: String,
    ): Flow<Marriage?>
}
