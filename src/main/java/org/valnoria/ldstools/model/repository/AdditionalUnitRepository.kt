/*
 * Manages the locally stored units offered for proxy selection and the remote searches that find
 * new ones. Local units can be saved, starred, reordered and cleared, and are read back in the
 * sort order held in app preferences. Searches either use free text (a username lookup plus a unit
 * search) or coordinates (stake and ward map layers). Each search result is mapped to an
 * AdditionalUnit, and entries without a number or name are dropped. Each *Async method launches
 * its blocking counterpart on the application scope, so the write outlives the caller, while the
 * suspend searches switch to the IO dispatcher themselves.
 */
package org.valnoria.ldstools.model.repository

import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.database.additionalunit.AdditionalUnitsDatabaseWrapper
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.util.MapUtil
import org.valroro.membertools.shared.sync.dto.DtoUserSearchResult

/**
 * Use this for proxy unit selection
 */
@Singleton
class AdditionalUnitRepository @Inject internal constructor(
    private val additionalUnitsDatabaseWrapper: AdditionalUnitsDatabaseWrapper,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val toolsRemoteSource: ToolsRemoteSource,
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val mapUtil: MapUtil,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns the launched Job. The work runs on the IO dispatcher because save calls the DAO
     * directly and blocks.
     */
    fun saveAsync(
        additionalUnit: AdditionalUnit,
        updateLastTouched: Boolean = true
    ) = appScope.launch(ioDispatcher) { save(additionalUnit, updateLastTouched) }

    internal fun save(
        additionalUnit: AdditionalUnit,
        updateLastTouched: Boolean = true
    ) {
        // When true, the passed object itself is mutated with the current time before the insert.
        // Pass false to keep its existing lastTouched value.
        if (updateLastTouched) {
            additionalUnit.lastTouched = OffsetDateTime.now()
        }
        additionalUnitsDatabaseWrapper.database.additionalUnitDao().insert(additionalUnit)
    }

    fun updateStarredAsync(
        additionalUnit: AdditionalUnit,
        starred: Boolean
    ) = appScope.launch(ioDispatcher) { updateStarred(additionalUnit, starred) }

    /**
     * Inserts a copy with only starred changed, so the caller's instance is left untouched. Unlike
     * save, it does not refresh lastTouched.
     */
    internal fun updateStarred(
        additionalUnit: AdditionalUnit,
        starred: Boolean
    ) {
        additionalUnitsDatabaseWrapper.database.additionalUnitDao()
            .insert(additionalUnit.copy(starred = starred))
    }

    fun getAllUnitsFlow(): Flow<List<AdditionalUnit>> {
        // Each new sort preference cancels the previous DAO flow and switches to the query for
        // that order, so collectors get the list again in the new order.
        return appPreferenceDataSource.recentProxyUnitSortOrderFlow.flatMapLatest { sortOrder ->
            with(additionalUnitsDatabaseWrapper.database.additionalUnitDao()) {
                when (sortOrder) {
                    SortOrder.OLDEST -> findAllAdditionalUnitsOrderByOldestFlow()
                    SortOrder.ALPHABETICAL -> findAllAdditionalUnitsOrderByAlphaFlow()
                    // UNKNOWN has no query of its own and falls back to newest-first.
                    SortOrder.NEWEST, SortOrder.UNKNOWN -> findAllAdditionalUnitsOrderByNewestFlow()
                }
            }
        }
    }

    fun clearAllUnstarredUnitsAsync() = appScope.launch(ioDispatcher) { clearAllUnstarredUnits() }

    /**
     * Starred units survive this call; every other stored unit is deleted.
     */
    internal fun clearAllUnstarredUnits() {
        additionalUnitsDatabaseWrapper.database.additionalUnitDao().deleteAllUnstarredUnits()
    }

    fun findAllStarredUnitsFlow(): Flow<List<AdditionalUnit>> {
        return additionalUnitsDatabaseWrapper.database.additionalUnitDao().findAllStarredUnitsFlow()
    }

    fun updatePositionAsync(unitsList: List<AdditionalUnit>) =
        appScope.launch(ioDispatcher) { updatePosition(unitsList) }

    /**
     * Each unit's position becomes its index in the given list, with one DAO update per unit keyed
     * by unit number. For example, [A, B, C] stores A=0, B=1, C=2.
     */
    internal fun updatePosition(unitsList: List<AdditionalUnit>) {
        additionalUnitsDatabaseWrapper.database.also { database ->
            unitsList.forEachIndexed { index, unit ->
                database.additionalUnitDao().updatePosition(unit.unitNumber, index)
            }
        }
    }

    /**
     * Calls the DAO on the caller's thread; no dispatcher switch happens here.
     */
    fun findByUnitNumber(unitNumber: Long) =
        additionalUnitsDatabaseWrapper.database.additionalUnitDao().findByUnitNumber(unitNumber)

    private suspend fun searchUnitsByText(searchText: String) =
        withContext(ioDispatcher) { toolsRemoteSource.searchUnits(searchText) }

    private suspend fun findStakesByLocation(coords: Coordinates): List<DtoLocation> {
        return withContext(ioDispatcher) {
            val coordsQueryParam = mapUtil.buildCoordinatesQueryParam(coords)
            // Only the stake and ward layers are requested from the location search.
            val layers = arrayOf(MapLayer.STAKE, MapLayer.WARD)
            toolsRemoteSource.searchUnitsByLocation(coordsQueryParam, layers)
        }
    }

    /**
     * Returns null without any remote call when the stored proxy permissions lack the user flag,
     * or when username is null. The permission check reads only the first value of its flow.
     */
    suspend fun searchUserByUsername(username: String?) =
        withContext(ioDispatcher) {
            // Check permissions before searching
            if (!userPreferenceDataSource.getProxyPermissionsFlow().first().user) return@withContext null

            username ?: return@withContext null

            toolsRemoteSource.searchUserByUsername(username)
        }

    /**
     * Unlike the other async methods, this launches on the app scope without the IO dispatcher.
     */
    fun setSortOrderAsync(sortOrder: SortOrder) = appScope.launch {
        appPreferenceDataSource.setRecentProxyUnitSortOrder(sortOrder)
    }

    fun getSortOrderFlow(): Flow<SortOrder> {
        return appPreferenceDataSource.recentProxyUnitSortOrderFlow
    }

    fun getSortOrderOptionsFlow(): Flow<List<SortOrder>> {
        // A fixed list that leaves out UNKNOWN, so UNKNOWN is never offered as a choice.
        return flowOf(listOf(SortOrder.NEWEST, SortOrder.OLDEST, SortOrder.ALPHABETICAL))
    }

    fun getSyncedProxyUnitFlow(): Flow<Long?> {
        val unitNumbersFlow = memberDatabaseWrapper.database.churchUnitDao()
            .findAllProxyUnitNumbersFlow()

        // Recomputes whenever either the proxy preference or the member database list changes. The
        // stored proxy unit is emitted only if that unit number appears in the database list. For
        // example, stored 123 with list [456] gives null; once a sync adds 123, it gives 123.
        return syncPreferenceDataSource.proxyDataFlow.combine(unitNumbersFlow) { data, list ->
            val proxyUnit = data.getProxyUnit(true)
            if (list.contains(proxyUnit)) proxyUnit else null
        }
    }

    fun getSyncedProxyUserFlow(): Flow<String?> {
        return userPreferenceDataSource.getUuidFlow(true)
    }

    suspend fun searchProxy(
        searchText: String?,
        coordinates: Coordinates?
    ): ProxySearchResult {
        // Null or blank text, such as "  ", takes the location path. Otherwise the user lookup and
        // the text unit search run one after the other. A denied user permission leaves user null,
        // but units are still searched.
        if (!searchText.isNullOrBlank()) {
            return ProxySearchResult(
                user = searchUserByUsername(searchText)?.toUserSearchResult(),
                units = searchUnitsByText(searchText).mapNotNull { it.mapToAdditionalUnit() },
                hasCoordinates = null,
            )
        } else {
            return ProxySearchResult(
                user = null,
                units = searchUnitsByLocation(coordinates),
                hasCoordinates = coordinates != null,
            )
        }
    }

    private suspend fun searchUnitsByLocation(coordinates: Coordinates?): List<AdditionalUnit> {
        // With no coordinates, the result is an empty list and no remote call is made.
        coordinates ?: return emptyList()

        // Sorting happens before mapping, so entries later dropped for a missing id or name do not
        // change the order of the rest.
        return findStakesByLocation(coordinates).sortedWith(moveStakeToTopComparator)
            .mapNotNull { it.mapToAdditionalUnit() }
    }


    private fun DtoLocation.mapToAdditionalUnit(): AdditionalUnit? {
        // Drops entries whose id is null or not numeric; an id of "abc" yields null here.
        val unitNumber = id?.toLongOrNull() ?: return null
        val unitName = name ?: return null
        return AdditionalUnit(
            unitNumber = unitNumber,
            name = unitName,
        )
    }

    private fun DtoUnit.mapToAdditionalUnit(): AdditionalUnit? {
        // A unit without a parent keeps the default stake fields.
        val unitNumber = unitNumber ?: return null
        val unitName = name ?: return null
        return AdditionalUnit(
            unitNumber = unitNumber,
            name = unitName,
        ).apply {
            // Carry over the parent unit as the stake
            parentUnit?.let {
                stakeUnitNumber = it.unitNumber
                stakeName = it.name
            }
        }
    }


    companion object {
        /**
         * Reports a location as smaller when it is on the default layer and the other is not,
         * larger in the reverse case, and treats every other pair as equal. Because sortedWith is
         * stable, default-layer entries move to the front and everything else keeps the order the
         * remote search returned.
         */
        private val moveStakeToTopComparator = Comparator<DtoLocation> { stake, other ->
            if (stake.defaultLayer == true && other.defaultLayer != true) -1
            else if (stake.defaultLayer != true && other.defaultLayer == true) 1
            else 0
        }
    }
}


/**
 * A missing username returns null before any object is built. A missing preferred name becomes an
 * empty string.
 */
private fun DtoUserSearchResult.toUserSearchResult(): UserSearchResult? {
    return UserSearchResult(
        preferredName = this.preferredName ?: "",
        username = username ?: return null
    )
}
