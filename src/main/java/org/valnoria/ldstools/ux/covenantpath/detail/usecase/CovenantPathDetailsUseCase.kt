/*
 * Builds the reactive UI state for one covenant path record's detail screen from its navigation
 * data. The invoke method gets flows from the repositories for the record, edit info, contact
 * info, notification setting and menu features. It combines them into state flows that are
 * collected in the caller's scope. It also returns callbacks that toggle expansion, ask to remove
 * a returning member, and change the notification setting. Removal always goes through a
 * confirmation dialog sent to the caller's dialog callback.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import android.app.Application
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetails
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsBottomSheet
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

class CovenantPathDetailsUseCase @Inject constructor(
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val covenantPathRepository: CovenantPathRepository,
    private val featureRepository: FeatureRepository,
    private val application: Application,
    private val dateUtil: DateUtil,
    private val addressUtil: AddressUtil,
    private val emailUtil: EmailUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val toolsConfig: ToolsConfig,
) {

    /**
     * The given scope runs every stateInDefault flow and the notification write, so cancelling it
     * stops all of them. The dialog, bottom sheet and navigation lambdas are only forwarded,
     * either into menu items or into the removal dialog.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        covenantPathDetailNavData: CovenantPathDetailNavData?,
        sendDialog: (MessageDialogUiState?) -> Unit,
        sendBottomSheet: (CovenantPathDetailsBottomSheet?) -> Unit,
        navigateToList: () -> Unit,
    ): CovenantPathDetailsUiState {
        val recordId = covenantPathDetailNavData?.recordId
        val type = covenantPathDetailNavData?.type
        val isUser = covenantPathDetailNavData?.isUser

        // With an empty or null record id, or a null type or isUser, no repository is queried. A
        // fixed state is returned: null details and title, empty contact and menu lists,
        // notifications shown as enabled, both flags false, and callbacks that do nothing.
        if (recordId.isNullOrEmpty() || type == null || isUser == null) {
            return CovenantPathDetailsUiState(
                MutableStateFlow(null),
                MutableStateFlow(emptyList()),
                MutableStateFlow(true),
                MutableStateFlow(emptyList()),
                MutableStateFlow(null),
                MutableEventsStateFlow(),
                false,
                false,
                {},
                {},
                {},
            )
        }

        // A null edit info becomes a default CovenantPathEditInfo, so the combines below always
        // receive a value.
        val canEditFlow = covenantPathRepository.getEditableFlow(recordId)
            .mapLatest { editInfo -> editInfo ?: CovenantPathEditInfo() }
        // toggled from the UI to show or hide the full details
        val expandedFlow = MutableStateFlow(false)
        val contactEventFlow = MutableEventsStateFlow<ContactEvent>()
        // Null records are dropped, so nothing built on recordFlow emits until a record exists. If
        // a newer record arrives, mapLatest cancels the unfinished toUiModel call for the older
        // one.
        val recordFlow = covenantPathRepository.getDisplayCovenantPathRecordFlow(recordId)
            .filterNotNull()
            .mapLatest { record -> record.toUiModel(coroutineScope, getIndividualProfileImageRequestBuilderUseCase) }
        // Each new record switches to a fresh menu-features flow and drops the subscription for
        // the previous record.
        val menuRecordFlow = recordFlow
            .flatMapLatest { record -> featureRepository.getMenuFeaturesFlow(record) }
        val optedOutFlow = recordFlow
            .mapLatest { it?.optedOut == true }
        // Details are fetched again whenever the record or the expanded flag changes. Because
        // expandedFlow is a StateFlow, a new record restarts the inner collection, which replays
        // the current expanded value right away.
        val covenantPathDetailsFlow = recordFlow
            .flatMapLatest { record ->
                expandedFlow.mapLatest { expanded ->
                    covenantPathRepository.getCovenantPathDetails(recordId, record, expanded)
                }
            }
        val titleFlow =
            recordFlow
                .filterNotNull()
                .mapLatest { record -> record.getTitle(application, type) }
                .stateInDefault(coroutineScope, null)
        // Stays null until both the details and the edit info have emitted. Each new pair then
        // switches to a new long-time-on-list flow for that pair.
        val detailsFlow =
            combine(covenantPathDetailsFlow, canEditFlow) { details, editInfo -> details to editInfo }
                .flatMapLatest { (details, editInfo) -> getDetailFlow(recordId, details, editInfo, isUser) }
                .stateInDefault(coroutineScope, null)
        val onContactEvent: (ContactEvent) -> Unit = { contactEventFlow.send(it) }
        // The combine emits only after all three sources have emitted, and until then the state
        // stays an empty list. An opted-out person shows no contact entries at all.
        val contactInfoFlow = combine(
            optedOutFlow,
            covenantPathRepository.getContactInfoFlow(recordId, type),
            recordFlow,
        ) { optedOut, contactInfo, record ->
            if (optedOut) {
                emptyList()
            } else {
                contactInfo.toUiModels(record, addressUtil, emailUtil, phoneNumberUtil, onContactEvent)
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // Starts as true before the repository emits. For example, opted out with notifications
        // stored as enabled gives false.
        val notificationsEnabledFlow =
            combine(
                optedOutFlow,
                covenantPathRepository.getNotificationsEnabledForPersonFlow(recordId),
            ) { optedOut, notificationsEnabled ->
                // a person can't have notifications and be opted out
                !optedOut && notificationsEnabled
            }
                .stateInDefault(coroutineScope, true)

        // Passed to the menu items so that the menu's remove entry opens the same confirmation
        // dialog as the screen callback.
        val onRemoveReturningMember = { removeReturningMemberClicked(recordId, isUser, sendDialog, navigateToList) }
        val menuItemsFlow = combine(
            notificationsEnabledFlow,
            canEditFlow,
            menuRecordFlow,
        ) { notificationsEnabled, editInfo, menuRecord ->
            type.getMenuItems(notificationsEnabled, editInfo, menuRecord, onRemoveReturningMember, sendBottomSheet)
        }
            .stateInDefault(coroutineScope, emptyList())

        // Flipping expandedFlow in the toggle callback triggers a new getCovenantPathDetails call
        // through covenantPathDetailsFlow.
        return CovenantPathDetailsUiState(
            detailsFlow,
            contactInfoFlow,
            notificationsEnabledFlow,
            menuItemsFlow,
            titleFlow,
            contactEventFlow,
            isUser,
            toolsConfig.shareReturningMembersWithMissionariesEnabled,
            { expandedFlow.value = !expandedFlow.value },
            { removeReturningMemberClicked(recordId, isUser, sendDialog, navigateToList) },
            { enabled -> coroutineScope.launch { covenantPathRepository.setNotificationsEnabledForPerson(recordId, enabled) } },
        )
    }

    /**
     * Every long-time-on-list flag emitted rebuilds the detail UI model from the same details and
     * edit info. The member-since text is recomputed each time.
     */
    private fun getDetailFlow(
        recordId: String,
        details: CovenantPathDetails,
        editInfo: CovenantPathEditInfo,
        isUser: Boolean,
    ) = covenantPathRepository.getShowLongTimeOnListCardFlow(recordId)
        .mapLatest { showLongTimeOnListCard ->
            details.toUiModel(
                editInfo = editInfo,
                isUser = isUser,
                showLongTimeOnListCard = showLongTimeOnListCard,
                memberSince = getMemberSince(details.record),
                dateUtil = dateUtil,
            )
        }

    /**
     * Picks a resource by month count. 0 uses the zero string, 7 gives the months plural with 7,
     * and 18 gives the year-months plural with 18 - 12 = 6. 30 gives the years plural with 30 / 12
     * = 2, and integer division drops the remaining 6 months. Negative counts also reach the else
     * branch.
     */
    private fun getMemberSince(record: DisplayCovenantPathRecord): String? {
        val resources = application.resources
        val monthsSinceConfirmation = record.monthsSinceConfirmation
        return when {
            monthsSinceConfirmation == null -> null
            monthsSinceConfirmation == 0 -> resources.getString(R.string.member_for_months_zero)
            monthsSinceConfirmation in 1..12 ->
                resources.getQuantityString(R.plurals.member_for_months, monthsSinceConfirmation, monthsSinceConfirmation)
            monthsSinceConfirmation in 13..24 -> {
                val months = monthsSinceConfirmation - 12
                resources.getQuantityString(R.plurals.member_for_year_months, months, months)
            }
            else -> {
                val years = monthsSinceConfirmation / 12
                resources.getQuantityString(R.plurals.member_for_years, years, years)
            }
        }
    }

    /**
     * Only sends a dialog state, and the strings are resolved later in composition through the
     * stringResource lambdas. On confirm, the dialog is cleared and the caller navigates to the
     * list before the repository removal is called. Cancel and outside dismissal only clear the
     * dialog.
     */
    fun removeReturningMemberClicked(
        recordId: String,
        isUser: Boolean,
        sendDialog: (MessageDialogUiState?) -> Unit,
        navigateToList: () -> Unit,
    ) {
        sendDialog(
            MessageDialogUiState(
                title = { stringResource(R.string.remove_returning_member_title) },
                text = { stringResource(R.string.remove_returning_member_body) },
                confirmText = { stringResource(R.string.remove) },
                dismissText = { stringResource(R.string.cancel) },
                confirmAction = {
                    sendDialog(null)
                    navigateToList()
                    covenantPathRepository.removeReturningMember(recordId, isUser)
                },
                dismissAction = { sendDialog(null) },
                onDismissRequest = { sendDialog(null) },
            )
        )
    }
}
