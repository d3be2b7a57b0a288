/*
 * Keeps the home-screen tiles in the local tile table in line with what the user may access and
 * how they arranged them. Access is read once from three feature flows and the temple recommend
 * flow, then merged by the top-level helpers below into a list of tile types. That list either
 * seeds the default tiles, ordered by the user's callings, or patches an existing set by adding
 * missing types and deleting types no longer allowed. Order, color and size edits write directly
 * to the tile DAO, with multi-row writes inside a transaction; fire-and-forget work runs on the
 * application scope. Tiles can also be replaced from imported DTOs or uploaded to the tools
 * service.
 */
package org.valnoria.ldstools.model.repository.home

import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.PositionType
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileColorPalette
import org.valroro.membertools.shared.sync.data.TileType
import org.valroro.membertools.shared.sync.dto.DtoTile
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.database.home.HomeDatabaseWrapper
import org.valnoria.ldstools.database.home.entities.Tile
import org.valnoria.ldstools.model.datastore.HomeDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.position.PositionRepository
import org.valnoria.ldstools.model.sync.ext.containsAny
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.model.webservice.tools.source.TileResponse
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.model.webservice.tools.tile.toTile
import org.valnoria.ldstools.ui.theme.HomeScreenPalette
import org.valnoria.ldstools.ux.home.TileColorScheme
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.settings.TileSize

@Singleton
class HomeRepository @Inject constructor(
    private val homeDatabaseWrapper: HomeDatabaseWrapper,
    private val homeDataSource: HomeDataSource,
    private val toolsRemoteSource: ToolsRemoteSource,
    private val templeRecommendRepository: TempleRecommendRepository,
    private val featureRepository: FeatureRepository,
    private val positionRepository: PositionRepository,
    private val homeScreenPalette: HomeScreenPalette,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    @param:ApplicationScope private val appScope: CoroutineScope,
) {

    /**
     * Emits the stored tiles again each time the tile table changes; getTileSizeFlow observes the
     * same query.
     */
    val tilesFlow get() = homeDatabaseWrapper.database.tileDao().findTilesFlow()

    /**
     * Reconciles stored tiles with current access on the application scope. Example: stored
     * [DIRECTORY, FINANCE] with access [DIRECTORY, REPORTS] inserts REPORTS and deletes FINANCE.
     */
    fun verifyTileIntegrityAsync() = appScope.launch {
        val database = homeDatabaseWrapper.database
        val existingTiles = database.tileDao().findTiles()

        // An empty table is left alone here; seeding it is the job of insertDefaultTiles.
        if (existingTiles.isEmpty()) {
            return@launch
        }

        val existingTileTypes = existingTiles.map { it.tileType }
        val currentAuthorizedTileTypes = getTileAccess()
        // List minus set keeps the left list's order, so added tiles follow the order produced by
        // getTileAccess.
        val absentAuthorizedTileTypes = currentAuthorizedTileTypes - existingTileTypes.toSet()
        val unauthorizeTileTypes = existingTileTypes - currentAuthorizedTileTypes.toSet()

        // New tiles copy the size of the first stored tile, take a random default color and are
        // numbered after the last tile in the list from findTiles. If that tile has order 7, two
        // new tiles get 8 and 9.
        val newTiles = absentAuthorizedTileTypes.mapIndexed { index, absentAuthorizedTileType ->
            Tile(
                tileType = absentAuthorizedTileType,
                width = existingTiles.first().width,
                height = existingTiles.first().height,
                color = TileColorPalette.DEFAULT.colors.random(),
                displayOrder = existingTiles.last().displayOrder + 1 + index,
            )
        }

        // Insert and delete share one transaction, so they commit together or not at all.
        database.withTransaction {
            database.tileDao().insertTiles(newTiles)
            database.tileDao().deleteTiles(unauthorizeTileTypes)
        }
    }

    private suspend fun getTiles(): List<Tile> =
        homeDatabaseWrapper.database.tileDao().findTiles()

    /**
     * Seeds the first tile set: authorized types sorted by calling, one generated color per tile
     * from the default palette scheme, DEFAULT_WIDTH by DEFAULT_HEIGHT, and a display order equal
     * to the list position. colors[index] needs generateColors to return at least as many colors
     * as there are types.
     */
    suspend fun insertDefaultTiles() {
        val authorizedTileTypes = getTileAccess()
        val sortedTileTypes = authorizedTileTypes.sort()
        val colors = homeScreenPalette.generateColors(
            sortedTileTypes.size,
            TileColorScheme(TileColorPalette.DEFAULT.colors, TileColorPalette.DEFAULT.forbiddenColors)
        )

        val newTiles = sortedTileTypes.mapIndexed { index, tileType ->
            Tile(
                tileType = tileType,
                width = DEFAULT_WIDTH,
                height = DEFAULT_HEIGHT,
                color = colors[index],
                displayOrder = index,
            )
        }
        homeDatabaseWrapper.database.tileDao().insertTiles(newTiles)
    }

    /**
     * Sets each tile's display order to its index in the given list. One transaction keeps a
     * partly applied order from being committed.
     */
    suspend fun updateTileOrder(tiles: List<DisplayTile>) {
        val database = homeDatabaseWrapper.database
        database.withTransaction {
            tiles.forEachIndexed { index, tile ->
                database.tileDao().updateTileOrder(index, tile.type)
            }
        }
    }

    fun updateTileColorAsync(color: TileColor, tileType: TileType) = appScope.launch {
        homeDatabaseWrapper.database.tileDao().updateTileColor(color, tileType)
    }

    /**
     * Recolors the tiles in list order, taking one generated color per tile. colors[index] needs
     * at least tiles.size colors from generateColors.
     */
    fun updateAllTileColorsAsync(colorScheme: TileColorScheme, tiles: List<DisplayTile>) = appScope.launch {
        val database = homeDatabaseWrapper.database
        val colors = homeScreenPalette.generateColors(tiles.size, colorScheme)

        database.withTransaction {
            tiles.forEachIndexed { index, tile ->
                database.tileDao().updateTileColor(colors[index], tile.type)
            }
        }
    }

    /**
     * Maps the size setting to a width and writes only the width to every tile. getTileSizeFlow
     * maps the width back: 1 is COMPACT and 2 is COMFORTABLE.
     */
    fun updateAllTileSize(tileSize: TileSize) = appScope.launch {
        val width = when (tileSize) {
            TileSize.COMPACT -> 1
            TileSize.COMFORTABLE -> 2
        }

        val tileDao = homeDatabaseWrapper.database.tileDao()
        tileDao.updateAllSizeColor(width)
    }

    fun setUpdateAllColorWarningAsync(show: Boolean) = appScope.launch {
        homeDataSource.setUpdateAllColorWarning(show)
    }
    /**
     * Reads the current flag once instead of observing it.
     */
    suspend fun showUpdateAllColorWarning(): Boolean =
        homeDataSource.getShowUpdateAllColorWarningFlow().first()

    /**
     * Uploads all stored tiles and turns the outcome into a worker response. Success gives (true,
     * false). Device, network, unknown and server errors give (false, true). Request, token,
     * permission and upgrade errors give (false, false), so the caller can tell the two error
     * groups apart.
     */
    suspend fun sendTilesToService(attempt: Int): BasicWorkerResponse {
        val tiles = getTiles()
        return when (toolsRemoteSource.sendTiles(tiles, attempt)) {
            is TileResponse.Success -> BasicWorkerResponse(true, false)
            TileResponse.Error.Device,
            TileResponse.Error.NoNetwork,
            TileResponse.Error.Unknown,
            TileResponse.Error.Server -> BasicWorkerResponse(false, true)
            TileResponse.Error.Request,
            TileResponse.Error.NoToken,
            TileResponse.Error.NoPermission,
            TileResponse.Error.UpgradeRequired -> BasicWorkerResponse(false, false)
        }
    }

    /**
     * Derives the size setting from the first tile's width. An empty table or any width other than
     * 1 or 2 gives null. mapLatest drops work for an older list when a newer one arrives.
     */
    fun getTileSizeFlow(): Flow<TileSize?> =
        homeDatabaseWrapper.database.tileDao().findTilesFlow()
            .mapLatest { tiles ->
                when (tiles.firstOrNull()?.width) {
                    1 -> TileSize.COMPACT
                    2 -> TileSize.COMFORTABLE
                    else -> null
                }
            }

    /**
     * Suspends until all four flows have emitted, then uses only the first combined value. The
     * result is the top-level tiles, then the leader tiles, then the external tiles. A null temple
     * value, or one whose mobile is not true, leaves out TEMPLE_RECOMMEND.
     */
    private suspend fun getTileAccess() =
        combine(
            flow = featureRepository.getAccessFlow(FeatureType.reports),
            flow2 = featureRepository.getAccessFlow(FeatureType.manageRecords),
            flow3 = featureRepository.getAccessFlow(FeatureType.finances),
            flow4 = templeRecommendRepository.userRecommendDataFlow,
        ) { reports, manageRecords, finances, temple ->
            getTopLevelTiles(temple?.mobile == true) + getLeaderTiles(
                reports,
                manageRecords,
                finances
            ) + getExternalTiles()
        }.first()

    /**
     * Replaces every stored tile with the imported ones and drops DTOs that toTile maps to null.
     * Because delete and insert share a transaction, a failed insert leaves the old tiles in
     * place.
     */
    suspend fun processAndSaveTiles(dtos: List<DtoTile>) {
        val database = homeDatabaseWrapper.database
        val importedTiles = dtos.mapNotNull { it.toTile() }

        database.withTransaction {
            database.tileDao().deleteAllTiles()
            database.tileDao().insertTiles(importedTiles)
        }
    }

    suspend fun deleteTiles() {
        homeDatabaseWrapper.database.tileDao().deleteAllTiles()
    }

    /**
     * Orders tile types by the user's callings. A ward or stake clerk position selects
     * STAKE_AND_WARD_CLERK; any other case selects DEFAULT. A type missing from the chosen list
     * has indexOf -1 and sorts first. sortedBy is stable, so equal keys keep their input order.
     */
    private suspend fun List<TileType>.sort(): List<TileType> {
        val currentIndividualId = userPreferenceDataSource.getUuidFlow().first()
            .orEmpty()

        val positions = positionRepository.findCallingsForIndividual(currentIndividualId)
            .mapNotNull { entity ->
                // unknown position types are skipped
                entity.type?.let { type ->
                    try {
                        // valueOf throws on a name that is not a PositionType constant; the catch
                        // turns that into null so mapNotNull drops it.
                        PositionType.valueOf(type)
                    } catch (e: Exception) {
                        null
                    }
                }
            }

        return if (positions.containsAny(listOf(PositionType.WARD_CLERK, PositionType.STAKE_CLERK))) {
            sortedBy { TileOrder.STAKE_AND_WARD_CLERK.order.indexOf(it) }
        } else {
            sortedBy { TileOrder.DEFAULT.order.indexOf(it) }
        }
    }


    companion object {
        /**
         * Width given to seeded tiles; getTileSizeFlow reads width 2 back as COMFORTABLE.
         */
        const val DEFAULT_WIDTH = 2
        const val DEFAULT_HEIGHT = 1
    }
}


/**
 * Tiles offered to every user, with TEMPLE_RECOMMEND added only when the temple data reports
 * mobile. This order reaches the table only through verifyTileIntegrityAsync, because
 * insertDefaultTiles re-sorts the list.
 */
private fun getTopLevelTiles(hasDigitalRecommend: Boolean): List<TileType> {
    return buildList {
        // Make sure "Digital Recommend" is first
        if (hasDigitalRecommend) {
            add(TileType.TEMPLE_RECOMMEND)
        }

        add(TileType.DIRECTORY)
        add(TileType.MESSAGES)
        add(TileType.ORGANIZATIONS)
        add(TileType.CALENDAR)
        add(TileType.GROUPS)
        add(TileType.TEMPLES)
        add(TileType.MEETINGHOUSES)
        add(TileType.MISSIONARY)
        add(TileType.REFERRAL)
        add(TileType.PRAYER_ROLL)

        add(TileType.UPDATE)
        add(TileType.SETTINGS)
        add(TileType.HELP)
        add(TileType.FEEDBACK)
        add(TileType.PROFILE)
        add(TileType.MINISTERING_ASSIGNMENT)
        add(TileType.ALL_TEMPLES)
        add(TileType.ASSIGNED_MISSIONARIES)
    }
}

/**
 * Fixed link tiles appended after the leader tiles for every user.
 */
private fun getExternalTiles(): List<TileType> {
    return listOf(
        TileType.HANDBOOK_CALLINGS,
        TileType.ORDINANCES_READY,
        TileType.COME_FOLLOW_ME,
        TileType.GOSPEL_LIVING,
        TileType.JUST_SERVE
    )
}

/**
 * Maps granted feature lists to leader tiles. Any non-empty list adds its section's main tile, and
 * specific features add narrower tiles. Example: recordsAccess [RECORD_MOVE] yields MANAGE_RECORDS
 * and MOVE_RECORDS, plus RECORD_ORDINANCES only if recordOrdinations contains RECORD_MOVE.
 */
private fun getLeaderTiles(
    reportAccess: List<FeatureType>,
    recordsAccess: List<FeatureType>,
    financeAccess: List<FeatureType>
): List<TileType> {
    return buildList {
        // Manage Records
        if (recordsAccess.isNotEmpty()) {
            add(TileType.MANAGE_RECORDS)
        }

        // Move Records
        if (recordsAccess.contains(FeatureType.RECORD_MOVE)) {
            add(TileType.MOVE_RECORDS)
        }

        // Record Ordinances
        if (recordsAccess.any { it in FeatureType.recordOrdinations }) {
            add(TileType.RECORD_ORDINANCES)
        }

        // Finance
        if (financeAccess.isNotEmpty()) {
            add(TileType.FINANCE)
        }

        // Payment Request
        if (financeAccess.contains(FeatureType.FINANCES_REIMBURSEMENTS) || financeAccess.contains(FeatureType.RECORD_PAYMENT_REQUEST)) {
            add(TileType.PAYMENT_REQUEST)
        }

        // Expenses
        if (financeAccess.contains(FeatureType.FINANCES_EXPENSES) || financeAccess.contains(FeatureType.RECORD_FINANCES)) {
            add(TileType.EXPENSES)
        }

        // Reports
        if (reportAccess.isNotEmpty()) {
            add(TileType.REPORTS)
        }

        // Class and Quorum Attendance
        if (reportAccess.contains(FeatureType.CLASS_QUORUM_ATTENDANCE)) {
            add(TileType.CLASS_QUORUM_ATTENDANCE)
        }

        // Ministering Assignments (Brothers)
        if (reportAccess.contains(FeatureType.MINISTERING_BROTHERS)) {
            add(TileType.MINISTERING_BROTHERS)
        }

        // Ministering Assignments (Sisters)
        if (reportAccess.contains(FeatureType.MINISTERING_SISTERS)) {
            add(TileType.MINISTERING_SISTERS)
        }

        // Unit Statistics
        if (reportAccess.contains(FeatureType.UNIT_STATISTICS)) {
            add(TileType.UNIT_STATISTICS)
        }

        // Birthday List
        if (reportAccess.contains(FeatureType.BIRTHDAY_LIST)) {
            add(TileType.BIRTHDAY_LIST)
        }

        // Temple Recommend Status
        if (reportAccess.contains(FeatureType.TEMPLE_RECOMMEND_STATUS)) {
            add(TileType.TEMPLE_RECOMMEND_STATUS)
        }

        // Interview Status
        if (reportAccess.contains(FeatureType.ACTION_INTERVIEW)) {
            add(TileType.ACTION_INTERVIEW)
        }

        // Members Without Callings
        if (reportAccess.contains(FeatureType.MEMBERS_WITHOUT_CALLINGS)) {
            add(TileType.MEMBERS_WITHOUT_CALLINGS)
        }

        // Members With Callings
        if (reportAccess.contains(FeatureType.MEMBERS_WITH_CALLINGS)) {
            add(TileType.MEMBERS_WITH_CALLINGS)
        }

        // Membership Changes
        if (reportAccess.contains(FeatureType.MEMBERS_MOVED_IN) || reportAccess.contains(FeatureType.MEMBERS_MOVED_OUT)) {
            // Move-in or move-out access is enough for the single combined report tile.
            add(TileType.MOVE_RECORDS_REPORT)
        }

        // Quarterly Report
        if (reportAccess.contains(FeatureType.QUARTERLY_REPORT)) {
            add(TileType.QUARTERLY_REPORT)
        }

        // Sacrament attendance
        if (reportAccess.contains(FeatureType.SACRAMENT_ATTENDANCE)) {
            add(TileType.SACRAMENT_ATTENDANCE)
        }

        // Covenant Path Progress
        if (reportAccess.contains(FeatureType.COVENANT_PATH_MEMBERS) ||
            reportAccess.contains(FeatureType.COVENANT_PATH_INVESTIGATORS) ||
            reportAccess.contains(FeatureType.COVENANT_PATH_FAMILY)
        ) {
            // Any one of the three covenant path features adds this tile.
            add(TileType.COVENANT_PATH_PROGRESS)
        }
    }
}
