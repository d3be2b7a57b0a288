/*
 * Refreshes the stored covenant path records of one type for one unit. It skips the refresh during
 * maintenance, picks the service call that matches the type and passes a proxy header based on the
 * unit. On success it rewrites the records inside one database transaction. The refreshing flag is
 * cleared on every exit.
 */
package org.valnoria.ldstools.repo.covenantpath

import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.valroro.membertools.shared.service.ApiResponse
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.unit.UnitNumber

internal suspend fun CovenantPathRepository.refreshCovenantPathRecordsAsync(
    unitNumberFlow: Flow<UnitNumber>,
    type: CovenantPathType,
    isRefreshingMutableStateFlow: MutableStateFlow<Boolean>
) {
    // Only the first emitted unit number is used, so later emissions don't change this refresh.
    val unitNumber = unitNumberFlow.first()

    try {
        if (!toolsConfig.isInMaintenance()) {
            val database = memberDatabaseWrapper.database
            // A null answer from the DAO counts as not a proxy unit.
            val isProxyUnit =
                database.churchUnitDao().isProxyUnit(unitNumber) == true

            val response = when (type) {
                // UNKNOWN makes no request, so nothing is written.
                CovenantPathType.UNKNOWN -> null
                CovenantPathType.NEW_MEMBER -> covenantPathService.getMemberCovenantPathRecords(
                    listOf(unitNumber.unitNumber),
                    getProxyHeaderUseCase(isProxyUnit)
                )

                CovenantPathType.PERSON_BEING_SERVED -> covenantPathService.getInvestigatorCovenantPathRecords(
                    listOf(unitNumber.unitNumber),
                    getProxyHeaderUseCase(isProxyUnit)
                )

                CovenantPathType.RETURNING_MEMBERS -> covenantPathService.getReturningMemberCovenantPathRecords(
                    listOf(unitNumber.unitNumber),
                    getProxyHeaderUseCase(isProxyUnit)
                )
            }

            // Any non-success response leaves the stored records untouched.
            if (response is ApiResponse.Success) {
                database.withTransaction {
                    refreshCovenantPathRecordsTransaction(unitNumber, type, response)
                }
            }
        }

    } finally {
        isRefreshingMutableStateFlow.value = false
    }
}
