/*
 * Wires the add returning member screen from flows: the search text, chosen sort, directory
 * filters and the directory's unit number combine into one query, which first selects the unit's
 * covenant path UUIDs to leave out and then the paged directory for the search text. invoke builds
 * all of this in the caller's coroutine scope and returns the UI state with its callbacks. The
 * private flows for search text, sheet visibility and the tapped member are shared between those
 * callbacks and the exposed read-only views. Tapping a member loads it for the sheet; adding
 * creates a returning member record and passes navigateUp as onCreated.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import java.time.LocalDate
import java.time.MonthDay
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.covenantpath.returningmember.sort.GetAddMemberSortBottomSheetUseCase
import org.valnoria.ldstools.ux.directory.list.DirectoryFilterBottomSheetUseCase
import org.valnoria.ldstools.ux.directory.list.DirectorySortBottomSheetUseCase
import org.valnoria.ldstools.ux.directory.list.FilterChipLabel
import org.valnoria.ldstools.ux.directory.list.ShowFilterBottomSheetAction
import org.valnoria.ldstools.ux.directory.list.ShowSortBottomSheetAction
import org.valnoria.ldstools.ux.directory.list.SortChipLabel
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

/**
 * Builds the state of the add returning member screen: the unit's directory, without those already
 * on the covenant path lists, searchable, sorted by household or name and filtered like the
 * directory.
 */
class GetAddReturningMemberUiStateUseCase @Inject constructor(
    private val directoryRepository: DirectoryRepository,
    private val covenantPathRepository: CovenantPathRepository,
    private val organizationRepository: OrganizationRepository,
    private val individualRepository: IndividualRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val getAddMemberSortBottomSheetUseCase: GetAddMemberSortBottomSheetUseCase,
    private val directoryFilterBottomSheetUseCase: DirectoryFilterBottomSheetUseCase,
    private val dateUtil: DateUtil,
    private val toolsConfig: ToolsConfig,
) {
    /**
     * Each call builds a separate set of flows and callbacks bound to coroutineScope, which also
     * holds the paging cache and chip state; navigate opens a member profile and navigateUp runs
     * after a record is created.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        navigateUp: () -> Unit,
    ): AddReturningMemberUiState {
        // null means nothing typed yet; it becomes an empty string before the query, so null and
        // empty search produce the same query.
        val searchTextFlow = MutableStateFlow<String?>(null)
        // Visibility of the sort sheet; handed to the sort chip's action and reset to false when
        // the sheet is dismissed.
        val showSortBottomSheetFlow = MutableStateFlow(false)
        // Visibility of the filter sheet; the filter chip's action and the filter sheet use case
        // both write to it.
        val showFilterBottomSheetFlow = MutableStateFlow(false)
        // The member whose sheet is open; null when no sheet shows
        val bottomSheetFlow = MutableStateFlow<UiModel.Member?>(null)

        // initialSort is household ascending, so household headers apply until another sort is
        // chosen.
        val sortBottomSheetUiState = getAddMemberSortBottomSheetUseCase(
            scope = coroutineScope,
            initialSort = DirectorySort.HOUSEHOLD_ASC,
            bottomSheetVisibleFlow = showSortBottomSheetFlow,
            onDismissBottomSheet = { showSortBottomSheetFlow.value = false },
        )
        // filterNotNull holds the query back until a sort is selected; only the DirectorySort
        // inside the selection is kept.
        val sortFlow = sortBottomSheetUiState.selectedSortFlow.filterNotNull().map { it.sort }
        val filtersFlow = directoryRepository.getDirectoryFiltersFlow()
        // A missing unit info or unit number is dropped rather than emitted, so the query waits
        // until the directory reports a unit.
        val unitNumberFlow = directoryRepository.getDirectoryUnitInfoFlow().map { info -> info?.unitNumber?.let { UnitNumber(it) } }.filterNotNull()

        // combine emits only after all four sources have emitted once, then again whenever any of
        // them changes, always with the latest value of each.
        val queryFlow: Flow<MembersQueryData> = combine(
            searchTextFlow.map { it.orEmpty() }.debounceSearchText(),
            unitNumberFlow,
            sortFlow,
            filtersFlow,
        ) { searchText, unitNumber, sort, filters -> MembersQueryDataCombiner()(searchText, unitNumber, sort, filters) }

        // flatMapLatest cancels the previous inner flow on each new query, so an older search or
        // unit never feeds the list. The current month is read each time a query arrives. Any
        // entry whose uuid is in excludedUuids is dropped before mapping: a page of a, c, d with
        // excludedUuids {a, c} keeps only d. cachedIn keeps the pages in coroutineScope, so a new
        // collector gets them without a reload.
        val membersFlow: Flow<PagingData<UiModel>> = queryFlow
            .flatMapLatest { query ->
                // Those already on the returning member or new member lists are left out
                combine(
                    covenantPathRepository.getUuidsByUnitAndTypeFlow(query.unitNumber, CovenantPathType.RETURNING_MEMBERS),
                    covenantPathRepository.getUuidsByUnitAndTypeFlow(query.unitNumber, CovenantPathType.NEW_MEMBER),
                ) { returningMembers, newMembers ->
                    MembersQueryPairer(query.searchText, query.sort, query.filters, query.unitNumber)(returningMembers, newMembers)
                }
            }
            .flatMapLatest { (query, excludedUuids) ->
                directoryRepository.findPagingDirectory(query.searchText, LocalDate.now().monthValue)
                    .filterNotNull()
                    .mapLatest { data ->
                        MembersPagingMapper(this, query.sort)(data.copy(pagingData = data.pagingData.filter { it.uuid !in excludedUuids }))
                    }
            }
            .cachedIn(coroutineScope)

        // Rebuilt whenever sort or filters change: the sort chip is never shown selected, and the
        // filter chip is selected only when at least one filter is set. The emptyList given to
        // stateInDefault covers the time before both flows emit. Labels are lambdas, so the text
        // is produced when the chip draws.
        val chipsFlow = combine(sortFlow, filtersFlow) { sort, filters ->
            listOf(
                FilterChipState(
                    showDropdown = true,
                    selected = false,
                    text = { SortChipLabel(sort)() },
                    onClick = ShowSortBottomSheetAction(showSortBottomSheetFlow),
                ),
                FilterChipState(
                    showDropdown = true,
                    selected = filters.isNotEmpty(),
                    text = { FilterChipLabel(filters)() },
                    onClick = ShowFilterBottomSheetAction(showFilterBottomSheetFlow),
                ),
            )
        }.stateInDefault(coroutineScope, emptyList())

        // onIndividualClicked loads the member in coroutineScope and shows the sheet, or clears it
        // when the lookup yields null. onAddClicked keeps the display name only if the open sheet
        // holds the same member, otherwise it uses an empty string; it then closes the sheet
        // before starting record creation.
        return AddReturningMemberUiState(
            membersFlow = membersFlow,
            searchTextFlow = searchTextFlow.asStateFlow(),
            chipsFlow = chipsFlow,
            bottomSheetUiState = bottomSheetFlow.asStateFlow(),
            shareReturningMembersWithMissionariesEnabled = toolsConfig.shareReturningMembersWithMissionariesEnabled,
            addReturningMemberSortBottomSheetUiState = sortBottomSheetUiState,
            directoryFilterBottomSheetUiState = directoryFilterBottomSheetUseCase(
                coroutineScope = coroutineScope,
                showFilterBottomSheetFlow = showFilterBottomSheetFlow,
                showBottomSheet = { showFilterBottomSheetFlow.value = it },
            ),
            onIndividualClicked = { individualUuid ->
                coroutineScope.launch { bottomSheetFlow.value = findReturningMemberUiModel(individualUuid) }
            },
            onSearchTextChanged = { searchTextFlow.value = it },
            dismissBottomSheet = { bottomSheetFlow.value = null },
            navigateToIndividualProfile = { individualUuid, unitNumber ->
                navigate(IndividualProfileRoute.createRoute(unitNumber = unitNumber.value, individualUuid = individualUuid.value))
            },
            onAddClicked = { individualUuid, unitNumber ->
                val displayName = bottomSheetFlow.value?.takeIf { it.individualUuid == individualUuid }?.displayName.orEmpty()
                bottomSheetFlow.value = null
                covenantPathRepository.createReturningMemberCovenantPathRecordAsync(
                    individualUuid = individualUuid,
                    unitNumber = unitNumber,
                    individualUpdate = false,
                    displayName = displayName,
                    type = CovenantPathType.RETURNING_MEMBERS,
                    onCreated = navigateUp,
                )
            },
        )
    }

    /**
     * Looks up the member's unit first, then the individual in that unit; null from either ends
     * the lookup with null, so no sheet opens. NAME_ASC is passed as the sort for the sheet's
     * model.
     */
    private suspend fun findReturningMemberUiModel(individualUuid: IndividualUuid): UiModel.Member? {
        val unitNumber = individualRepository.getUnitNumberByUuid(individualUuid.value) ?: return null
        val individual = individualRepository.getIndividualForUuid(individualUuid.value, unitNumber) ?: return null
        // Birth day and month are widened to Long to match getReturningMemberUiModel; a missing
        // birth date passes two nulls.
        return getReturningMemberUiModel(
            individual.uuid,
            individual.displayName,
            individual.birthDate?.day?.toLong(),
            individual.birthDate?.month?.toLong(),
            unitNumber,
            DirectorySort.NAME_ASC,
            individual.householdUuid,
            individual.familyName,
        )
    }

    /**
     * The birthday shows under the name only when sorted by birthday; callings always show.
     */
    suspend fun getReturningMemberUiModel(
        uuid: String,
        displayName: String,
        birthDay: Long?,
        birthMonth: Long?,
        unitNumber: Long,
        sort: DirectorySort,
        householdUuid: String,
        familyName: String,
    ): UiModel.Member {
        // A MonthDay is built only for months 1 to 12 with a day present; an impossible pair such
        // as day 31 of month 4 makes MonthDay.of throw, runCatching turns that into null, and no
        // birthday text shows. Day 29 of month 2 is accepted.
        val birthMonthDay = if (birthMonth in 1L..12L && birthDay != null) runCatching { MonthDay.of(birthMonth!!.toInt(), birthDay.toInt()) }.getOrNull() else null
        // Holds at most one line, formatted without the weekday and on a single line.
        val subText = listOfNotNull(
            birthMonthDay
                ?.takeIf { sort in DirectorySortBottomSheetUseCase.BIRTHDAY_SORT }
                ?.let { dateUtil.formatBirthdayText(it, showDayOfWeek = false, multiline = false) }
        )
        // adapterId is the individual's uuid. Callings are loaded now, inside this suspend call,
        // while the photo is fetched only when photoUriFlow is collected, again on each
        // collection.
        return UiModel.Member(
            adapterId = uuid,
            individualUuid = IndividualUuid(uuid),
            householdUuid = HouseholdUuid(householdUuid),
            familyName = familyName,
            unitNumber = UnitNumber(unitNumber),
            displayName = displayName,
            subText = subText,
            callings = individualRepository.findCallingsForIndividual(uuid).map { it.name },
            photoUriFlow = flow { emit(getIndividualPhotoRefUseCase(unitNumber, uuid)?.toString()) },
        )
    }

    /**
     * Household sorts group by household (two households of one family name get separate
     * headers); the other sorts by the first letter of the name.
     */
    fun getHeader(member: UiModel.Member, sort: DirectorySort): UiModel.Header =
        when (sort) {
            // The first argument is the household uuid and the second the family name, so two
            // households named Smith share text but differ in the first argument.
            DirectorySort.HOUSEHOLD_ASC, DirectorySort.HOUSEHOLD_DESC -> UiModel.Header(member.householdUuid.value, member.familyName)
            // Both arguments are the first character of the display name in upper case, so "anna"
            // and "Adam" share "A"; an empty name gives an empty header. Every DirectorySort value
            // is listed, so a new value must be added here before this compiles.
            DirectorySort.NAME_ASC, DirectorySort.NAME_DESC,
            DirectorySort.BIRTHDAY_ASC, DirectorySort.BIRTHDAY_DESC -> member.displayName.take(1).uppercase().let { UiModel.Header(it, it) }
        }

    /**
     * One combined query per emission; its unitNumber also picks which covenant path lists supply
     * excluded UUIDs.
     */
    data class MembersQueryData(
        val searchText: String,
        val sort: DirectorySort,
        val filters: List<DirectoryFilter>,
        val unitNumber: UnitNumber,
    )
}
