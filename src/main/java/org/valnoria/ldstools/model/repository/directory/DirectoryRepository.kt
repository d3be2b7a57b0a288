/*
 * Builds the member directory for whichever unit the user has picked: an ecclesiastical church
 * unit read from the member database, or a mission era read from the missionary database. Each
 * public paging flow starts from the current-unit preference and switches with flatMapLatest into
 * a combination of the unit record, the sort, the filters and the photo setting, so a change to
 * any of them cancels the running Pager and starts a new one. Every Pager builds its DAO paging
 * source from a LIKE pattern with hyphens removed. A mapLatest step then stamps the photo flag and
 * the raw search text onto each row. Sort and filter changes are written from the application
 * scope on the IO dispatcher, so they finish even if the caller goes away.
 */
package org.valnoria.ldstools.model.repository.directory

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import java.time.LocalDate
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.directory.RecommendActivationIndividual
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.directory.DirectoryHousehold
import org.valnoria.ldstools.database.member.entities.directory.DirectoryIndividual2
import org.valnoria.ldstools.database.member.entities.directory.DirectoryItem
import org.valnoria.ldstools.database.member.entities.directory.DirectoryMissionary
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchIndividualPhoto
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchMissionary
import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource

/**
 * Annotated with Dagger's Reusable, so instances may be cached and shared, but there is no
 * singleton guarantee. It holds no mutable state of its own; all state lives in the databases and
 * preference sources.
 */
@Reusable
class DirectoryRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope val appScope: CoroutineScope,
    private val analytics: Analytics,
) {

    /**
     * The directory flow that follows the user's chosen unit. Because of flatMapLatest, switching
     * units cancels the previous unit's paging flow. The element type is nullable, but the
     * branches shown here emit only non-null DirectoryData. Both branches use a fixed page size of
     * 100.
     */
    fun findPagingDirectory(searchText: String, currentMonth: Int): Flow<DirectoryData?> =
        userPreferenceDataSource.currentDirectoryUnitFlow
            .flatMapLatest { unitOption ->
                when (unitOption.type) {
                    DirectoryUnitType.ECCLESIASTICAL -> {
                        // A missing unit number becomes 0L. That normally matches no church unit,
                        // so this branch emits nothing (see the null case in the ecclesiastical
                        // flow).
                        getDirectoryForEcclesiasticalUnitFlow(
                            uniNumber = unitOption.unitNumber ?: 0L,
                            searchText = searchText,
                            pageSize = 100,
                            currentMonth = currentMonth
                        )
                    }
                    DirectoryUnitType.MISSION -> {
                        // A missing mission era falls back to the all-eras id, which selects the
                        // unfiltered missionary queries if no era row exists for it.
                        getDirectoryForMissionUnitFlow(
                            missionId = unitOption.missionEraUuid ?: MissionEra.ALL_MISSION_ERAS_ID,
                            searchText = searchText,
                            pageSize = 100
                        )
                    }
                }
            }

    /**
     * Wraps the member DAO's paged query in a Pager. The result is a flow of PagingData whose rows
     * carry the photo setting and the search text, which downstream item display can use.
     */
    private fun getDirectoryList(
        database: MemberDatabase,
        config: PagingConfig,
        searchText: String,
        unit: ChurchUnit,
        sort: DirectorySort,
        filters: List<DirectoryFilter>,
        photosEnabled: Boolean,
        currentMonth: Int,
    ): Flow<PagingData<DirectoryItem>> {
        // The factory runs again every time the paging source is invalidated, so each new source
        // rebuilds the pattern from searchText. Example: "555-1234" becomes "%5551234%", so
        // hyphenated input still matches hyphen-free stored text.
        return Pager(
            config = config,
            pagingSourceFactory = {
                val query = "%${searchText.replace("-", "")}%"
                database.directoryDao().findAllIndividualsByUnitPaging(query, unit, filters, sort, currentMonth)
            }
        )
            .flow
            .mapLatest { pagingData ->
                pagingData.map {
                    // Rows are changed in place rather than copied, so the flags belong to
                    // whatever instance the DAO returned for this page load.
                    it.photoEnabled = photosEnabled
                    it.queryString = searchText
                    it
                }
            }
    }

    /**
     * Paged directory for a church unit. The unit row, sort, filters and photo preference are
     * combined, and a fresh Pager is built each time any of them changes.
     */
    private fun getDirectoryForEcclesiasticalUnitFlow(
        uniNumber: Long,
        searchText: String,
        pageSize: Int,
        currentMonth: Int,
    ): Flow<DirectoryData?> {
        val database = memberDatabaseWrapper.database
        // With a page size of 100, jumpThreshold is 300. A scroll jump of more than 300 items past
        // the loaded pages makes Paging refresh at the new position instead of loading every page
        // in between. Placeholders keep the full list size known.
        val config = PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = true,
            jumpThreshold = pageSize * 3,
        )
        // combine emits nothing until all four sources have emitted at least once. After that,
        // each new value from any source produces a new options object.
        return combine(
            database.churchUnitDao().findByUnitNumberFlow(uniNumber),
            appPreferenceDataSource.directorySortFlow,
            appPreferenceDataSource.directoryFiltersFlow,
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { unit, sort, filters, photosEnabled ->
            EcclesiasticalDirectoryOptions(unit, sort, filters, photosEnabled)
        }
            .flatMapLatest { options ->
                when (val unit: ChurchUnit? = options.unit) {
                    // If no church unit matches the number, nothing is emitted. flatMapLatest
                    // still cancels the previous list, so collectors keep the last DirectoryData
                    // they received.
                    null -> emptyFlow()
                    else -> getDirectoryList(
                        database,
                        config,
                        searchText,
                        unit,
                        options.sort,
                        options.filters,
                        options.photosEnabled,
                        currentMonth
                    )
                        .mapLatest { pagingList: PagingData<DirectoryItem> ->
                            DirectoryData(
                                pagingData = pagingList,
                                searchText = searchText,
                                unit = unit,
                                sort = options.sort,
                                missionEra = null,
                            )
                        }
                }
            }
    }

    /**
     * Paged directory of returned missionaries for one mission era. Directory filters are not
     * applied here; only the sort and the photo setting are combined with the era record.
     */
    private fun getDirectoryForMissionUnitFlow(
        missionId: MissionEraUuid,
        searchText: String,
        pageSize: Int,
    ): Flow<DirectoryData?> {
        val database = missionaryDatabaseWrapper.database
        val config = PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = true,
            jumpThreshold = pageSize * 3,
        )
        // missionPhase is null when no era row matches missionId. The list builders then fall back
        // to queries that are not limited to an era.
        return combine(
            database.missionEraDao().findByUuidFlow(missionId),
            appPreferenceDataSource.directorySortFlow,
            devicePreferenceDataSource.downloadDirectoryPhotosFlow
        ) { missionPhase, sort, photosEnabled ->
            Triple(missionPhase, sort, photosEnabled)
        }.flatMapLatest { (missionPhase, sort, photosEnabled) ->
            when (sort) {
                // Returned-missionary queries only sort by name. Birthday and household ascending
                // therefore map to name ascending.
                DirectorySort.BIRTHDAY_ASC,
                DirectorySort.NAME_ASC,
                DirectorySort.HOUSEHOLD_ASC -> getReturnedMissionaryListByNameAsc(
                    database,
                    config,
                    searchText,
                    missionPhase,
                    photosEnabled
                )
                // Birthday and household descending likewise map to name descending.
                DirectorySort.BIRTHDAY_DESC,
                DirectorySort.NAME_DESC,
                DirectorySort.HOUSEHOLD_DESC -> getReturnedMissionaryListByNameDesc(
                    database,
                    config,
                    searchText,
                    missionPhase,
                    photosEnabled
                )
            }
                .mapLatest { pagingList: PagingData<DirectoryItem> ->
                    DirectoryData(pagingList, searchText, null, sort, missionPhase)
                }
        }
    }

    /**
     * Chooses one of four ascending DAO queries from two conditions: whether the search text is
     * blank and whether an era is known. Example: empty text with a known era uses the era-only
     * query and never uses the LIKE pattern.
     */
    private fun getReturnedMissionaryListByNameAsc(
        database: MissionaryDatabase,
        config: PagingConfig,
        searchText: String,
        missionEra: MissionEra?,
        photosEnabled: Boolean,
    ): Flow<PagingData<DirectoryItem>> = Pager(
        config = config,
        pagingSourceFactory = {
            val query = "%${searchText.replace("-", "")}%"
            val returnedMissionaryDao = database.returnedMissionaryDao()
            when {
                // Blank means empty or whitespace only. Text such as "   " therefore lists
                // everyone instead of running a LIKE search for spaces.
                searchText.isNotBlank() -> when {
                    missionEra != null -> returnedMissionaryDao.findDirectoryMissionariesByQueryAndMissionUuidAscPaging(
                        query,
                        missionEra.uuid
                    )
                    else -> returnedMissionaryDao.findAllDirectoryMissionariesByQueryAscPaging(query)
                }
                else -> when {
                    missionEra != null -> returnedMissionaryDao.findAllDirectoryMissionariesByMissionUuidAscPaging(missionEra.uuid)
                    else -> returnedMissionaryDao.findAllDirectoryMissionariesAscPaging()
                }
            }
        }
    )
        .flow
        .mapLatest { pagingData ->
            pagingData.map {
                // Only the two missionary row types receive flags. Any other DirectoryItem passes
                // through unchanged. Only search rows get the query string.
                when (it) {
                    is DirectoryMissionary -> it.photoEnabled = photosEnabled
                    is DirectorySearchMissionary -> {
                        it.photoEnabled = photosEnabled
                        it.queryString = searchText
                    }
                }
                it
            }
        }

    /**
     * Mirrors the ascending builder with the descending DAO queries. The row stamping is the same.
     */
    private fun getReturnedMissionaryListByNameDesc(
        database: MissionaryDatabase,
        config: PagingConfig,
        searchText: String,
        missionEra: MissionEra?,
        photosEnabled: Boolean,
    ): Flow<PagingData<DirectoryItem>> = Pager(
        config = config,
        pagingSourceFactory = {
            val query = "%${searchText.replace("-", "")}%"
            val returnedMissionaryDao = database.returnedMissionaryDao()
            when {
                // Same blank-text rule as the ascending builder: a non-blank search text selects
                // the query-based DAO calls.
                searchText.isNotBlank() -> when {
                    missionEra != null -> returnedMissionaryDao.findDirectoryMissionariesByQueryAndMissionUuidDescPaging(
                        query,
                        missionEra.uuid
                    )
                    else -> returnedMissionaryDao.findAllDirectoryMissionariesByQueryDescPaging(query)
                }
                else -> when {
                    missionEra != null -> returnedMissionaryDao.findAllDirectoryMissionariesByMissionUuidDescPaging(missionEra.uuid)
                    else -> returnedMissionaryDao.findAllDirectoryMissionariesDescPaging()
                }
            }
        }
    )
        .flow
        .mapLatest { pagingData ->
            pagingData.map {
                when (it) {
                    is DirectoryMissionary -> it.photoEnabled = photosEnabled
                    is DirectorySearchMissionary -> {
                        it.photoEnabled = photosEnabled
                        it.queryString = searchText
                    }
                }
                it
            }
        }

    /**
     * A short, unpaged search of returned missionaries by name, capped at limit rows. Each row is
     * marked to show its mission name and carries the raw search text. The photo flag is not set
     * here.
     */
    fun getReturnedMissionaryListByNameAscLimited(
        searchText: String,
        limit: Int,
    ): Flow<List<DirectorySearchMissionary>?> {
        // The same hyphen stripping as the paged queries, so hyphenated input matches the same way
        // in both.
        val query = "%${searchText.replace("-", "")}%"
        val missionaryDatabase = missionaryDatabaseWrapper.database
        return missionaryDatabase.returnedMissionaryDao()
            .findAllDirectoryMissionariesByQueryAscLimitedFlow(query, limit)
            .map { list ->
                list.map { missionary ->
                    missionary.apply {
                        // apply returns the same instance, so the DAO's rows are changed in place
                        // rather than copied.
                        showMissionName = true
                        queryString = searchText
                    }
                }
            }
    }

    /**
     * Returns the DAO's limited list as it is. No photo or query flags are added, unlike the paged
     * directory rows.
     */
    fun searchIndividualsLimitedFlow(query: String, limit: Int): Flow<List<DirectoryIndividual2>> {
        val query = "%${query.replace("-", "")}%"
        val memberDatabase = memberDatabaseWrapper.database
        val directoryDao = memberDatabase.directoryDao()

        return directoryDao.findAllIndividualsByLimitedQueryFlow(query, limit)
    }

    /**
     * Full, unpaged member search. Each individual is paired with the current photo setting, and
     * the list is re-emitted whenever either the query results or that setting change.
     */
    fun searchIndividualsFlow(
        query: String
    ): Flow<List<DirectorySearchIndividualPhoto>> {
        val query = "%${query.replace("-", "")}%"
        val memberDatabase = memberDatabaseWrapper.database
        val directoryDao = memberDatabase.directoryDao()

        return combine(
            directoryDao.findAllIndividualsByQueryFlow(query),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow
        ) { list, enablePhotos ->
            list.map { individual -> DirectorySearchIndividualPhoto(individual, enablePhotos) }
        }
    }

    /**
     * A direct pass-through to the DAO. A null is emitted when no household is found for the
     * individual in that unit.
     */
    fun getHouseholdByIndividualUuidFlow(unitNumber: Long, individualUuid: String): Flow<DirectoryHousehold?> {
        return memberDatabaseWrapper.database.directoryDao().findHouseholdByIndividualFlow(unitNumber, individualUuid)
    }

    fun getDirectorySortFlow(): Flow<DirectorySort?> = appPreferenceDataSource.directorySortFlow

    /**
     * Runs in the application scope, so the write completes even if the caller's scope ends. The
     * analytics event is logged only after the preference write returns. The returned Job can be
     * joined to wait for both steps.
     */
    fun setDirectorySortAsync(sort: DirectorySort) = appScope.launch(ioDispatcher) {
        appPreferenceDataSource.setDirectorySort(sort)
        analytics.logEvent(
            "Directory Sort Changed",
            Analytics.DirectorySortChanged.getParams(sort.name)
        )
    }

    /**
     * Pairs the current unit choice with whether that unit or era is a proxy. A null answer from
     * the DAO counts as not a proxy. mapLatest drops an unfinished lookup when the unit changes
     * again.
     */
    fun getDirectoryUnitInfoFlow(): Flow<DirectoryUnitInfo?> {
        return userPreferenceDataSource.currentDirectoryUnitFlow
            .mapLatest { unitOption ->
                val isProxy = when (unitOption.type) {
                    DirectoryUnitType.ECCLESIASTICAL -> {
                        // Uses the same 0L fallback as the paging flow, so a missing unit number
                        // is checked as unit 0.
                        memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(unitOption.unitNumber ?: 0L)
                    }
                    DirectoryUnitType.MISSION -> {
                        // Uses the same all-eras fallback as the paging flow when no era is
                        // stored.
                        missionaryDatabaseWrapper.database.missionEraDao()
                            .isMissionEraProxy(unitOption.missionEraUuid ?: MissionEra.ALL_MISSION_ERAS_ID)
                    }
                }
                DirectoryUnitInfo(
                    unit = unitOption,
                    proxy = isProxy ?: false
                )
            }
    }


    /************************************************************************************
     *  Filter Options
     ************************************************************************************/

    fun getDirectoryFiltersFlow() = appPreferenceDataSource.directoryFiltersFlow

    /**
     * Adds the filter if it is absent and removes it if present, as the preference source
     * implements it. The change reaches open directory flows through directoryFiltersFlow.
     */
    fun toggleDirectoryFilterAsync(filter: DirectoryFilter) = appScope.launch(ioDispatcher) {
        appPreferenceDataSource.toggleDirectoryFilter(filter)
    }

    /**
     * Clears every filter. Ecclesiastical lists rebuild once the filter flow emits the new list.
     */
    fun clearDirectoryFiltersAsync() = appScope.launch(ioDispatcher) {
        appPreferenceDataSource.clearDirectoryFilters()
    }


    /**
     * The members of an ecclesiastical unit whose names match the search text, grouped by
     * household; members without a stored sex are left out. Any other unit, or none, gives no
     * rows.
     */
    fun getRecommendActivationIndividualsFlow(searchText: String, unit: BackdropUnit?): Flow<PagingData<RecommendActivationIndividual>> {
        // Mission units and a null unit return one empty PagingData that never updates.
        val churchUnit = (unit as? BackdropUnit.Ecclesiastical)?.churchUnit ?: return flowOf(PagingData.empty())
        // Fetches the member database through getDatabase() rather than the database property used
        // elsewhere in this class.
        val database = memberDatabaseWrapper.getDatabase()
        // Reuses the directory pager with a fixed household-ascending sort, no filters and photos
        // off. The current calendar month is read once, when this flow is created.
        return getDirectoryList(database, PagingConfig(pageSize = 100), searchText, churchUnit, DirectorySort.HOUSEHOLD_ASC, emptyList(), false, LocalDate.now().monthValue)
            .mapLatest { pagingData: PagingData<DirectoryItem> ->
                val individualDao = database.individualDao()
                // The individual row is looked up once in filter and again in map. Each visible
                // row therefore costs two DAO reads per page load.
                pagingData
                    // Rows whose individual has no stored sex are dropped before mapping
                    .filter { row: DirectoryItem ->
                        row is DirectoryIndividual2 && individualDao.findByIndividualUuid(row.uuid, row.unitNumber)?.sex != null
                    }
                    .map { row: DirectoryItem ->
                        row as DirectoryIndividual2
                        // This relies on the filter having just found the row with a stored sex.
                        // If the lookup now returns null, requireNotNull throws
                        // IllegalArgumentException, and the same applies to sex below.
                        val individual = requireNotNull(individualDao.findByIndividualUuid(row.uuid, row.unitNumber))
                        // Builds the result from the individual table row rather than the
                        // directory row. The ids and unit number are wrapped in their typed value
                        // classes.
                        RecommendActivationIndividual(
                            uuid = IndividualUuid(individual.uuid),
                            householdUuid = HouseholdUuid(individual.householdUuid),
                            displayName = individual.displayName,
                            familyName = individual.familyName,
                            unitNumber = UnitNumber(individual.unitNumber),
                            sex = requireNotNull(individual.sex),
                            birthDate = individual.birthDate,
                        )
                    }
            }
    }

}
