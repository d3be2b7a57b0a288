/*
 * Builds the state for the directory list screen: search text, sort and filter chips, a paged list
 * of people with group headers, the empty-screen mode, app bar actions, and the visibility of
 * dialogs and bottom sheets. Each invoke call makes its own MutableStateFlows for search text,
 * sheet visibility and dialog, and starts every derived flow in the caller's coroutine scope. Rows
 * go from debounced search text, through the repository's paged query and mapToDirectoryUiModel,
 * to header insertion keyed by getHeader. For DirectoryIndividual2 rows, mapToDirectoryUiModel
 * takes its subtext from getSubText. The private helpers build the chips, the mission info dialog
 * and the mission email intent.
 */
package org.valnoria.ldstools.ux.directory.list

import java.time.MonthDay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.member.entities.directory.DirectoryHousehold
import org.valnoria.ldstools.database.member.entities.directory.DirectoryIndividual
import org.valnoria.ldstools.database.member.entities.directory.DirectoryIndividual2
import org.valnoria.ldstools.database.member.entities.directory.DirectoryItem
import org.valnoria.ldstools.database.member.entities.directory.DirectoryMissionary
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchIndividual
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchMissionary
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase
import org.valnoria.ldstools.util.DateUtil
import android.app.Application
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.ui.res.stringResource
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import java.time.YearMonth
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.datastore.UserGuide
import org.valnoria.ldstools.model.datastore.UserGuideDataSource
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.model.repository.directory.DirectoryUnitInfo
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Maps each supported row type to an Individual or Missionary model. It suspends on the first
 * value of the matching image request flow, which is null if that flow completes empty. Only
 * DirectoryIndividual2 uses showUnitName, sort and dateUtil, through getSubText. The other types
 * pass subText through unchanged, and missionaries drop its null entries. Any other DirectoryItem
 * subtype throws IllegalStateException, so each new row type needs its own branch here.
 */
suspend fun DirectoryItem.mapToDirectoryUiModel(
    getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    getReturnedMissionaryImageRequestBuilderUseCase: GetReturnedMissionaryImageRequestBuilderUseCase,
    showUnitName: Boolean = true,
    sort: DirectorySort? = null,
    dateUtil: DateUtil? = null
): DirectoryUiModel {
    return when (val item = this) {
        is DirectoryIndividual -> DirectoryUiModel.Individual(
            uuid = item.uuid,
            unitNumber = item.unitNumber,
            imageRequestBuilder = getIndividualProfileImageRequestBuilderUseCase.invoke(
                individualUuid = item.uuid,
                unitNumber = item.unitNumber,
            ).firstOrNull(),
            name = item.displayName,
            sortName = item.sortName,
            householdUuid = item.householdUuid,
            familyName = item.familyName,
            birthDay = item.birthDay,
            birthMonth = item.birthMonth,
            subText = item.subText,
        )

        is DirectoryMissionary -> DirectoryUiModel.Missionary(
            uuid = item.uuid,
            missionEraUuid = item.missionEraUuid,
            imageRequestBuilder = getReturnedMissionaryImageRequestBuilderUseCase.invoke(
                missionEraUuid = item.missionEraUuid,
                uuid = item.uuid,
            ).firstOrNull(),
            name = item.displayName,
            sortName = item.sortName,
            subText = item.subText.filterNotNull(),
        )

        is DirectorySearchIndividual -> DirectoryUiModel.Individual(
            uuid = item.uuid,
            unitNumber = item.unitNumber,
            imageRequestBuilder = getIndividualProfileImageRequestBuilderUseCase.invoke(
                individualUuid = item.uuid,
                unitNumber = item.unitNumber,
            ).firstOrNull(),
            name = item.displayName,
            sortName = item.sortName,
            householdUuid = item.householdUuid,
            familyName = item.familyName,
            birthDay = item.birthDay,
            birthMonth = item.birthMonth,
            subText = item.subText,
        )

        is DirectorySearchMissionary -> DirectoryUiModel.Missionary(
            uuid = item.uuid,
            missionEraUuid = item.missionEraUuid,
            imageRequestBuilder = getReturnedMissionaryImageRequestBuilderUseCase.invoke(
                missionEraUuid = item.missionEraUuid,
                uuid = item.uuid,
            ).firstOrNull(),
            name = item.displayName,
            sortName = item.sortName,
            subText = item.subText.filterNotNull(),
        )

        is DirectoryIndividual2 -> DirectoryUiModel.Individual(
            uuid = item.uuid,
            unitNumber = item.unitNumber,
            imageRequestBuilder = getIndividualProfileImageRequestBuilderUseCase.invoke(
                individualUuid = item.uuid,
                unitNumber = item.unitNumber,
            ).firstOrNull(),
            name = item.displayName,
            sortName = item.sortName,
            householdUuid = item.householdUuid,
            familyName = item.familyName,
            birthDay = item.birthDay,
            birthMonth = item.birthMonth,
            subText = item.getSubText(sort, dateUtil, showUnitName),
        )

        else -> throw IllegalStateException("Invalid Item Type")
    }
}

// Shows the field that matched the search query (or the birthday when sorted by birthday), plus the unit name.
fun DirectoryIndividual2.getSubText(
    sort: DirectorySort?,
    dateUtil: DateUtil?,
    showUnitName: Boolean,
): List<String> = buildList {
    // Copied into locals so that the null checks below can smart-cast them before split is called.
    val phones = phones
    val emails = emails
    val searchText = queryString
    val birthMonth = birthMonth?.toInt()
    val birthDay = birthDay?.toInt()
    // MonthDay.of throws on an invalid pair, e.g. month 2 day 30; such a pair gives no birthday.
    val birthMonthDay = if (birthMonth != null && birthDay != null) runCatching { MonthDay.of(birthMonth, birthDay) }.getOrNull() else null
    // A field match is shown only when the query is non-blank and does not appear in
    // preferredName. Phones are tried first, then emails, then address, and only the first hit is
    // added. For example, query "555" against phones "555-1234,555-9999" adds "555-1234".
    if (searchText.isNotBlank() && !preferredName.contains(searchText, true)) {
        if (phones?.contains(searchText, true) == true) {
            // If the query only matches across a comma (e.g. "4,5"), find returns null, and the
            // empty string it becomes is removed by the final filter.
            add(phones.split(",").find { it.contains(searchText, true) }.orEmpty())
        } else if (emails?.contains(searchText, true) == true) {
            add(emails.split(",").find { it.contains(searchText, true) }.orEmpty())
        } else if (address?.contains(searchText, true) == true) {
            // The whole address is shown, not just the matching part.
            add(address.orEmpty())
        }
    } else {
        // This runs when there is no search, or when the name already matches. It adds a birthday
        // only under a birthday sort and only for a valid month-day pair. A null dateUtil produces
        // an empty string, which the filter then drops.
        if (DirectorySortBottomSheetUseCase.BIRTHDAY_SORT.contains(sort) && birthMonthDay != null) {
            add(dateUtil?.formatBirthdayText(birthMonthDay, showYear = false, showWeekDay = false).orEmpty())
        }
    }

    // The unit name always comes after the match or birthday line.
    if (showUnitName) {
        add(DirectoryIndividual.formatUnitName(unitName))
    }
}.filter { it.isNotEmpty() }

/**
 * Keeps no per-screen state of its own; every invoke call builds a fresh, independent set of
 * flows.
 */
class GetDirectoryListUiStateUseCase @Inject constructor(
    private val directoryRepository: DirectoryRepository,
    private val emailRepository: EmailRepository,
    private val directorySortBottomSheetUseCase: DirectorySortBottomSheetUseCase,
    private val directoryFilterBottomSheetUseCase: DirectoryFilterBottomSheetUseCase,
    private val displayOptionsBottomSheetUseCase: DisplayOptionsBottomSheetUseCase,
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val getReturnedMissionaryImageRequestBuilderUseCase: GetReturnedMissionaryImageRequestBuilderUseCase,
    private val analytics: Analytics,
    private val userGuideDataSource: UserGuideDataSource,
    private val dateUtil: DateUtil,
    private val application: Application,
    private val unitRepository: UnitRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        initialSearchText: String?,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
    ): DirectoryListUiState {
        // A null initial search becomes empty text, so the list starts unfiltered and the
        // empty-screen mode is not FILTERED.
        val searchText = MutableStateFlow(initialSearchText ?: "")
        // These flags are shared by the chip builder, the bottom sheet use cases and the menu
        // actions. Setting one to true opens its sheet.
        val showSortBottomSheet = MutableStateFlow(false)
        val showFilterBottomSheet = MutableStateFlow(false)
        val showDisplayOptionsBottomSheet = MutableStateFlow(false)
        val showDialog = MutableStateFlow<DialogUiState<*>?>(null)

        // Null sorts are dropped, so the chips and the item list emit nothing until a sort is
        // known.
        val directorySortFlow = directoryRepository.getDirectorySortFlow().filterNotNull()
        val directoryFiltersFlow = directoryRepository.getDirectoryFiltersFlow()
        // Shared in the scope because four flows below collect it: the parent-unit lookup, the
        // chips, the empty-screen mode and the menu.
        val directoryUnitInfoFlow = directoryRepository.getDirectoryUnitInfoFlow().filterNotNull().shareInDefaults(coroutineScope)
        // A unit with no unit number counts as not a parent unit. mapLatest cancels a lookup still
        // in progress when the unit changes. The result is passed on as showUnitName, so unit
        // names appear only for a parent unit.
        val isParentUnitSelectedFlow = directoryUnitInfoFlow.mapLatest { it.unitNumber?.let { unitRepository.getIsParentUnit(it) } ?: false }

        // For the items, each new pair of debounced text and parent flag cancels the previous
        // paged query through flatMapLatest. The query is given the current month, or 1 if
        // PartialDate has none. Every page is mapped again when the sort changes, and cachedIn
        // keeps the paging data cached in the scope.
        val directoryListUiState = DirectoryListUiState(
            searchTextFlow = searchText.asStateFlow(),
            chipsFlow = getChipsFlow(
                directorySortFlow,
                directoryFiltersFlow,
                directoryUnitInfoFlow,
                showSortBottomSheet,
                showFilterBottomSheet,
            ).stateInDefault(coroutineScope, emptyList()),
            directoryItemsFlow = searchText.debounceSearchText()
                .combine(isParentUnitSelectedFlow) { text, isParentUnitSelected ->
                    text to isParentUnitSelected
                }
                .flatMapLatest { (text, isParentUnitSelected) ->
                    directoryRepository.findPagingDirectory(text, PartialDate.now().month ?: 1)
                        .filterNotNull()
                        .combine(directorySortFlow) { directoryData, sort ->
                            Triple(directoryData, sort, isParentUnitSelected)
                        }
                }
                .mapLatest { (directoryData, sort, isParentUnitSelected) ->
                    directoryData.pagingData.map {
                        // Each row suspends here while its image request builder is fetched.
                        it.mapToDirectoryUiModel(
                            getIndividualProfileImageRequestBuilderUseCase,
                            getReturnedMissionaryImageRequestBuilderUseCase,
                            isParentUnitSelected,
                            sort,
                            dateUtil,
                        )
                    }.insertSeparators { currentItem: DirectoryUiModel?, nextItem: DirectoryUiModel? ->
                        // Headers are computed with the directory data's sort; a header is
                        // inserted before the next item whenever it starts a new group.
                        val currentHeader = currentItem?.getHeader(directoryData.sort)
                        // Example under NAME_ASC with rows Adams, Allen, Baker: header "A" goes
                        // before Adams because there is no current item, none between Adams and
                        // Allen because the ids match, and "B" before Baker.
                        val nextHeader = nextItem?.getHeader(directoryData.sort)
                        // After the last row nextItem is null, so no trailing header is inserted.
                        if (nextHeader == null) null
                        else if (currentHeader == null || currentHeader.id != nextHeader.id) {
                            // The header reuses the group id as its adapterId, so two groups with
                            // the same id would collide in the list.
                            DirectoryUiModel.Header(adapterId = nextHeader.id, text = nextHeader.value)
                        } else null
                    }
                }
                .cachedIn(coroutineScope),
            emptyScreenModeFlow = combine(
                searchText,
                directoryUnitInfoFlow
            ) { text, uInfo ->
                // Search text wins; any unit type other than ecclesiastical is treated as a mission.
                when {
                    // Whitespace-only text counts as blank, so it shows the unit's empty screen
                    // rather than the filtered one.
                    text.isNotBlank() -> EmptyScreenMode.FILTERED
                    // Until unit info arrives, the initial value is ECCLESIASTICAL.
                    uInfo.type == DirectoryUnitType.ECCLESIASTICAL -> EmptyScreenMode.ECCLESIASTICAL
                    else -> EmptyScreenMode.MISSION
                }
            }.stateInDefault(coroutineScope, EmptyScreenMode.ECCLESIASTICAL),
            menuItemsFlow = directoryUnitInfoFlow.mapLatest {
                mutableListOf<AppBarMenuItem>().apply {
                    // Mission units get the email and info actions, placed before display options.
                    if (it.type == DirectoryUnitType.MISSION) {
                        addAll(
                            listOf(
                                AppBarMenuItem.Icon(
                                    imageVector = Icons.Rounded.Email,
                                    text = { stringResource(R.string.email) },
                                    action = { emailFormerMissionaries(it, coroutineScope, navigateIntent) },
                                ),
                                AppBarMenuItem.Icon(
                                    imageVector = Icons.Rounded.Info,
                                    text = { stringResource(R.string.info) },
                                    action = {
                                        showMissionInfoDialog(
                                            send = { dialog -> showDialog.value = dialog },
                                            reset = { showDialog.value = null },
                                        )
                                    },
                                ),
                            )
                        )
                    }
                    // The display options action is added for every unit type and is always the
                    // last item.
                    addAll(
                        listOf(
                            AppBarMenuItem.Icon(
                                imageVector = Icons.Rounded.Tune,
                                text = { stringResource(R.string.display_options) },
                                action = { showDisplayOptionsBottomSheet.value = true }
                            ),
                        )
                    )
                }
            }.stateInDefault(coroutineScope, emptyList()),
            dialogFlow = showDialog.asStateFlow(),
            userGuideUiModel = UserGuideUiModel(
                isCompletedFlow = userGuideDataSource.getIsCompletedFlow(UserGuide.DIRECTORY_CHIPS).stateInDefault(
                    coroutineScope,
                    false
                ),
                completeUserGuide = { coroutineScope.launch { userGuideDataSource.setUserGuideComplete(it) } },
            ),
            directorySortBottomSheetUiState = directorySortBottomSheetUseCase(
                coroutineScope = coroutineScope,
                showBottomSheetFlow = showSortBottomSheet,
                showBottomSheet = { showSortBottomSheet.value = it },
            ),
            directoryFilterBottomSheetUiState = directoryFilterBottomSheetUseCase(
                coroutineScope = coroutineScope,
                showFilterBottomSheetFlow = showFilterBottomSheet,
                showBottomSheet = { showFilterBottomSheet.value = it },
            ),
            displayOptionsBottomSheetUiState = displayOptionsBottomSheetUseCase(
                coroutineScope = coroutineScope,
                showBottomSheetFlow = showDisplayOptionsBottomSheet,
                showBottomSheet = { showDisplayOptionsBottomSheet.value = it },
            ),
            onSearchTextChanged = { searchText.value = it },
            onPersonClick = DirectoryPersonNavigation(navigate),
        )

        return directoryListUiState
    }

    /**
     * Emits a new chip list whenever the sort, filters or unit info changes, but only after each
     * of them has emitted once. The builder gets the two sheet flags so that tapping a chip can
     * open its sheet.
     */
    private fun getChipsFlow(
        directorySortFlow: Flow<DirectorySort>,
        filtersFlow: Flow<List<DirectoryFilter>>,
        directoryUnitInfoFlow: SharedFlow<DirectoryUnitInfo>,
        showSortBottomSheet: MutableStateFlow<Boolean>,
        showFilterBottomSheet: MutableStateFlow<Boolean>,
    ): Flow<List<FilterChipState>> = combine(
        directorySortFlow,
        filtersFlow,
        directoryUnitInfoFlow,
        DirectoryChipsBuilder(showSortBottomSheet, showFilterBottomSheet)::invoke,
    )

    /**
     * Confirm and dismiss both call reset, which clears showDialog and closes the dialog.
     */
    private fun showMissionInfoDialog(
        send: (MessageDialogUiState) -> Unit,
        reset: () -> Unit,
    ) = send(
        MessageDialogUiState(
            title = { stringResource(R.string.mission_info_title) },
            message = { stringResource(R.string.mission_info_message) },
            confirmText = { stringResource(R.string.ok) },
            onConfirm = { reset() },
            onDismiss = reset,
        )
    )

    private fun emailFormerMissionaries(
        unitInfo: DirectoryUnitInfo,
        coroutineScope: CoroutineScope,
        navigateIntent: (Intent) -> Unit
    ) {
        // Proxy units and units without a mission era UUID do nothing, and no analytics event is
        // logged for them.
        if (unitInfo.proxy) return
        val missionUuid = unitInfo.missionEraUuid ?: return
        // The event is logged before the intent is fetched, so it is recorded even if no intent
        // comes back.
        analytics.logEvent("Draft Mission Email")
        coroutineScope.launch {
            // A null intent ends the coroutine without navigating.
            navigateIntent(emailRepository.getMissionEmailIntent(missionUuid) ?: return@launch)
        }
    }

    /**
     * Header rows return null, so an inserted header can never start another group. Missionaries
     * are grouped by the first letter of sortName, uppercased in the default locale. first()
     * throws if sortName is empty.
     */
    private fun DirectoryUiModel.getHeader(
        sort: DirectorySort
    ): HeaderData? =
        when (this) {
            is DirectoryUiModel.Header -> null
            is DirectoryUiModel.Individual -> getIndividualHeader(sort, this)
            is DirectoryUiModel.Missionary -> sortName.first().uppercase(Locale.getDefault()).let { HeaderData(it, it) }
        }

    /**
     * Under a name sort, the group is the first letter of sortName. Under a household sort, the
     * group is the household. Under a birthday sort, the group is the birth month.
     */
    private fun getIndividualHeader(sort: DirectorySort, individual: DirectoryUiModel.Individual): HeaderData {
        // This fallback label is read from resources on every call, even when it is not used.
        val notAvailable = application.getString(R.string.birthday_not_avalible)
        return when (sort) {
            DirectorySort.NAME_ASC, DirectorySort.NAME_DESC -> individual.sortName.first().toString().uppercase()
                .let { headerValue -> HeaderData(headerValue, headerValue) }

            // The id is the household UUID, so two households with the same family name each get
            // their own header, both showing that name.
            DirectorySort.HOUSEHOLD_ASC, DirectorySort.HOUSEHOLD_DESC -> HeaderData(individual.householdUuid, individual.familyName)

            DirectorySort.BIRTHDAY_ASC, DirectorySort.BIRTHDAY_DESC -> {
                // Needs a non-null day and a month in 1..12. Otherwise the row falls under the
                // "not available" group. For example, month 3 is formatted from YearMonth 1960-03.
                if (individual.birthMonth != null && individual.birthDay != null && individual.birthMonth in 1..12) {
                    // Only the month is formatted, so any fixed year works here
                    val day = dateUtil.formatMonth(YearMonth.of(1960, individual.birthMonth.toInt()))
                    // If formatting fails and returns null, the row also falls into the "not
                    // available" group.
                    if (day == null) HeaderData(notAvailable, notAvailable)
                    else HeaderData(day, day)
                } else {
                    HeaderData(notAvailable, notAvailable)
                }
            }
        }
    }

    /**
     * The id decides grouping and the adapter id, while value is the text shown.
     */
    private data class HeaderData(
        val id: String,
        val value: String,
    )
}
