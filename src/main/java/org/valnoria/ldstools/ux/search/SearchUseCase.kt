/*
 * Turns one editable search string into four live result lists for a search screen: matching home
 * tiles, directory individuals, returned missionaries and callings. Each list is a StateFlow
 * derived from the shared search-text flow and held in the caller's CoroutineScope through
 * stateInDefault, and each falls back to an empty list while the text is blank. Click callbacks
 * turn the chosen item into a NavRoute for the caller's navigate lambda. Each call to invoke
 * builds its own search text, so two screens never share a query.
 */
package org.valnoria.ldstools.ux.search

import android.app.Application
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.TileColorPalette
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.model.repository.home.HomeRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.model.webservice.tools.tile.getTitle
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividualPhoto
import org.valnoria.ldstools.ui.theme.HomeScreenPalette
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.directory.list.DirectoryUiModel
import org.valnoria.ldstools.ux.directory.list.mapToDirectoryUiModel
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.missionary.ReturnedMissionaryProfileRoute
import org.valnoria.ldstools.ux.home.getTileAction
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

/**
 * Holds no search state of its own; everything per-screen is created inside invoke, so one
 * injected instance can serve several screens.
 */
class SearchUseCase @Inject constructor(
    private val directoryRepository: DirectoryRepository,
    private val individualRepository: IndividualRepository,
    private val organizationRepository: OrganizationRepository,
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val getReturnedMissionaryImageRequestBuilderUseCase: GetReturnedMissionaryImageRequestBuilderUseCase,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val application: Application,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
    private val templeRepository: TempleRepository,
    private val homeRepository: HomeRepository,
    private val homeScreenPalette: HomeScreenPalette,
) {
    /**
     * Wires all flows to the same searchTextStateFlow, so one onSearchTextChanged update
     * re-queries every list together.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
    ): SearchUiState {
        // Starting from an empty string makes every result list empty until the user types
        // something that isn't whitespace.
        val searchTextStateFlow = MutableStateFlow("")

        return SearchUiState(
            searchTextFlow = searchTextStateFlow,
            tilesFlow = getTilesFlow(coroutineScope, searchTextStateFlow, navigate, navigateIntent),
            onSearchTextChanged = { searchTextStateFlow.value = it },
            directoryIndividualsFlow = getDirectoryListFlow(coroutineScope, searchTextStateFlow),
            returnedMissionariesFlow = getReturnedMissionaryListFlow(coroutineScope, searchTextStateFlow),
            callingsFlow = getCallingsListFlow(coroutineScope, searchTextStateFlow),
            onIndividualClicked = { person ->
                if (person is DirectoryUiModel.Individual) {
                    // Individuals open their profile by unit number and uuid, while missionaries
                    // are keyed by mission era instead; any other DirectoryUiModel subtype is
                    // ignored.
                    navigate(IndividualProfileRoute.createRoute(unitNumber = person.unitNumber, individualUuid = person.uuid))

                } else if (person is DirectoryUiModel.Missionary) {
                    navigate(ReturnedMissionaryProfileRoute.createRoute(missionEraUuid = person.missionEraUuid, returnedMissionaryUuid = person.uuid))
                }
            },
            onCallingIndividualClicked = { individual ->
                navigate(IndividualProfileRoute.createRoute(unitNumber = individual.unitNumber, individualUuid = individual.individualUuid))
            },
            onShowMoreClicked = {
                onShowMoreClicked(searchText = searchTextStateFlow.value, showMoreSelection = it, navigate = navigate)
            },
        )
    }

    /**
     * The search text is read at click time from the state flow's current value, so "show more"
     * carries the query as it stands then.
     */
    private fun onShowMoreClicked(searchText: String, showMoreSelection: ShowMoreSelection, navigate: (NavRoute) -> Unit) {
        when (showMoreSelection) {
            ShowMoreSelection.DIRECTORY -> {
                navigate(DirectoryListRoute.createRoute(searchText = searchText))
            }

            ShowMoreSelection.RETURNED_MISSIONARIES -> {
                navigate(DirectoryListRoute.createRoute(unitType = DirectoryUnitType.MISSION, searchText = searchText))
            }

            else -> {
                // Any other selection opens the full directory list with no filter, and the search
                // text is dropped.
                navigate(DirectoryListRoute.createRoute())
            }
        }
    }

    /**
     * Combining with the photo preference means toggling photo downloads re-maps results without a
     * new keystroke. flatMapLatest cancels the previous repository query on each change, so typing
     * "Jo" then "Joh" leaves only the "Joh" query running.
     */
    private fun getDirectoryListFlow(coroutineScope: CoroutineScope, searchTextFlow: StateFlow<String>): StateFlow<List<DirectoryUiModel>> =
        combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow, searchTextFlow) { downloadPhotosEnabled, query -> downloadPhotosEnabled to query }
            .flatMapLatest { (downloadPhotosEnabled, query) ->
                if (query.isNotBlank()) {
                    directoryRepository.searchIndividualsLimitedFlow(query = query, limit = DIRECTORY_LIMIT)
                        .mapLatest {
                            // Each repository object is mutated before mapping, so
                            // mapToDirectoryUiModel sees the current query and photo setting. The
                            // objects of an earlier emission keep the values set when that
                            // emission was mapped.
                            it.map { individual ->
                                individual.queryString = query
                                individual.photoEnabled = downloadPhotosEnabled
                                individual.mapToDirectoryUiModel(
                                    getIndividualProfileImageRequestBuilderUseCase = getIndividualProfileImageRequestBuilderUseCase,
                                    getReturnedMissionaryImageRequestBuilderUseCase = getReturnedMissionaryImageRequestBuilderUseCase,
                                )
                            }
                        }
                } else {
                    // isNotBlank treats whitespace-only text such as "  " as empty, so no query is
                    // sent for it.
                    flowOf(emptyList())
                }
            }
            .stateInDefault(coroutineScope, emptyList())

    private fun getReturnedMissionaryListFlow(coroutineScope: CoroutineScope, searchTextFlow: StateFlow<String>): StateFlow<List<DirectoryUiModel>> =
        combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow, searchTextFlow) { downloadPhotosEnabled, queryText -> downloadPhotosEnabled to queryText }
            .flatMapLatest { (downloadPhotosEnabled, queryText) ->
                if (queryText.isNotBlank()) {
                    // Same pattern as the directory flow, but the search is by name in ascending
                    // order and is capped at DIRECTORY_LIMIT.
                    directoryRepository.getReturnedMissionaryListByNameAscLimited(searchText = queryText, limit = DIRECTORY_LIMIT)
                        .mapLatest {
                            // orEmpty turns a null list from the repository into an empty result
                            // rather than failing.
                            it.orEmpty().map { missionary ->
                                missionary.photoEnabled = downloadPhotosEnabled
                                missionary.mapToDirectoryUiModel(
                                    getIndividualProfileImageRequestBuilderUseCase = getIndividualProfileImageRequestBuilderUseCase,
                                    getReturnedMissionaryImageRequestBuilderUseCase = getReturnedMissionaryImageRequestBuilderUseCase,
                                )
                            }
                        }
                } else {
                    flowOf(emptyList())
                }
            }
            .stateInDefault(coroutineScope, emptyList())

    /**
     * Tiles are matched against their localized titles, not against the user's home layout, so a
     * tile can appear even if it isn't on the home screen.
     */
    private fun getTilesFlow(
        coroutineScope: CoroutineScope,
        searchTextFlow: StateFlow<String>,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
    ): StateFlow<List<DisplayTile>> {
        // A null header means there is no current user, and then no tiles are shown, because each
        // tile's action needs the user's unit number and uuid.
        val headerInfoFlow = individualRepository.findCurrentUserHeaderInfoFlow()

        return combine(
            searchTextFlow,
            headerInfoFlow,
            homeRepository.tilesFlow
        ) { searchText, headerInfo, tiles ->
            if (searchText.isNotBlank() && headerInfo != null) {
                // Case-insensitive substring match on the title string from application resources,
                // at most TILE_LIMIT results, in TileType declaration order. For example, with 10
                // matching types only the first 8 declared are kept.
                TileType.entries.filter { tile ->
                    application.getString(tile.getTitle()).contains(searchText, ignoreCase = true)
                }.take(TILE_LIMIT).map { tileType ->
                    // Reuse the size and color of the user's home tile when one exists
                    val displayTile = tiles.firstOrNull { it.tileType == tileType }
                    // Tiles missing from the user's home list get a 2×2 size and a random DEFAULT
                    // palette colour. That colour is drawn again on every combine emission, so it
                    // can change while the user types.
                    DisplayTile(
                        width = displayTile?.width ?: 2,
                        height = displayTile?.height ?: 2,
                        color = displayTile?.color ?: TileColorPalette.DEFAULT.colors.random(),
                        type = tileType,
                        action = { context ->
                            getTileAction(
                                coroutineScope = coroutineScope,
                                toolsConfig = toolsConfig,
                                externalIntents = externalIntents,
                                templeRepository = templeRepository,
                                type = tileType,
                                unitNumber = headerInfo.unitNumber,
                                individualUuid = headerInfo.individualUuid,
                                context = context,
                                navigate = navigate,
                                navigateIntent = navigateIntent,
                            ).invoke()
                        },
                        changeMode = {},
                        getColor = { homeScreenPalette.getColor(it) }
                    )
                }
            } else {
                // An empty list is emitted both for blank text and for a missing header, so the UI
                // cannot tell those cases apart.
                emptyList()
            }

        }
            .stateInDefault(coroutineScope, emptyList())
    }


    /**
     * Unlike the directory flows, this ignores the photo-download preference and always builds a
     * thumbnail request.
     */
    private fun getCallingsListFlow(coroutineScope: CoroutineScope, searchTextFlow: StateFlow<String>): StateFlow<List<DisplayCallingSearchIndividualPhoto>> =
        searchTextFlow
            .flatMapLatest { queryText ->
                if (queryText.isNotBlank()) {
                    // flatMapLatest cancels an earlier callings query when the text changes, so
                    // stale results never replace newer ones.
                    organizationRepository.findAllCallingsByNameFlow(searchText = queryText, limit = DIRECTORY_LIMIT)
                        .mapLatest {
                            // Thumbnails are fetched one calling at a time, each waiting for the
                            // first value of its request-builder flow. If that flow is empty,
                            // firstOrNull leaves the thumbnail null.
                            it.map { individualCalling ->
                                DisplayCallingSearchIndividualPhoto(
                                    individualCalling,
                                    thumbnail = getIndividualProfileImageRequestBuilderUseCase(
                                        individualUuid = individualCalling.individualUuid,
                                        unitNumber = individualCalling.unitNumber
                                    ).firstOrNull()
                                )
                            }
                        }
                } else {
                    flowOf(emptyList())
                }
            }
            .stateInDefault(coroutineScope, emptyList())

    companion object {
        // Caps each directory, returned-missionary and callings query at 10 rows, the preview size
        // before "show more".
        const val DIRECTORY_LIMIT = 10
        // Caps matching tiles at 8 after filtering by title.
        const val TILE_LIMIT = 8
    }
}
