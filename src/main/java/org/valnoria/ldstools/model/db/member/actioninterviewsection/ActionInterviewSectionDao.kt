/*
 * Stores report sections and reads them either for one unit or across all child units of a parent
 * unit, finding the children through parentUnitNumber in the `Unit` table. Flow and LiveData reads
 * re-emit when the tables change. Writes are suspend REPLACE inserts and bulk deletes by unit
 * number. Parent-unit lookups of a single value take the matching child with the lowest
 * unitNumber.
 */
package org.valnoria.ldstools.model.db.member.actioninterviewsection

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType

@Dao
interface ActionInterviewSectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(actionInterviewSection: Array<ActionInterviewSection>)

    /**
     * SQLite sorts NULL lower than any value, so under DESC the sections without a month come
     * after all dated ones.
     */
    @Query("SELECT * FROM ActionInterviewSection WHERE unitNumber = :unitNumber ORDER BY month DESC, sectionOrder")
    fun findAllSectionsUnitFlow(unitNumber: Long): Flow<List<ActionInterviewSection>>

    /**
     * Room expands :excludeTypes into one bind per element; the default list leaves out the three
     * interview types.
     */
    @Query(
        "SELECT * FROM ActionInterviewSection WHERE unitNumber IN ( " +
            "SELECT unitNumber FROM `Unit` WHERE parentUnitNumber = :unitNumber ) " +
            "AND type NOT IN (:excludeTypes)" +
            "ORDER BY month DESC, sectionOrder"
    )
    fun findAllSectionsForParentUnitFlow(
        unitNumber: Long,
        excludeTypes: List<ActionInterviewSectionType> = listOf(
            ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW,
            ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW,
            ActionInterviewSectionType.YSA_INTERVIEW,
        ),
    ): Flow<List<ActionInterviewSection>>

    /**
     * Room emits null when no row matches, and the first row the query yields when several do.
     */
    @Query("SELECT description FROM ActionInterviewSection WHERE type = :sectionType AND unitNumber = :unitNumber")
    fun findSectionDescriptionForTypeAndUnitFlow(sectionType: ActionInterviewSectionType, unitNumber: Long): Flow<String?>

    /**
     * With ORDER BY unitNumber and LIMIT 1, the lowest-numbered matching child wins: if children
     * 12 and 7 both have the section, 7's description is emitted.
     */
    @Query("SELECT description FROM ActionInterviewSection WHERE type = :sectionType AND unitNumber IN ( " +
        "SELECT unitNumber FROM `Unit` WHERE parentUnitNumber = :unitNumber ) " +
        "ORDER BY unitNumber ASC LIMIT 1")
    fun findSectionDescriptionForTypeAndParentUnitFlow(sectionType: ActionInterviewSectionType, unitNumber: Long): Flow<String?>

    @Query("SELECT name FROM ActionInterviewSection WHERE type = :sectionType AND unitNumber = :unitNumber")
    fun findSectionTitleForTypeAndUnitLiveData(sectionType: ActionInterviewSectionType, unitNumber: Long): LiveData<String>

    @Query("SELECT name FROM ActionInterviewSection WHERE type = :sectionType AND unitNumber IN ( " +
        "SELECT unitNumber FROM `Unit` WHERE parentUnitNumber = :unitNumber ) " +
        "ORDER BY unitNumber ASC LIMIT 1")
    fun findSectionTitleForTypeAndParentUnitLiveData(sectionType: ActionInterviewSectionType, unitNumber: Long): LiveData<String?>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(actionInterviewSections: List<ActionInterviewSection>)

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM ActionInterviewSection WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteSectionsForUnits(unitNumbers: List<Long>): Int

    /**
     * SQLite treats NOT IN () as true, so an empty list deletes every section.
     */
    @Query("DELETE FROM ActionInterviewSection WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteSectionsNotInUnits(unitNumbers: List<Long>): Int
}
