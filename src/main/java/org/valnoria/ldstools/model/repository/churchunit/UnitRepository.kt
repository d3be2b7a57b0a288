/*
 * Serves church unit data to the app, mostly by reading a Room DAO and shaping its results as
 * suspend values or flows. Some flows switch their source when a preference or feature access
 * changes, using flatMapLatest, so the previous inner flow is cancelled on each new value. Remote
 * unit search goes through a Store keyed by search text and a primary flag. Fetched unit trees are
 * flattened into ChurchUnit rows, merged with any stored row of the same number, and then saved.
 * Unit removal widens the given numbers to their parent and child units before local data is
 * deleted.
 */
package org.valnoria.ldstools.model.repository.churchunit

import androidx.room.withTransaction
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.db.sync.SyncLocalSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource

/**
 * Holds no mutable state of its own apart from the search Store, so callers share only the
 * database, preferences and remote source it is given.
 */
@Reusable
class UnitRepository @Inject constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val toolsRemoteSource: ToolsRemoteSource,
    private val featureRepository: FeatureRepository,
    private val financePreferenceDataSource: FinancePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val syncLocalSource: SyncLocalSource,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Suspends until the report unit preference holds a non-null value, then returns that first
     * value and stops collecting.
     */
    suspend fun getCurrentReportUnitNumber(): Long =
        userPreferenceDataSource.currentReportUnitNumberFlow.filterNotNull().first()

    suspend fun findByUnitNumber(unitNumber: Long): ChurchUnit? =
        memberDatabaseWrapper.database.churchUnitDao().findByUnitNumber(unitNumber)

    /**
     * A missing or null name is emitted as an empty string, so collectors never see null.
     */
    fun getUnitNameFlow(unitNumber: Long): Flow<String> =
        memberDatabaseWrapper.database.churchUnitDao().findNameByUnitNumberFlow(unitNumber)
            .mapLatest { it.orEmpty() }

    suspend fun getUnitName(unitNumber: Long): String? =
        memberDatabaseWrapper.database.churchUnitDao().findNameByUnitNumber(unitNumber)

    fun findByUnitNumberFlow(unitNumber: Long) =
        memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(unitNumber)

    suspend fun findByHouseholdUuid(householdUuid: String?) = coroutineScope {
        memberDatabaseWrapper.database.churchUnitDao().findByHouseholdUuid(householdUuid)
    }

    /**
     * Emits nothing while CDOL access is false. When access becomes true, the stored unit is
     * looked up once. The proxy argument is true only if that unit exists and is marked proxy, so
     * an unknown unit is treated as non-proxy.
     */
    fun getUnitLeaderInfoFlow(unitNumber: Long): Flow<StoreResponse<DtoUnitLeader>> =
        featureRepository.hasAccessFlow(FeatureType.CDOL)
            .flatMapLatest { hasAccess ->
                if (hasAccess) {
                    // Loading first, then the fetched leader info; proxy comes from the stored unit.
                    toolsRemoteSource.getUnitLeaderDetailsFlow(unitNumber, findByUnitNumber(unitNumber)?.proxy == true)
                } else {
                    emptyFlow()
                }
            }

    /**
     * Runs the count query on the IO dispatcher and returns the DAO's count as is.
     */
    suspend fun hasUnits() = withContext(ioDispatcher) {
        memberDatabaseWrapper.database.churchUnitDao().findCount()
    }

    suspend fun getSubscribedCount() = withContext(ioDispatcher) {
        memberDatabaseWrapper.database.churchUnitDao().findSubscribedCount()
    }

    suspend fun getUnitByUnitNumber(unitNumber: Long) = coroutineScope {
        memberDatabaseWrapper.database.churchUnitDao().findByUnitNumber(unitNumber)
    }

    /**
     * With no add-person unit selected it emits a single null. Otherwise it follows the stored
     * unit for that number.
     */
    fun getAddPersonUnitFlow(): Flow<ChurchUnit?> =
        financePreferenceDataSource.currentAddPersonUnitNumberFlow
            .flatMapLatest { unitNumber ->
                if (unitNumber == null) {
                    flowOf(null)
                } else {
                    findByUnitNumberFlow(unitNumber)
                }
            }

    suspend fun isProxyUnit(unitNumber: Long) =
        memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(unitNumber)

    /**
     * If two rows share a unit number, associateBy keeps the later one. For example, two rows for
     * 1234 named "A" then "B" map to 1234 to "B".
     */
    fun getUnitNameMapFlow(): Flow<Map<Long, String?>> =
        memberDatabaseWrapper.database.churchUnitDao().findAllFlow()
            .mapLatest { units ->
                units.associateBy { it.unitNumber }.mapValues { it.value.name }
            }

    /**
     * Reads the home unit numbers once and does not follow later changes.
     */
    suspend fun findAllAssignedUnits(): List<ChurchUnit> =
        userPreferenceDataSource.getHomeUnitsFlow().first().let { unitNumbers ->
            memberDatabaseWrapper.database.churchUnitDao().findAllByUnitNumbers(unitNumbers)
        }

    /**
     * A fresh request skips any cached result and always calls the fetcher. This search is always
     * for primary units.
     */
    fun searchPrimaryUnitsFlow(searchText: String): Flow<StoreResponse<List<DtoUnit>>> {
        return unitSearchStore.stream(StoreRequest.fresh(UnitSearchInput(searchText, true)))
    }

    fun getAllNonParentUnitsFlow(): Flow<List<ChurchUnit>> =
        memberDatabaseWrapper.database.churchUnitDao().findAllNonParentUnitsFlow()

    /**
     * Without a current report unit the flow emits an empty list instead of waiting.
     */
    fun getReportChildUnitsFlow(): Flow<List<ChurchUnit>> =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .flatMapLatest { currentReportUnitNumber ->
                if (currentReportUnitNumber == null) {
                    flowOf(emptyList())
                } else {
                    memberDatabaseWrapper.database.churchUnitDao()
                        .findAllChildUnitsByParentNumberFlow(currentReportUnitNumber)
                }
            }

    suspend fun getChildUnitNumbersByParentUnitNumbers(unitNumbers: List<Long>): List<Long> =
        memberDatabaseWrapper.database.churchUnitDao()
            .findAllChildUnitIdsByParentIds(unitNumbers)

    /**
     * A null result from the DAO counts as not a parent.
     */
    suspend fun getIsParentUnit(unitNumber: Long) =
        memberDatabaseWrapper.database.churchUnitDao().isParentUnit(unitNumber) == true

    /**
     * Emits only after both sources have emitted. A non-proxy unit is always editable, and a proxy
     * unit is editable only when proxy editing is on. For example, a proxy unit with editing off
     * gives false.
     */
    fun getProxyEditPermissionFlow(unitNumber: Long): Flow<Boolean> =
        combine(
            memberDatabaseWrapper.database.churchUnitDao().isProxyUnitFlow(unitNumber),
            userPreferenceDataSource.proxyEditFlow
        ) { isProxyUnit, isProxyEditEnabled -> !isProxyUnit || isProxyEditEnabled }

    /**
     * The Store has only a fetcher and no persister. A result is kept only in the Store's memory,
     * and keys are compared by UnitSearchInput equality.
     */
    private val unitSearchStore = StoreBuilder.from(
        Fetcher.ofResult<UnitSearchInput, List<DtoUnit>> { input ->
            toolsRemoteSource.fetchUnits(input.searchText, input.primary)
        }
    ).build()

    private data class UnitSearchInput(val searchText: String, val primary: Boolean)

    /**
     * Maps the whole tree first, reading existing rows, and only then hands the finished list to
     * the saving overload.
     */
    suspend fun processAndSaveUnits(
        dtos: List<DtoUnit>,
        proxy: Boolean,
    ) {
        val db = memberDatabaseWrapper.database

        val churchUnits = mapDtoUnitsToChurchUnits(
            dtoUnits = dtos,
            proxy = proxy,
            db = db,
        )

        // Deleting a stake's child units and inserting share one transaction (processAndSaveUnits).
        processAndSaveUnits(db, churchUnits)
    }

    private suspend fun mapDtoUnitsToChurchUnits(
        dtoUnits: List<DtoUnit>,
        proxy: Boolean,
        db: MemberDatabase,
    ): MutableList<ChurchUnit> {
        // Results come in depth-first order: each top-level unit, then its descendants.
        val result = mutableListOf<ChurchUnit>()

        dtoUnits.forEach { mappedUnit ->

            val unitNumber = mappedUnit.unitNumber ?: return@forEach
            // Reusing the stored row keeps any field not overwritten below. The empty unit type is
            // used only when the unit is new.
            val churchUnit = db.churchUnitDao().findByUnitNumber(unitNumber)
                ?: ChurchUnit(unitNumber, mappedUnit.unitType ?: "")

            result.add(
                churchUnit.copy(
                    name = mappedUnit.name ?: return@forEach,
                    countryId = mappedUnit.countryId ?: 0,
                    isStakeUnit = true,
                    subscribed = true,
                    proxy = churchUnit.proxy || proxy,
                )
            )

            // Direct children are linked to this top-level unit's number as their parent.
            mappedUnit.childUnits?.forEach { child ->
                mapChildDtoUnitsToChurchUnits(child, unitNumber, proxy, db) { result.add(it) }
            }
        }
        return result
    }

    // Recursively maps a child unit and all of its descendants, handing each one to addUnit
    private suspend fun mapChildDtoUnitsToChurchUnits(
        dto: DtoUnit,
        parentUnitNumber: Long,
        proxy: Boolean,
        database: MemberDatabase,
        addUnit: (ChurchUnit) -> Unit,
    ) {
        // A child without a number is skipped along with its whole subtree.
        val unitNumber = dto.unitNumber ?: return
        val churchUnit = database.churchUnitDao().findByUnitNumber(unitNumber)
            ?: ChurchUnit(
                unitNumber = unitNumber,
                unitType = dto.unitType.orEmpty(),
            )

        // Child rows get a parent number but are not marked as stake units. A null name drops this
        // child and its descendants.
        addUnit(
            churchUnit.copy(
                name = dto.name ?: return,
                countryId = dto.countryId ?: 0,
                parentUnitNumber = parentUnitNumber,
                subscribed = true,
                proxy = churchUnit.proxy || proxy,
            )
        )

        // Each grandchild gets this child's number as its parent, so the parent links follow the
        // tree level by level.
        dto.childUnits?.forEach { mapChildDtoUnitsToChurchUnits(it, unitNumber, proxy, database, addUnit) }
    }

    /**
     * A null list does nothing. Otherwise the DAO widens the given numbers to the related parent
     * and child unit numbers before their data is deleted.
     */
    suspend fun removeData(unitNumbers: List<Long>?) {
        if (unitNumbers != null) {
            memberDatabaseWrapper.database.churchUnitDao()
                .findAllParentAndChildUnitNumbersForUnitNumbers(unitNumbers)
                .run { syncLocalSource.deleteDataForUnits(this) }
        }
    }
}
