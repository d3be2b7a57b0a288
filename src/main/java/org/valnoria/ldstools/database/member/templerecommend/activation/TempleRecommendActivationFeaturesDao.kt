/*
 * Declares Room access to per-unit TempleRecommendActivationFeatures rows: a bulk insert that
 * replaces clashing rows, and two deletes, one by the units' proxy flag and one by explicit unit
 * numbers. Both deletes return the count of rows removed.
 */
package org.valnoria.ldstools.database.member.templerecommend.activation

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.templerecommend.activation.TempleRecommendActivationFeaturesEntity

@Dao
interface TempleRecommendActivationFeaturesDao {

    @Insert(onConflict = REPLACE)
    suspend fun insertAll(entities: ArrayList<TempleRecommendActivationFeaturesEntity>)

    @Transaction
    @Query(
        """
        DELETE FROM TempleRecommendActivationFeatures
        WHERE unitNumber IN (
            SELECT unitNumber
            FROM Unit
            WHERE proxy = :proxy
        )           
        """
    )
    /**
     * Units missing from the Unit table never match the subquery, so their rows survive.
     */
    suspend fun deleteAllForProxy(proxy: Boolean): Int

    @Transaction
    @Query(
        """
        DELETE FROM TempleRecommendActivationFeatures
        WHERE unitNumber IN (:unitNumbers)
        """
    )
    suspend fun deleteForUnits(unitNumbers: List<UnitNumber>): Int
}
