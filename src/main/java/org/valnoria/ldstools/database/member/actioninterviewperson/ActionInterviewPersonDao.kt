/*
 * Reads and writes the people entered on interview sections for a unit. Every read query uses the
 * same column list and the same join chain, from individual through household and unit to the
 * interview section and the person's entry in that section. The queries differ only in the unit
 * filter and the ORDER BY. The five orderings come in two sets: one filters on the unit itself,
 * the other on all units whose parentUnitNumber matches. Each read returns a Room Flow, which
 * re-runs the query and emits a new list whenever any of the joined tables changes.
 */
package org.valnoria.ldstools.database.member.actioninterviewperson

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.ActionInterviewPerson
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.DisplayActionInterviewIndividual
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType

/**
 * Room DAO; MemberDatabase_Impl hands out ActionInterviewPersonDao_Impl, which runs these queries.
 */
@Dao
interface ActionInterviewPersonDao {
    /**
     * REPLACE makes SQLite delete a row whose key collides and insert the new one, so writing the
     * same entry again overwrites its status and action instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ActionInterviewPerson)

    /**
     * Room writes the whole list inside one transaction, so a failure on any element leaves none
     * of them saved.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ActionInterviewPerson>)

    /**
     * Sections are joined to the household by unit number, and the person row must match both the
     * individual and that section's id. So an individual appears once per section of the requested
     * type they are entered in, for example twice with sectionMonth 3 and 5. Inner joins drop
     * anyone without a household, unit, section or person row.
     */
    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.unitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY aIS.month, aIP.sectionOrder, i.sortName
        """)
    /**
     * Sorts by section month, then the person's position in the section, then name. For example,
     * entries (month 5, order 1) and (month 3, order 2) come out with month 3 first.
     */
    fun findAllDisplayBySectionTypeAndUnitOrderByInterviewMonthFlow(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>

    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.unitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY i.birthYear, i.birthMonth, i.birthDay, i.sortName
        """)
    /**
     * Ascending birth date with name as the tie-breaker. SQLite places NULL first in ascending
     * order, so people with no birthYear lead the list.
     */
    fun findAllDisplayBySectionTypeAndUnitFlowOrderByDefault(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>

    /**
     * Birth parts are compared one field at a time, so in this descending order 1990-12-01 comes
     * before 1990-03-15 because month 12 is greater than 3.
     */
    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.unitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY i.birthYear DESC, i.birthMonth DESC, i.birthDay DESC, i.sortName
        """)
    /**
     * Descending birth date puts the youngest first. In descending order SQLite puts NULL last, so
     * unknown birth years end the list, while sortName still ascends within equal dates.
     */
    fun findAllDisplayBySectionTypeAndUnitFlowOrderByBirthDateDescFlow(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>

    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.unitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY i.sortName
        """)
    /**
     * Sorts by sortName alone, so rows with the same sortName come back in no fixed order; one
     * example is a person listed in two sections of this type.
     */
    fun findAllDisplayBySectionTypeAndUnitFlowOrderByNameFlow(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>

    /**
     * h.sortName here is the household's. Two households with equal sortName have their members
     * interleaved by householdOrder: first A's order 1, then B's order 1, then A's order 2.
     */
    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.unitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY h.sortName, i.householdOrder, i.birthYear, i.birthMonth, i.birthDay
        """)
    /**
     * Groups each household's members together by household sortName, keeps them in
     * householdOrder, and breaks ties within a household by birth date.
     */
    fun findAllDisplayBySectionTypeAndUnitFlowOrderByHouseholdNameFlow(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>

    /**
     * Matches units whose parentUnitNumber equals the argument, so the result spans every child
     * unit. The unitNumber and unitName columns tell the caller which unit each row came from.
     */
    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.parentUnitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY i.birthYear, i.birthMonth, i.birthDay, i.sortName
        """)
    /**
     * Default order across child units: oldest first by birth date, with NULL birth years first,
     * then name.
     */
    fun findAllDisplayBySectionTypeAndParentUnitOrderByDefaultFlow(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>

    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.parentUnitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY i.sortName
        """)
    /**
     * Names from different child units interleave, since the unit is not part of the sort.
     */
    fun findAllDisplayBySectionTypeAndParentUnitOrderByNameFlow(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>

    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.parentUnitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY i.birthYear DESC, i.birthMonth DESC, i.birthDay DESC, i.sortName
        """)
    /**
     * Same descending birth-date order as the single-unit version, applied across all child units.
     */
    fun findAllDisplayBySectionTypeAndParentUnitOrderByBirthDateDescAndNameFlow(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>

    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.parentUnitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY h.sortName, i.householdOrder
        """)
    /**
     * Unlike the single-unit household query, rows with equal household sortName and
     * householdOrder are not further sorted by birth date.
     */
    fun findAllDisplayBySectionTypeAndParentUnitOrderByHouseholdNameFlow(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>

    @Query("""
            SELECT 
            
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
           aIP.status,
           aIP.action,
           aIS.month AS sectionMonth
        
        FROM individual i
                 JOIN household h on i.householdUuid = h.uuid
                 JOIN unit u on h.unitNumber = u.unitNumber
                 JOIN actionInterviewSection aIS ON h.unitNumber = aIS.unitNumber
                 JOIN actionInterviewPerson aIP on i.uuid = aIP.uuid AND aIP.sectionId = aIS.id
        WHERE u.parentUnitNumber = :unitNumber
          AND aIS.type = :sectionType
        ORDER BY aIS.month, aIP.sectionOrder, i.sortName
        """)
    /**
     * Interview order across child units, so rows from different units' sections of the same month
     * sit together under that month.
     */
    fun findAllDisplayBySectionTypeAndParentUnitOrderByInterviewFlow(unitNumber: Long, sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividual>>
}
