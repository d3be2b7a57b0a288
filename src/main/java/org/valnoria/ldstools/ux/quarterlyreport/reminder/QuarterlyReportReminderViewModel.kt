/*
 * Drives a screen where a leader picks personnel who have not handed in a quarterly report and
 * reminds them by text or email. A status filter picks which personnel the repository streams.
 * Each person is enriched with phone and email lookups and grouped under per-unit headers.
 * Selection lives in a plain mutable set, and every change to it must be followed by
 * `selectedRefreshFlow.refresh()` so the list, chips and bottom bar recompute. Sending opens an
 * external intent and records the reminder date for the selected units.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow

/**
 * `remove` returns false when the element was absent, so one call either drops a present element
 * or adds a missing one.
 */
private fun <E> MutableSet<E>.toggle(element: E) {
    if (!remove(element)) {
        add(element)
    }
}

@HiltViewModel
internal class QuarterlyReportReminderViewModel @Inject constructor(
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val phoneRepository: PhoneRepository,
    private val emailRepository: EmailRepository,
    private val externalIntents: ExternalIntents,
    private val analytics: Analytics,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Not observable by itself: flows read it only when `selectedRefreshFlow` fires, so each
     * mutation below ends with a refresh.
     */
    private val selectedUuids = mutableSetOf<String>()
    private val selectedRefreshFlow = RefreshFlow()

    /**
     * Starts on unsubmitted personnel, and changing it re-queries `personnelFlow` and updates the
     * status chip.
     */
    private val statusFilterFlow = MutableStateFlow(QuarterlyReportStatusFilter.UNSUBMITTED)
    /**
     * `transformLatest` cancels collection of the previous filter's repository flow when the
     * filter changes, so only the newest filter's personnel are emitted; the total count, the list
     * and the chips all read it.
     */
    private val personnelFlow = statusFilterFlow
        .transformLatest { statusFilter ->
            emitAll(quarterlyReportRepository.getQuarterlyReportPersonnelForParentUnitFlow(statusFilter))
        }
        .shareInDefaults(viewModelScope)

    /**
     * Null means no sheet is shown.
     */
    private val bottomSheetStateFlow = MutableStateFlow<QuarterlyReportReminderBottomSheet?>(null)
    /**
     * A single status sheet reused on every open; picking an option switches the filter and closes
     * the sheet in the same step.
     */
    private val uiStateBottomSheet = QuarterlyReportReminderBottomSheet.Status(
        statusesFlow = MutableStateFlow(QuarterlyReportStatusFilter.entries).asStateFlow(),
        selectedStatusFlow = statusFilterFlow.asStateFlow(),
        onOptionClick = {
            statusFilterFlow.value = it
            bottomSheetStateFlow.value = null
        },
        onDismiss = {
            bottomSheetStateFlow.value = null
        },
    )

    /**
     * Selected count and enabled state are recomputed only when the selection refresh fires, while
     * the total follows each personnel emission.
     */
    private val bottomBarUiStateFlow = QuarterlyReportReminderBottomBarUiState(
        selectedFlow = selectedRefreshFlow.mapLatest { selectedUuids.size }.stateInDefault(viewModelScope, 0),
        totalFlow = personnelFlow.mapLatest { it.size }.stateInDefault(viewModelScope, 0),
        enabledFlow = selectedRefreshFlow.mapLatest { selectedUuids.isNotEmpty() }.stateInDefault(viewModelScope, false),
        sendTextClick = { sendText() },
        sendEmailClick = { sendEmail() },
    )

    /**
     * Looked up by unit number in the list builder to fill each unit header's last reminder date,
     * which is null when there is none.
     */
    private val remindersFlow = quarterlyReportRepository.getQuarterlyReportRemindersFlow()

    /**
     * Rebuilt whenever personnel, the selection or the reminders change, so the `checked` flag is
     * taken from `selectedUuids` at that moment. Phone numbers prefer the E.164 form and fall back
     * to the raw number. Headers come from comparing neighbours: for units 10, 10, 20 the result
     * is header 10, person, person, header 20, person. A unit that shows up again after another
     * unit gets a second header.
     */
    private val reminderListFlow =
        combine(
            personnelFlow,
            selectedRefreshFlow,
            remindersFlow,
        ) { personnelList, _, reminders ->

            personnelList
                .map { item ->
                    UnitPersonnel(
                        uuid = item.uuid,
                        name = item.name,
                        position = item.position,
                        phoneNumbers = phoneRepository.getPhonesByIndividualUuid(item.uuid).map { it.e164 ?: it.number },
                        emails = emailRepository.getEmailAddressesByIndividualUuid(item.uuid),
                        unitNumber = item.unitNumber,
                        unitName = item.unitName,
                        checked = item.uuid in selectedUuids,
                    )
                }
                .insertSeparators<UnitPersonnel, UiModel>(
                    createNextHeaderSeparator = { prev: UnitPersonnel?, next: UnitPersonnel? ->
                        val prevUnitNumber = prev?.unitNumber
                        val nextUnitNumber = next?.unitNumber
                        if (prevUnitNumber == null && next != null && nextUnitNumber != null) {
                            // The first person has no previous one, so the list opens with a
                            // header drawn without a divider.
                            UnitReminder(
                                unitNumber = next.unitNumber,
                                unitName = next.unitName,
                                lastReminderDate = reminders[nextUnitNumber],
                                showDivider = false,
                            )
                        } else if (next != null && nextUnitNumber != null && prevUnitNumber != nextUnitNumber) {
                            // Each later change of unit number starts a new header with a divider
                            // above it.
                            @Suppress("KotlinConstantConditions")
                            UnitReminder(
                                unitNumber = next.unitNumber,
                                unitName = next.unitName,
                                lastReminderDate = reminders[nextUnitNumber],
                                showDivider = true,
                            )
                        } else {
                            // Same unit as the previous person, or no next person, so no header is
                            // inserted.
                            null
                        }
                    },
                )
        }
            .stateInDefault(scope = viewModelScope, initialValue = emptyList())

    /**
     * The select-all chip compares personnel size with how many of them are selected, so it reads
     * "select none" only when the counts match, for example 3 of 3, and also when both are 0.
     */
    private val filtersFlow =
        combine(
            personnelFlow,
            selectedRefreshFlow,
            statusFilterFlow,
        ) { personnel, _, statusFilter ->
            buildList {
                // The status chip always comes first, then the select-all chip.
                addStatusFilter(statusFilter)
                // Counts only selected UUIDs present in the current personnel, so selections left
                // over from another filter do not count toward "select none".
                addSelectAllFilter(personnel.size, personnel.count { it.uuid in selectedUuids })
            }
        }.stateInDefault(viewModelScope, emptyList())

    /**
     * Tapping a person toggles their UUID and then refreshes, which re-emits the list with the new
     * `checked` state and updates the bar and chips.
     */
    val uiState =
        QuarterlyReportReminderUiState(
            bottomSheetUiState = QuarterlyReportReminderBottomSheetUiState(
                bottomSheetFlow = bottomSheetStateFlow,
                bottomSheetHidden = {
                    bottomSheetStateFlow.value = null
                }
            ),
            bottomBarUiState = bottomBarUiStateFlow,
            reminderListFlow = reminderListFlow,
            filtersFlow = filtersFlow,
            onPersonClick = { personnel ->
                selectedUuids.toggle(personnel.uuid)
                selectedRefreshFlow.refresh()
            },
        )

    /**
     * The chip is highlighted for any narrowing filter, meaning every value except ALL, and
     * tapping it logs the event and opens the status sheet.
     */
    private fun MutableList<FilterChipState>.addStatusFilter(statusFilter: QuarterlyReportStatusFilter) {
        val statusFilterChip = FilterChipState(
            showDropdown = true,
            selected = statusFilter != QuarterlyReportStatusFilter.ALL,
            text = { stringResource(statusFilter.label) },
            onClick = {
                analytics.logEvent("Quarterly Report Send Reminder Filter Tapped")
                onSubmittedFilterClick()
            },
        )
        add(statusFilterChip)
    }

    /**
     * `total` and `selected` are captured when the chips are built, and the chips are rebuilt on
     * each selection refresh, so the click branch matches the shown label.
     */
    private fun MutableList<FilterChipState>.addSelectAllFilter(total: Int, selected: Int) {
        add(
            FilterChipState(
                showDropdown = false,
                selected = false,
                text = { if (total == selected) stringResource(R.string.menu_select_none) else stringResource(R.string.menu_select_all) },
                onClick = {
                    if (total == selected) {
                        clearSelection()
                    } else {
                        selectAll()
                    }
                },
            )
        )
    }

    /**
     * Only personnel selected and present in the current list are used. With no phone numbers
     * nothing happens: no event, no intent and no reminder update. Otherwise every selected
     * person's unit is updated, including people without a phone, and a unit repeats in the list
     * once per selected member.
     */
    private fun sendText() {
        val selectedPersonnel = getSelectedPersonnel()
        val phoneNumberList = selectedPersonnel.flatMap { it.phoneNumbers }
        if (phoneNumberList.isNotEmpty()) {
            analytics.logEvent("Quarterly Report Send Reminder Text Tapped")
            navigate(externalIntents.createTextMessageIntent(phoneNumberList, phoneSource = Analytics.Phone.Source.QUARTERLY_REPORT_REMINDER))
            quarterlyReportRepository.updateLastReminderAsync(selectedPersonnel.map { it.unitNumber })
        }
    }

    /**
     * Same flow as texting but with email addresses; if none of the selected personnel has an
     * email, nothing is logged, opened or updated.
     */
    private fun sendEmail() {
        val selectedPersonnel = getSelectedPersonnel()
        val emailAddresses = selectedPersonnel.flatMap { it.emails }
        if (emailAddresses.isNotEmpty()) {
            analytics.logEvent("Quarterly Report Send Reminder Email Tapped")
            navigate(externalIntents.createEmailIntent(emailAddresses, source = Analytics.Email.Source.QUARTERLY_REPORT_REMINDER))
            quarterlyReportRepository.updateLastReminderAsync(selectedPersonnel.map { it.unitNumber })
        }
    }

    /**
     * Reads the list's current snapshot, which is empty until the first emission arrives.
     */
    private fun getSelectedPersonnel(): List<UnitPersonnel> =
        uiState.reminderListFlow.value
            .filterIsInstance<UnitPersonnel>()     // Skip UnitReminder items
            .filter { it.uuid in selectedUuids }

    /**
     * Adds every person in the current list and keeps any UUIDs that were already selected.
     */
    private fun selectAll() {
        selectedUuids.addAll(uiState.reminderListFlow.value
            .filter { it is UnitPersonnel }     // Skip UnitReminder items
            .map { (it as UnitPersonnel).uuid }
        )
        selectedRefreshFlow.refresh()
    }

    private fun clearSelection() {
        selectedUuids.clear()
        selectedRefreshFlow.refresh()
    }

    private fun onSubmittedFilterClick() {
        // Opens the sheet only when none is showing, so a repeated tap while it is open changes
        // nothing.
        bottomSheetStateFlow.compareAndSet(null, uiStateBottomSheet)
    }
}
