package org.valnoria.ldstools.model.repository.missionary

import androidx.room.withTransaction
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.feature.FeatureRepository

@Singleton
class CovenantPathRepository @Inject constructor(
    @AppCoroutineScope private val appScope: CoroutineScope,
    @IoCoroutineDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val date: Date,
    private val covenantPathLocalDataSource: CovenantPathLocalDataSource,
    private val covenantPathRemoteSource: CovenantPathRemoteSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val unitRepository: UnitRepository,
    private val featureRepository: FeatureRepository,
    private val toolsConfig: ToolsConfig,
    private val log: Logger,
) {
    /**
     * Returns a flow that starts as true and turns false when the background refresh ends. That
     * happens on success, on an early exit such as maintenance or no matching units, and when an
     * exception is thrown.
     */
    fun refreshCovenantPathRecordsAsync(
        type: CovenantPathType,
        unitNumber: Long?,
    ): Flow<Boolean> {
        val inProgressFlow = MutableStateFlow(true)
        appScope.launch(ioDispatcher) {
            try {
                if (toolsConfig.isInMaintenance()) return@launch

                // With no unit number given, the current unit comes from user preferences.
                val currentUnitNumber = unitNumber ?: userPreferenceDataSource.currentUnitNumberFlow.first()
                val database = memberDatabaseWrapper.getDatabase()
                val childUnitNumbers = unitRepository.getChildUnitNumbersByParentUnitNumbers(listOf(currentUnitNumber))
                val unitsWithProxy = featureRepository.getUnitWithProxyByUnitNumber(
                    featureType = listOf(FeatureType.COVENANT_PATH_INVESTIGATORS, FeatureType.COVENANT_PATH_MEMBERS),
                    unitNumbers = childUnitNumbers + currentUnitNumber,
                )
                // Child units and the current unit are split by proxy flag so that one request
                // only covers units of a single proxy kind.
                val parentUnit = unitsWithProxy.groupBy { it.proxy }.let {
                    val proxyUnits = it[true].orEmpty()
                    val nonProxyUnits = it[false].orEmpty()

                    // Prefer the non-proxy units when they contain the current unit
                    when {
                        // Use the non-proxy group whenever it holds the current unit, even if the
                        // proxy group holds it too. The proxy flag sent to the remote source
                        // follows the group chosen here.
                        nonProxyUnits.any { it.unitNumber == currentUnitNumber } -> nonProxyUnits
                        proxyUnits.any { it.unitNumber == currentUnitNumber } -> proxyUnits
                        else -> return@launch
                    }
                }.takeIf { it.isNotEmpty() } ?: return@launch
                val proxy = parentUnit.first().proxy
                val unitNumbers = parentUnit.map { it.unitNumber }

                // A null response ends the refresh and leaves the stored records as they are.
                val children = covenantPathRemoteSource.fetchCovenantPathRecords(unitNumbers, proxy, type) ?: return@launch

                // The transaction lets readers see either the old records or the full new set,
                // never a partial replacement.
                database.withTransaction {
                    refreshCovenantPathRecordsTransaction(unitNumbers, type, children)
                }
            } finally {
                // Set in finally so that observers never stay in progress after the coroutine
                // ends.
                inProgressFlow.value = false
            }
        }
        return inProgressFlow
    }

    fun refreshPersonalProgressRecordsAsync(individualUuid: String): Flow<Boolean> {
        val inProgressFlow = MutableStateFlow(true)
        appScope.launch(ioDispatcher) {
            try {
                if (toolsConfig.isInMaintenance()) return@launch
                val database = memberDatabaseWrapper.getDatabase()

                val uuid = userPreferenceDataSource.getUuidFlow(true).first()
                // Whether the signed-in user is asking about themself decides which remote fetch
                // path is used.
                val isSelf = uuid == individualUuid

                val recordId = getRecordIdByUuid(individualUuid) ?: return@launch

                val data = covenantPathRemoteSource.fetchPersonalCovenantPathRecord(isSelf, recordId) ?: return@launch
                // The id from the response, not the looked-up record id, keys the stored data. A
                // response without an id stores nothing.
                data.id?.let { recordId ->
                    database.withTransaction {
                        refreshPersonalProgressRecordsTransaction(recordId, data)
                    }
                }
            } finally {
                inProgressFlow.value = false
            }
        }
        return inProgressFlow
    }

}
