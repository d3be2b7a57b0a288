/*
 * Builds the ministering assignment list for one unit. It picks a DAO query by ministering type
 * and by whether a filter is given, then attaches each row's ministers and the photo download
 * directory. Finally it pairs the items with the oldest sync time for that unit and type.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.first

import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.data.ministering.MinisteringType.BROTHERS
import org.valnoria.ldstools.core.data.ministering.MinisteringType.SISTERS
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignedData
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignedItem

internal suspend fun loadAssignedForUnitAndTypeAndFilter(
    database: MemberDatabase,
    ministeringType: MinisteringType,
    filter: String?,
    unitNumber: Long,
    ministeringLocalSource: MinisteringLocalSource,
): MinisteringAssignedData {
    val ministeringAssignmentDao = database.ministeringAssignmentDao()
    // Brothers are looked up as households and sisters as individuals. A non-blank filter is
    // wrapped in % wildcards, so "ann" becomes "%ann%".
    val assignedList = when {
        ministeringType == BROTHERS && filter.isNullOrBlank() ->
            ministeringAssignmentDao.findAssignedHouseholdsByUnitNumber(unitNumber)

        ministeringType == BROTHERS ->
            ministeringAssignmentDao.findAssignedHouseholdsByUnitNumberAndFilter(unitNumber, "%$filter%")

        ministeringType == SISTERS && filter.isNullOrBlank() ->
            ministeringAssignmentDao.findAssignedIndividualsByUnitNumber(unitNumber)

        ministeringType == SISTERS ->
            ministeringAssignmentDao.findAssignedIndividualsByUnitNumberAndFilter(unitNumber, "%$filter%")

        else -> error("Invalid Parameters $ministeringType | $filter")
    }
    // first() takes only the flow's current value, so later preference changes don't affect this
    // result.
    val downloadDirectoryPhotos =
        ministeringLocalSource.devicePreferenceDataSource.downloadDirectoryPhotosFlow.first()
    val ministeringAssignedItems = assignedList.map { assigned ->
        val ministers = ministeringAssignmentDao.findMinisters(assigned.ministersCompanionshipUuid)
        MinisteringAssignedItem(assigned, ministers, ministeringType, downloadDirectoryPhotos)
    }.toList()
    val ministeringDistrictDao = database.ministeringDistrictDao()
    // Only the oldest sync time is used, not the newest.
    val oldestMinisteringSyncTime =
        ministeringDistrictDao.findOldestSyncTimeForUnitAndType(unitNumber, ministeringType)
    return MinisteringAssignedData(ministeringAssignedItems, oldestMinisteringSyncTime)
}
