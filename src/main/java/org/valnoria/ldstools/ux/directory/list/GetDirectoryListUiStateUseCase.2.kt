/*
 * Builds the state for the member directory list screen, wiring repository flows, local UI flags
 * and helper use cases into one DirectoryListUiState whose flows all run in the caller's coroutine
 * scope. The debounced search text, the parent-unit flag and the chosen sort drive a paged
 * directory query. Each page item is mapped into an individual or missionary UI model, and header
 * rows are inserted between items. Local MutableStateFlows for the three bottom sheets and the
 * dialog are shared between the chip, app-bar and bottom-sheet states, so opening a sheet from any
 * of them is one flag write. The screen reports user changes back only through the setter lambdas.
 */
package org.valnoria.ldstools.ux.directory.list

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
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.datastore.UserGuide
import org.valnoria.ldstools.model.datastore.UserGuideDataSource
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.model.repository.directory.DirectoryUnitInfo
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Stateless apart from its injected dependencies. All per-screen state is created inside invoke,
 * so each call yields an independent screen state tied to the given scope.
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
    /**
     * Call this once per screen instance with a scope that outlives collection, such as a
     * ViewModel scope. Every stateIn, shareIn and cachedIn below is bound to that scope and stops
     * when it is cancelled.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        initialSearchText: String?,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
    ): DirectoryListUiState {
        // A null initial search text becomes an empty string, so the search pipeline always starts
        // from a concrete value.
        val searchText = MutableStateFlow(initialSearchText ?: "")
        val showSortBottomSheet = MutableStateFlow(false)
        val showFilterBottomSheet = MutableStateFlow(false)
        val showDisplayOptionsBottomSheet = MutableStateFlow(false)
        // A null value means no dialog is shown. The mission info action sets a dialog here, and
        // the dialog's own callbacks clear it again.
        val showDialog = MutableStateFlow<DialogUiState<*>?>(null)

        val directorySortFlow = directoryRepository.directorySortFlow
        val directoryFiltersFlow = directoryRepository.directoryFiltersFlow
        // Shared because four consumers below collect the unit info: the parent-unit lookup, the
        // chips, the empty-screen mode and the app-bar actions.
        val directoryUnitInfoFlow = directoryRepository.directoryUnitInfoFlow.shareInDefaults(coroutineScope)
        // Units without a unitNumber count as not a parent unit. mapLatest cancels a pending
        // repository lookup when newer unit info arrives.
        val isParentUnitSelectedFlow = directoryUnitInfoFlow.mapLatest { it.unitNumber?.let { unitRepository.getIsParentUnit(it) } ?: false }

        // All state fields are built together here. The bottom-sheet states and the chips receive
        // the same flag flows, so chips can open the sheets.
        val directoryListUiState = DirectoryListUiState(
            searchText = searchText.asStateFlow(),
            filterChips = getChipsFlow(
                directorySortFlow,
                directoryFiltersFlow,
                directoryUnitInfoFlow,
                showSortBottomSheet,
                showFilterBottomSheet,
            ).stateInDefault(coroutineScope, emptyList()),
            directory = searchText.debounceSearchText()
                .combine(isParentUnitSelectedFlow) { text, isParentUnitSelected ->
                    text to isParentUnitSelected
                }
                .flatMapLatest { (text, isParentUnitSelected) ->
                    directorySortFlow.mapLatest {
                        // The directory is queried again for each new debounced search text or
                        // parent flag, and for each new sort. flatMapLatest drops the old sort
                        // subscription when text or flag changes. Only the isNameAsc part of the
                        // sort reaches the repository; the full sort is kept to shape names and
                        // headers.
                        Triple(
                            directoryRepository.getDirectoryData(text, it.isNameAsc),
                            it,
                            isParentUnitSelected
                        )
                    }
                }
                .mapLatest { (directoryData, sort, isParentUnitSelected) ->
                    directoryData.pagingData.map {
                        // For individuals, agreement address fields win over residential ones
                        // field by field; for example, a non-null agreementCity with a null
                        // agreementStreet gives the agreement city with the residential street.
                        // Birth month and day are widened to Long and stay null when birthDate is
                        // null.
                        when (it) {
                            is DirectoryItem.Individual -> DirectoryUiModel.Individual(
                                individualUuid = it.individualUuid,
                                householdUuid = it.householdUuid,
                                profilePicUri = it.profilePicUri,
                                fullName = it.fullName(sort, isParentUnitSelected),
                                assignmentAbbr = it.assignmentAbbr,
                                sortName = it.sortName,
                                familyName = it.familyName(sort, isParentUnitSelected),
                                proxyUnitName = it.proxyUnitName,
                                callingName = it.callingName,
                                householdPhotoUri = it.householdPhotoUri,
                                initials = it.initials,
                                returnedMissionary = it.returnedMissionary,
                                birthMonth = it.birthDate?.monthNumber?.toLong(),
                                birthDay = it.birthDate?.dayOfMonth?.toLong(),
                                profileImageRequestBuilder = getIndividualProfileImageRequestBuilderUseCase(it.individualUuid, it.profilePicUri),
                                residentialStreet = it.agreementStreet ?: it.residentialStreet,
                                residentialCity = it.agreementCity ?: it.residentialCity,
                                residentialState = it.agreementState ?: it.residentialState,
                                residentialCountry = it.agreementCountry ?: it.residentialCountry,
                            )

                            is DirectoryItem.Missionary -> DirectoryUiModel.Missionary(
                                individualUuid = it.individualUuid,
                                familyName = it.familyName(sort, isParentUnitSelected),
                                assignmentAbbr = it.assignmentAbbr,
                                initials = it.initials,
                                sortName = it.sortName,
                                profilePicUri = it.profilePicUri,
                                fullName = it.fullFamilyName(isParentUnitSelected),
                                returnDate = it.returnDate,
                                sourceId = it.sourceId,
                                profileImageRequestBuilder = getReturnedMissionaryImageRequestBuilderUseCase(it.profilePicUri),
                            )
                        }
                    }.insertSeparators { before, after ->
                        if (before == null) {
                            // A null before marks the top of the list, so the first item gets the
                            // header derived from it under the current sort.
                            after?.getHeader(sort)?.let {
                                DirectoryUiModel.Header(headerId = it.id, headerValue = it.value)
                            }
                        } else if (after == null) {
                            // A null after marks the end of the list. A returned-missionary header
                            // is appended there only when that section is enabled and the last
                            // item has a blank assignment abbreviation and is not a returned
                            // missionary.
                            if (directoryData.showReturnedMissionary && before.assignmentAbbr.isBlank() && !before.returnedMissionary) {
                                directoryData.returnedMissionaryHeader().let {
                                    DirectoryUiModel.Header(headerId = it, headerValue = it)
                                }
                            } else {
                                null
                            }
                        } else {
                            // Between two items, the sort-based header of the following item takes
                            // priority. The returned-missionary header is considered only when
                            // getHeader yields null.
                            after.getHeader(sort)?.let {
                                DirectoryUiModel.Header(headerId = it.id, headerValue = it.value)
                            }
                                ?: if (!directoryData.showReturnedMissionary) {
                                    // With the returned-missionary section turned off, no fallback
                                    // header is produced.
                                    null
                                } else if (before.assignmentAbbr.isBlank()
                                    && !before.returnedMissionary
                                    && (after.assignmentAbbr.isNotBlank() || after.returnedMissionary)
                                ) {
                                    // Marks the switch from an item without assignment or
                                    // missionary status to one that has either. For example,
                                    // before has abbreviation "" with returnedMissionary false,
                                    // and after has a non-blank abbreviation. Header id and value
                                    // are the same text.
                                    directoryData.returnedMissionaryHeader().let {
                                        DirectoryUiModel.Header(headerId = it, headerValue = it)
                                    }
                                } else {
                                    null
                                }
                        }
                    }
                }
                .cachedIn(coroutineScope),
            emptyScreenMode = combine(
                searchText,
                directoryUnitInfoFlow
            ) { text, uInfo -> emptyScreenModeFor(text, uInfo) }.stateInDefault(coroutineScope, EmptyScreenMode.ECCLESIASTICAL),
            actions = directoryUnitInfoFlow.mapLatest {
                // Mission units get Email and Info actions first. Every unit type gets the
                // display-options action last.
                mutableListOf<AppBarMenuItem>().apply {
                    if (it.type == DirectoryUnitType.MISSION) {
                        addAll(
                            listOf(
                                AppBarMenuItem.Icon(
                                    icon = Icons.Rounded.Email,
                                    contentDescription = { stringResource(R.string.email) },
                                    action = { emailFormerMissionaries(it, coroutineScope, navigateIntent) },
                                ),
                                AppBarMenuItem.Icon(
                                    icon = Icons.Rounded.Info,
                                    contentDescription = { stringResource(R.string.info) },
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
                    // Display options only flips the local flag; the display-options bottom-sheet
                    // state observes that same flow.
                    addAll(
                        listOf(
                            AppBarMenuItem.Icon(
                                icon = Icons.Rounded.Tune,
                                contentDescription = { stringResource(R.string.display_options) },
                                action = { showDisplayOptionsBottomSheet.value = true }
                            ),
                        )
                    )
                }
            }.stateInDefault(coroutineScope, emptyList()),
            missionInfoDialog = showDialog.asStateFlow(),
            userGuide = UserGuideUiModel(
                userGuideCompletedFlow = userGuideDataSource.getIsCompletedFlow(UserGuide.DIRECTORY_CHIPS).stateInDefault(
                    coroutineScope,
                    false
                ),
                handleEvent = { coroutineScope.launch { userGuideDataSource.setCompleted(UserGuide.DIRECTORY_CHIPS) } },
            ),
            sortBottomSheetState = directorySortBottomSheetUseCase(
                coroutineScope = coroutineScope,
                showSortBottomSheet = showSortBottomSheet,
                showBottomSheetStateChange = { showSortBottomSheet.value = it },
            ),
            filterBottomSheetState = directoryFilterBottomSheetUseCase(
                coroutineScope = coroutineScope,
                showFilterBottomSheetFlow = showFilterBottomSheet,
                showBottomSheetStateChange = { showFilterBottomSheet.value = it },
            ),
            displayOptionsBottomSheetState = displayOptionsBottomSheetUseCase(
                coroutineScope = coroutineScope,
                showDisplayOptionsBottomSheetFlow = showDisplayOptionsBottomSheet,
                showBottomSheetStateChange = { showDisplayOptionsBottomSheet.value = it },
            ),
            updateSearchText = { searchText.value = it },
            navigate = { navigate(it) },
        )

        // The returned state holds live flows; nothing is collected until the screen or the
        // stateIn sharing in this scope starts.
        return directoryListUiState
    }

    /**
     * Re-emits the full chip list whenever the sort, the filters or the unit info changes. The
     * sheet flags are passed through unchanged so chipsFor can build chips that open the sort and
     * filter sheets.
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
        directoryUnitInfoFlow
    ) { sort, filters, unit ->
        chipsFor(
            directorySort = sort,
            filters = filters,
            directoryUnitInfo = unit,
            showSortBottomSheet = showSortBottomSheet,
            showFilterBottomSheet = showFilterBottomSheet
        )
    }

    /**
     * Confirm and cancel both call reset, so dismissing the dialog in either way clears the dialog
     * flow.
     */
    private fun showMissionInfoDialog(
        send: (MessageDialogUiState) -> Unit,
        reset: () -> Unit,
    ) = send(
        MessageDialogUiState(
            title = { stringResource(R.string.mission_info_title) },
            message = { stringResource(R.string.mission_info_message) },
            confirmButtonText = { stringResource(R.string.ok) },
            onConfirm = { reset() },
            onCancel = reset,
        )
    )

    /**
     * Returns without doing anything for proxy units or when no mission-era UUID is known. The
     * analytics event is logged before the intent is fetched, so it is recorded even if no intent
     * comes back.
     */
    private fun emailFormerMissionaries(
        unitInfo: DirectoryUnitInfo,
        coroutineScope: CoroutineScope,
        navigateIntent: (Intent) -> Unit
    ) {
        if (unitInfo.proxy) return
        val missionUuid = unitInfo.missionEraUuid ?: return
        analytics.logEvent("Draft Mission Email")
        coroutineScope.launch {
            // A null intent from the repository ends the coroutine without navigating.
            navigateIntent(emailRepository.getMissionEmailIntent(missionUuid) ?: return@launch)
        }
    }

    /**
     * Header models never produce a header themselves, which is the null case used by the
     * separator logic above. Missionaries are grouped by the uppercased first character of
     * sortName under the default locale, whatever the sort.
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
     * Produces the grouping header for an individual under the given sort. The id is the value
     * compared across rows, and the value is the text shown.
     */
    private fun getIndividualHeader(sort: DirectorySort, individual: DirectoryUiModel.Individual): HeaderData {
        val notAvailable = application.getString(R.string.birthday_not_avalible)
        return when (sort) {
            // Name sorts use the uppercased first character of sortName as both id and value; for
            // example, a sortName of "smith, ann" gives "S".
            DirectorySort.NAME_ASC, DirectorySort.NAME_DESC -> individual.sortName.first().toString().uppercase()
                .let { headerValue -> HeaderData(headerValue, headerValue) }

            // Household sorts key on householdUuid but show familyName, so two households sharing
            // a family name still get separate ids.
            DirectorySort.HOUSEHOLD_ASC, DirectorySort.HOUSEHOLD_DESC -> HeaderData(individual.householdUuid, individual.familyName)

            DirectorySort.BIRTHDAY_ASC, DirectorySort.BIRTHDAY_DESC -> {
                // The month must be within 1..12 before YearMonth.of is called. A missing day also
                // falls back to the not-available text, even though only the month is formatted.
                if (individual.birthMonth != null && individual.birthDay != null && individual.birthMonth in 1..12) {
                    // Only the month is formatted, so any fixed year works here
                    val day = dateUtil.formatMonth(YearMonth.of(1960, individual.birthMonth.toInt()))
                    // formatMonth may return null; that case uses the same not-available header as
                    // missing or out-of-range birth data.
                    if (day == null) HeaderData(notAvailable, notAvailable)
                    else HeaderData(day, day)
                } else {
                    HeaderData(notAvailable, notAvailable)
                }
            }
        }
    }

    /**
     * Holds the comparison key separately from the display text; the two differ only for household
     * sorts.
     */
    private data class HeaderData(
        val id: String,
        val value: String,
    )
}
