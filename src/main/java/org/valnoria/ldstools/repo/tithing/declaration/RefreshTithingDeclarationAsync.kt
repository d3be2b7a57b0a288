/*
 * Refreshes one unit's tithing declarations from the server. It checks maintenance mode and the
 * unit's feature rows, chooses proxy or own access, fetches, and passes each returned item to
 * processAndSaveTithingDeclarations. Failures are logged, not thrown. Because isSyncing is reset
 * in finally, it turns false on every path, including the early returns.
 */
package org.valnoria.ldstools.repo.tithing.declaration

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.data.unit.UnitNumber

/**
 * Fetches every year of the unit's declarations and saves them; the unit's own (non-proxy) access
 * wins over proxy access. Pending local changes stay, as processAndSaveTithingDeclarations keeps
 * dirty rows. isSyncing turns false when done, whatever the outcome.
 */
internal suspend fun TithingDeclarationRepository.refreshTithingDeclarationAsyncBlock(
    unitNumber: UnitNumber,
    currentHouseholdCount: Int?,
    isSyncing: MutableStateFlow<Boolean>,
) {
    try {
        if (toolsConfig.isInMaintenance()) return
        val features = featureDatabaseWrapper.database.featureDao().findUnitWithProxyByUnitNumbers(
            listOf(FeatureType.TITHING_DECLARATIONS, FeatureType.RECORD_TITHING_DECLARATIONS),
            listOf(unitNumber.value),
        )
        // Without the feature for this unit there is nothing to fetch
        if (features.isEmpty()) return
        // isProxy is true only when every feature row is a proxy row. A single non-proxy row means
        // the unit's own access is used; for example, rows [proxy, non-proxy] give false.
        val isProxy = features.none { !it.proxy }
        // A Failure only logs a warning and leaves the saved data untouched. currentHouseholdCount
        // appears only in that message.
        when (val response = tithingDeclarationService.getTithingDeclarations(listOf(unitNumber.value), null, getProxyHeaderUseCase(isProxy))) {
            is ApiResponse.Success -> response.data.forEach { processAndSaveTithingDeclarations(it, isProxy) }
            is ApiResponse.Failure -> Logger.w { "Failed to refresh tithing declarations of unit ${unitNumber.value} (households shown: $currentHouseholdCount)" }
        }
    } catch (e: Exception) {
        Logger.e(e) { "Failed to refresh tithing declarations" }
    } finally {
        isSyncing.value = false
    }
}
