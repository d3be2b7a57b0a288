/*
 * Declares storage access for action interview person rows: two bulk inserts, and read queries
 * that take a unit number and a section type and return a Flow of DisplayActionInterviewIndividual
 * lists. The read methods share one parameter shape and differ only by name: one is keyed on the
 * unit, and the rest are keyed on the parent unit with a named ordering. The companion holds the
 * column list that those display rows are built from.
 */
package org.valnoria.ldstools.model.db.member.actioninterviewperson

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType

interface ActionInterviewPersonDao {

    /**
     * Takes an array, while insertAll takes a list of the same rows.
     */
    suspend fun insert(entity: Array<ActionInterviewPerson>)

    suspend fun insertAll(entities: List<ActionInterviewPerson>)

    fun findAllDisplayBySectionTypeAndUnitFlow(
        unitNumber: Long,
        sectionType: ActionInterviewSectionType,
    ): Flow<List<DisplayActionInterviewIndividual>>

    fun findAllDisplayBySectionTypeAndParentUnitOrderByDefaultFlow(
        unitNumber: Long,
        sectionType: ActionInterviewSectionType,
    ): Flow<List<DisplayActionInterviewIndividual>>

    fun findAllDisplayBySectionTypeAndParentUnitOrderByNameFlow(
        unitNumber: Long,
        sectionType: ActionInterviewSectionType,
    ): Flow<List<DisplayActionInterviewIndividual>>

    fun findAllDisplayBySectionTypeAndParentUnitOrderByHouseholdNameFlow(
        unitNumber: Long,
        sectionType: ActionInterviewSectionType,
    ): Flow<List<DisplayActionInterviewIndividual>>

    fun findAllDisplayBySectionTypeAndParentUnitOrderByBirthDateFlow(
        unitNumber: Long,
        sectionType: ActionInterviewSectionType,
    ): Flow<List<DisplayActionInterviewIndividual>>

    fun findAllDisplayBySectionTypeAndParentUnitOrderByBirthDateDescAndNameFlow(
        unitNumber: Long,
        sectionType: ActionInterviewSectionType,
    ): Flow<List<DisplayActionInterviewIndividual>>

    companion object {
        // Column list selected into DisplayActionInterviewIndividual
        private const val DISPLAY_AII_COLUMNS = """
           u.unitNumber,
           u.name AS unitName,
           u.isStakeUnit,
           i.uuid AS uuid,
           i.householdUuid,
           i.individualId,
           i.preferredName,
           i.displayName,
           h.familyName,
           i.head,
           i.birthYear,
           i.birthMonth,
           i.birthDay,
           h.address,
           h.lat,
           h.lng,
           i.phone AS individualPhone,
           i.email AS individualEmail,
           h.phone AS householdPhone,
           h.email AS householdEmail,
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        """
    }
}
