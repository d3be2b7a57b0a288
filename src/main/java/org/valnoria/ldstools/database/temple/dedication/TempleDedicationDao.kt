/*
 * Declares the Room queries for temple dedications: batch inserts, a Flow that joins a dedication
 * with its temple's name into a DedicatoryPrayer, and a check that compares DEDICATION milestones
 * with stored dedication rows for one temple unit.
 */
package org.valnoria.ldstools.database.temple.dedication

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.temple.entities.dedication.DedicatoryPrayer
import org.valnoria.ldstools.database.temple.entities.dedication.TempleDedication

@Dao
interface TempleDedicationDao {

    /**
     * REPLACE means inserting a row whose key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(templeDedication: Array<TempleDedication>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<TempleDedication>)

    @Query(
        """
        SELECT name AS templeName, dedicationDate, dedicatedBy, prayer 
        FROM TempleDetail det
        JOIN TempleDedication ded ON det.unitNumber = ded.unitNumber
        WHERE ded.unitNumber = :unitNumber AND dedicationDate = :dedicationDate 
        """
    )
    /**
     * Both unitNumber and the exact dedicationDate must match, so a temple with several
     * dedications yields only the one requested.
     */
    fun findTempleDedicationByUnitNumberFlow(unitNumber: Long, dedicationDate: PartialDate): Flow<DedicatoryPrayer?>

    // True when the count of DEDICATION milestones differs from the count of stored dedications
    @Query(
        """
        SELECT  COUNT(1) FROM TempleMilestone 
        WHERE (SELECT COUNT(1) FROM TempleMilestone WHERE unitNumber = :unitNumber AND type = 'DEDICATION') != (SELECT COUNT(1) FROM TempleDedication WHERE unitNumber = :unitNumber)"""
    )
    suspend fun hasMissingDedication(unitNumber: Long): Boolean
}
