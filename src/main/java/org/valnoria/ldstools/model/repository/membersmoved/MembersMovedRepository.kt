/*
 * Builds reactive lists of members who moved in and out of the unit currently chosen in user
 * preferences, plus a flag for CDOL feature access. Each flow starts from the preferred unit
 * number, looks up that unit's row, then switches to a query picked by whether the unit is a stake
 * unit. Because flatMapLatest is used, a change of preference or unit row cancels the previous
 * query and starts a new one.
 */
package org.valnoria.ldstools.model.repository.membersmoved

import dagger.Reusable
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.membermovedout.MemberMovedOut
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.repo.member.membermovedin.MovedInRecord

@Reusable
class MembersMovedRepository
@Inject
constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val featureRepository: FeatureRepository,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {
    fun findAllMovedInForCurrentUnitFlow(): Flow<List<MovedInRecord>> =
        memberDatabaseWrapper.database.let { database ->
            val mostRecentMonth = LocalDate.now().minusMonths(DEFAULT_MONTHS_TO_VIEW)
            userPreferenceDataSource.currentReportUnitNumberFlow
                .flatMapLatest { currentUnitNumber ->
                    database.churchUnitDao().findByUnitNumberFlow(currentUnitNumber)
                }
                .flatMapLatest { unit ->
                    if (unit == null) {
                        // An unknown unit still emits an empty list, so collectors are not left
                        // without a value.
                        flowOf(emptyList())
                    } else {
                        database.memberMovedInDao().run {
                            // Stake units query by parent unit number, so records from the units
                            // under the stake are matched; other units match only their own
                            // number.
                            if (unit.isStakeUnit) {
                                findMovedInRecordsForParentUnitOrderByDateFlow(unit.unitNumber, mostRecentMonth.year, mostRecentMonth.monthValue, mostRecentMonth.dayOfMonth)
                            } else {
                                findMovedInRecordsForUnitOrderByDateFlow(unit.unitNumber, mostRecentMonth.year, mostRecentMonth.monthValue, mostRecentMonth.dayOfMonth)
                            }
                        }
                    }
                }
        }

    // Unlike the moved-in flow, no date window is applied here.
    fun findAllMovedOutForCurrentUnitFlow(): Flow<List<MemberMovedOut>> =
        memberDatabaseWrapper.database.let { database ->
            userPreferenceDataSource.currentReportUnitNumberFlow
                .flatMapLatest { currentUnitNumber ->
                    database.churchUnitDao().findByUnitNumberFlow(currentUnitNumber)
                }
                .flatMapLatest { unit ->
                    if (unit == null) {
                        flowOf(emptyList())
                    } else {
                        if (unit.isStakeUnit) {
                            database.memberMovedOutDao().findAllByParentUnitFlow(unit.unitNumber)
                        } else {
                            database.memberMovedOutDao().findAllByUnitFlow(unit.unitNumber)
                        }
                    }
                }
        }

    // Unset units are skipped by filterNotNull, and a null proxy result counts as not a proxy, so
    // it falls through to the ordinary access check.
    fun getCdolAccessForCurrentUnitFlow(): Flow<Boolean> =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .filterNotNull()
            .flatMapLatest { currentUnitNumber ->
                memberDatabaseWrapper.database.churchUnitDao().isProxyUnitFlow(currentUnitNumber)
            }
            .flatMapLatest { isProxyUnit ->
                if (isProxyUnit == true) {
                    featureRepository.hasProxyAccessFlow(FeatureType.CDOL)
                } else {
                    featureRepository.hasAccessFlow(FeatureType.CDOL)
                }
            }

    companion object {
        /**
         * How many months back from today the moved-in query reaches.
         */
        private const val DEFAULT_MONTHS_TO_VIEW = 12L
    }
}
