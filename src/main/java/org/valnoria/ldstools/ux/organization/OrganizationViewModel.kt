/*
 * Drives an organization screen, reading the org UUID and type from saved state and turning the
 * org info flow into a title, a list UI state and an app bar menu. The UI state is a root list of
 * orgs, a single org's callings and sub-orgs, or a tabbed view that adds all members. Menu taps
 * store one pending ActionEvent. The UI must pass that event back to processActionEvent, which
 * hands it on and clears it. The current unit and sort preference are cached from repository flows
 * in init and read later when events and the sort dialog are built.
 */
package org.valnoria.ldstools.ux.organization

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Sort
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.domain.organization.GetOrgInfoUseCase
import org.valnoria.ldstools.domain.organization.GetOrgStructureUseCase
import org.valnoria.ldstools.domain.organization.OrganizationUnitSelectionUseCase
import org.valnoria.ldstools.model.data.organization.OrgInfo
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.prefs.ClassMemberSort
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.organization.OrganizationUiState.OrgData
import org.valnoria.ldstools.ux.organization.OrganizationUiState.OrgMembers
import org.valnoria.ldstools.ux.organization.OrganizationUiState.TabbedOrgData
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class OrganizationViewModel @Inject constructor(
    private val application: Application,
    private val organizationRepository: OrganizationRepository,
    organizationUnitSelectionUseCase: OrganizationUnitSelectionUseCase,
    getOrgInfoUseCase: GetOrgInfoUseCase,
    private val getOrgStructureUseCase: GetOrgStructureUseCase,
    private val actionableListItemsMenuUtil: ActionableListItemsMenuUtil,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Null when the key is absent. In that case the screen shows root orgs and analytics logs the
     * plain list screen name.
     */
    private val orgUuid: String? = savedStateHandle.get<String>("ORG_UUID")
    /**
     * Only used to build the unit selection state below.
     */
    private val orgType: String? = savedStateHandle.get<String>("TYPE")
    /**
     * Read by the menu combine and by createActionEvent, so a page change both rebuilds the menu
     * and changes which list an action uses.
     */
    private val selectedPageFlow = MutableStateFlow(OrganizationPage.CALLINGS_AND_ORGS)
    /**
     * Filled by the collector in init. Until the first emission, action events carry a null unit
     * display name.
     */
    private var currentUnit: ChurchUnit? = null

    /**
     * The single source for the title, the UI state and the menu below.
     */
    private val orgInfoFlow = getOrgInfoUseCase(orgUuid)
    val titleFlow: StateFlow<String?> =
        orgInfoFlow.mapLatest { it?.name }
            .stateInDefault(viewModelScope, null)

    /**
     * Each new OrgInfo builds a fresh UI state whose child flows are started in viewModelScope, so
     * list readers must always go through uiStateFlow.value.
     */
    val uiStateFlow: StateFlow<OrganizationUiState?> =
        orgInfoFlow.mapLatest { getUiState(it) }
            .stateInDefault(viewModelScope, null)

    /**
     * Example: on MEMBERS with hasReportsAccess the list is Sort, SMS, Email, Map, Share. On
     * MEMBERS without it, the list is the last four. On CALLINGS_AND_ORGS with hasCallings false,
     * the list is empty.
     */
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>> =
        combine(
            orgInfoFlow,
            selectedPageFlow,
        ) { orgInfo, currentPage ->
            if (orgInfo == null) {
                emptyList()
            } else {
                buildList {
                    if ((currentPage == OrganizationPage.CALLINGS_AND_ORGS && orgInfo.hasCallings) ||
                        (currentPage == OrganizationPage.MEMBERS)
                    ) {
                        // Sort is offered only for the members tab and only with reports access.
                        if (currentPage == OrganizationPage.MEMBERS && orgInfo.hasReportsAccess) {
                            add(
                                AppBarMenuItem.Icon(
                                    imageVector = Icons.Filled.Sort,
                                    text = { stringResource(R.string.sort) },
                                    action = { showSortMenu() },
                                )
                            )
                        }
                        // compareAndSet(null, ...) stores the event only when none is pending, so
                        // taps made before processActionEvent clears the slot are dropped.
                        // createActionEvent still runs on every tap.
                        add(
                            AppBarMenuItem.Icon(
                                imageVector = Icons.Filled.Message,
                                text = { stringResource(R.string.list_send_sms) },
                                action = { _actionEventFlow.compareAndSet(null, createActionEvent(VisibleAction.SMS)) },
                            )
                        )
                        add(
                            AppBarMenuItem.Icon(
                                imageVector = Icons.Filled.Email,
                                text = { stringResource(R.string.list_send_email) },
                                action = { _actionEventFlow.compareAndSet(null, createActionEvent(VisibleAction.MAIL)) },
                            )
                        )
                        add(
                            AppBarMenuItem.Icon(
                                imageVector = Icons.Filled.Place,
                                text = { stringResource(R.string.list_show_map) },
                                action = { _actionEventFlow.compareAndSet(null, createActionEvent(VisibleAction.MAP)) },
                            )
                        )
                        add(
                            AppBarMenuItem.Icon(
                                imageVector = Icons.Filled.Share,
                                text = { stringResource(R.string.share) },
                                action = { _actionEventFlow.compareAndSet(null, createActionEvent(VisibleAction.SHARE)) },
                            )
                        )
                    }
                }
            }
        }.stateInDefault(viewModelScope, emptyList())

    /**
     * Declared after menuItemsFlow but only touched inside tap lambdas, which run after
     * construction, so it is initialised by then.
     */
    private val _actionEventFlow = MutableStateFlow<ActionEvent?>(null)
    val actionEventFlow: StateFlow<ActionEvent?> = _actionEventFlow.asStateFlow()

    /**
     * A non-null value means the sort dialog is shown. Picking an option or dismissing sets it
     * back to null.
     */
    private val _showSortMenuDialog = MutableStateFlow<OrgSortMenuUiState?>(null)
    val showSortMenuDialog: StateFlow<OrgSortMenuUiState?> = _showSortMenuDialog.asStateFlow()


    // Unit Selection
    val unitSelectionUiState: UnitSelectionUiState = organizationUnitSelectionUseCase(orgType, viewModelScope)


    /**
     * NAME until the repository emits a non-null sort. Read when the sort dialog is opened.
     */
    private var classMemberSort: ClassMemberSort = ClassMemberSort.NAME


    init {
        viewModelScope.launch {
            // collectLatest keeps only the newest unit, so events built later use whichever unit
            // was last emitted.
            organizationRepository.getCurrentOrgUnitFlow().collectLatest {
                currentUnit = it
            }
        }

        viewModelScope.launch {
            // filterNotNull means a null preference leaves the previous sort in place rather than
            // clearing it.
            organizationRepository.getClassMemberSortFlow().filterNotNull().collectLatest {
                classMemberSort = it
            }
        }

        // With an org UUID the screen is logged as "Organization List Items", otherwise as
        // "Organization List".
        analytics.logScreen(orgUuid?.let { "Organization List Items" } ?: "Organization List")
    }


    /**
     * A null OrgInfo gives the root list. showAllMembers gives the two-tab layout. Anything else
     * gives a single list of callings and sub-orgs.
     */
    private fun getUiState(orgInfo: OrgInfo?): OrganizationUiState =
        if (orgInfo == null) {
            getRootOrgData()
        } else if (orgInfo.showAllMembers) {
            getTabbedOrgData(orgInfo)
        } else {
            getOrgData(orgInfo)
        }


    /**
     * Every root entry is wrapped as an Org, so only Org clicks are acted on and any other model
     * type is ignored.
     */
    private fun getRootOrgData() =
        OrgData(
            dataFlow = organizationRepository.getRootOrgsFlow()
                .mapLatest { list -> list.map { OrgUiModel.Org(it) } }
                .stateInDefault(viewModelScope, null),
            onDataClicked = { orgUiModel ->
                if (orgUiModel is OrgUiModel.Org) onOrgClicked(orgUiModel.org)
            },
        )


    /**
     * Calling clicks open the person's profile. Org clicks open a nested organization screen.
     */
    private fun getOrgData(orgInfo: OrgInfo) =
        OrgData(
            dataFlow = getOrgStructureUseCase(orgInfo.orgUuid).mapLatest { mapToUiModel(it) }.stateInDefault(viewModelScope, null),
            onDataClicked = { orgUiModel ->
                if (orgUiModel is OrgUiModel.Calling) onCallingClicked(orgUiModel.individual)
                else if (orgUiModel is OrgUiModel.Org) onOrgClicked(orgUiModel.org)
            },
        )

    /**
     * Callings come first, then orgs. For example, 2 callings and 3 orgs give 5 items with the
     * callings at indices 0 and 1.
     */
    private fun mapToUiModel(orgStructure: OrgStructure): List<OrgUiModel> =
        orgStructure.callings.map { OrgUiModel.Calling(it) } + orgStructure.orgs.map { OrgUiModel.Org(it) }

    /**
     * The first tab is titled Teachers only when the org has both class members and callings, and
     * Organization otherwise. The second tab is always All Members.
     */
    private fun getTabbedOrgData(orgInfo: OrgInfo) =
        OrganizationUiState.TabbedOrgData(
            orgData = getOrgData(orgInfo),
            orgMembers = getOrgMembers(orgInfo),
            tabTitles = listOf(
                if (orgInfo.hasClassMembers && orgInfo.hasCallings) R.string.teachers else R.string.organization,
                R.string.all_members,
            ),
        )


    /**
     * Members are loaded by the org's unit number and UUID. A click opens that member's profile.
     */
    private fun getOrgMembers(orgInfo: OrgInfo) =
        OrgMembers(
            membersFlow = organizationRepository.getAllOrgMembersFlow(orgInfo.unitNumber, orgInfo.orgUuid).stateInDefault(viewModelScope, null),
            onMemberClicked = { onClassMemberClicked(it) },
        )

    private fun onOrgClicked(organization: DisplayOrganization) {
        // Reuses this screen's route with the child org's UUID and type, so each level of the tree
        // stacks a new screen.
        navigate(OrganizationRoute.createRoute(organization.uuid, organization.type))
    }

    private fun onCallingClicked(calling: DisplayCallingIndividualPhoto) {
        navigate(IndividualProfileRoute.createRoute(unitNumber = calling.unitNumber, individualUuid = calling.individualUuid))
    }

    private fun onClassMemberClicked(individual: DisplayIndividualPhoto) {
        navigate(IndividualProfileRoute.createRoute(unitNumber = individual.unitNumber, individualUuid = individual.uuid))
    }

    /**
     * Writing the page re-runs the menu combine, for example adding Sort when switching to MEMBERS
     * with reports access.
     */
    fun onPageSelected(page: OrganizationPage) {
        selectedPageFlow.value = page
    }


    /**
     * Takes a snapshot of the current page, list and title at tap time. A null title falls back to
     * the generic organizations string.
     */
    private fun createActionEvent(action: VisibleAction): ActionEvent {
        val page = selectedPageFlow.value
        val listSource = getListSource(page)
        val actionableItems = getListItems(page)
        val title = titleFlow.value ?: application.getString(R.string.nav_organizations)

        return ActionEvent(
            action,
            listSource,
            actionableItems,
            title,
            currentUnit?.unitDisplayName,
        )
    }


    /**
     * Reads the current values of the state flows. A list that has not loaded yet is null and
     * yields an empty list. Only Calling entries become actionable, and sub-orgs are skipped.
     */
    private fun getListItems(page: OrganizationPage): List<ActionableItem> {
        return when (val uiState = uiStateFlow.value) {
            is OrgData -> uiState.dataFlow.value?.filterIsInstance<OrgUiModel.Calling>()?.map { it.individual.individual }?.toList() ?: emptyList()
            is TabbedOrgData -> getTabbedListItems(uiState, page)
            null -> emptyList()
        }
    }

    private fun getTabbedListItems(uiState: TabbedOrgData, page: OrganizationPage): List<ActionableItem> {
        return when (page) {
            // The callings tab uses the same rule as a plain OrgData: only the individuals holding
            // callings.
            OrganizationPage.CALLINGS_AND_ORGS -> uiState.orgData.dataFlow.value?.filterIsInstance<OrgUiModel.Calling>()?.map { it.individual.individual }?.toList() ?: emptyList()
            // The members tab uses every loaded member's individual as an actionable item.
            OrganizationPage.MEMBERS -> uiState.orgMembers.membersFlow.value?.map { it.individual as ActionableItem }?.toList() ?: emptyList()
        }
    }

    /**
     * Tags the event with the list it came from, following the page rather than the UI state type.
     */
    private fun getListSource(page: OrganizationPage): ListSource {
        return when (page) {
            OrganizationPage.CALLINGS_AND_ORGS -> ListSource.ORGANIZATION_LIST_ITEMS
            OrganizationPage.MEMBERS -> ListSource.ORGANIZATION_MEMBER_LIST
        }
    }

    /**
     * Clears the slot only if it still holds this same event, so processing an old event cannot
     * wipe a different pending one.
     */
    fun processActionEvent(navController: NavController, event: ActionEvent) {
        actionableListItemsMenuUtil.onActionEvent(navController, event)
        _actionEventFlow.compareAndSet(event, null)
    }

    /**
     * Offers NAME and AGE with the cached sort preselected. Choosing one saves it through the
     * repository and closes the dialog. The cached value changes only when the repository flow
     * emits it back.
     */
    private fun showSortMenu() {
        _showSortMenuDialog.value = OrgSortMenuUiState(
            options = listOf(ClassMemberSort.NAME, ClassMemberSort.AGE),
            selected = classMemberSort,
            onClick = { sort ->
                organizationRepository.setClassMemberSortAsync(sort)
                _showSortMenuDialog.value = null
            },
            onDismiss = { _showSortMenuDialog.value = null },
        )

    }
}
