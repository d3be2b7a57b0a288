/*
 * Serves report statistics for the current report unit as reactive flows read from the member
 * database. The unit number saved in user preferences is resolved to a church unit. Whether that
 * unit is a stake decides if record queries match on parent unit number or on the unit's own
 * number. Individual lists are also combined with the device's directory-photo setting, so they
 * re-emit when either the records or that setting changes.
 */
package org.valnoria.ldstools.model.repository.report

import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.report.UnitStatisticType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.unitstatistics.UnitStatistics
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.household.DisplayHousehold

@Reusable
class UnitStatisticsRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {

    // Built anew on each access; the database is looked up again for every emitted unit number
    val currentUnitFlow: Flow<ChurchUnit?>
        get() = userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest {
            // A null unit number in preferences is looked up as 0 instead of skipping the query,
            // so a flow still results.
            memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(it ?: 0)
        }

    fun getStatisticsForUnitFlow(unitNumber: Long, isStake: Boolean): Flow<UnitStatistics?> =
        with(memberDatabaseWrapper.database.unitStatisticsDao()) {
            // For a stake, the row is found by parent unit number rather than by the unit's own
            // number.
            if (isStake) findByParentUnitNumberFlow(unitNumber)
            else findByUnitNumberFlow(unitNumber)
        }

    fun getTypesWithMembersFlow(unitNumber: Long, isStake: Boolean): Flow<Set<UnitStatisticType>> =
        with(memberDatabaseWrapper.database.unitStatisticsRecordDao()) {
            if (isStake) findTypesWithMembersByParentUnitNumberFlow(unitNumber)
            else findTypesWithMembersByUnitNumberFlow(unitNumber)
        }.mapLatest { it.toSet() }

    fun getAllIndividualsForTypeFlow(type: UnitStatisticType): Flow<List<DisplayIndividualPhoto>> {
        val database = memberDatabaseWrapper.database
        // Each flatMapLatest drops the query for the previous unit when the preference changes, so
        // rows from an old unit stop being emitted.
        return userPreferenceDataSource.currentReportUnitNumberFlow
            .flatMapLatest { unitNumber ->
                database.churchUnitDao().findByUnitNumberFlow(unitNumber ?: 0)
            }
            .flatMapLatest {
                if (it == null) {
                    // Emitting an empty list instead of nothing lets the combine below still
                    // produce a value once the photo setting has emitted.
                    flowOf(emptyList())
                } else if (it.isStakeUnit) {
                    database.unitStatisticsRecordDao().findAllIndividualsForTypeAndParentUnitFlow(type, it.unitNumber)
                } else {
                    // combine emits only after both flows have emitted at least once, then again
                    // on each change of either one.
                    database.unitStatisticsRecordDao().findAllIndividualsForTypeAndUnitFlow(type, it.unitNumber)
                }
            }
            .combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow) { individuals, downloadDirectoryPhotos ->
                individuals.map { DisplayIndividualPhoto(it, downloadDirectoryPhotos) }
            }
    }

    fun getAllHouseholdsForTypeFlow(type: UnitStatisticType): Flow<List<DisplayHousehold>> {
        val database = memberDatabaseWrapper.database
        // Resolves the unit the same way as currentUnitFlow, but household lists are not combined
        // with the photo setting.
        val currentUnitFlow = userPreferenceDataSource.currentReportUnitNumberFlow
            .flatMapLatest { unitNumber ->
                database.churchUnitDao().findByUnitNumberFlow(unitNumber ?: 0)
            }
        return currentUnitFlow.flatMapLatest {
            if (it == null) {
                flowOf(emptyList())
            } else if (it.isStakeUnit) {
                database.unitStatisticsRecordDao().findAllHouseholdsForTypeAndParentUnitFlow(type, it.unitNumber)
            } else {
                database.unitStatisticsRecordDao().findAllHouseholdsForTypeAndUnitFlow(type, it.unitNumber)
            }
        }
    }
}
