/*
 * Builds the finance part of a navigation drawer as a flow of entries that is rebuilt whenever the
 * user's entitlements or the selected entry change. invoke combines the two input flows, turns
 * each pair of values into a list through getItems, and converts the result to state in the
 * caller's scope, starting from an empty list. Each entry's click handler calls sendEvent with a
 * navigation event and the entry to mark as selected. The tithing entry first reads unit numbers
 * from its repository in a coroutine before it sends its event.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.outlined.Expenses
import org.valnoria.ldstools.core.designsystem.icons.rounded.Checkbook
import org.valnoria.ldstools.core.designsystem.icons.rounded.Payments
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTithingDeclarationRepository

class GetFinanceDrawerUiStateUseCase @Inject constructor(
    private val toolsConfig: ToolsConfig,
    private val drawerTithingDeclarationRepository: DrawerTithingDeclarationRepository,
) {
    operator fun invoke(
        scope: CoroutineScope,
        authEntitlements: Flow<List<FeatureType>>,
        selectedDrawerEntry: Flow<DrawerEntry?>,
        sendEvent: (DrawerNavEvent, DrawerEntry?) -> Unit,
    ): FinanceDrawerUiState {
        // combine emits only after both flows have emitted at least once, so the empty initial
        // list remains until entitlements and a selection (which may be null) have both arrived.
        val items = combine(
            authEntitlements,
            selectedDrawerEntry,
        ) { authEntitlements, selectedDrawerEntry ->
            getItems(scope, authEntitlements, selectedDrawerEntry, sendEvent)
        }
            .stateInDefault(
                scope = scope,
                initialValue = emptyList(),
            )

        return FinanceDrawerUiState(
            entriesFlow = items,
        )
    }

    /**
     * Entries are added in the order of the checks: expenses, payment requests, then tithing
     * declaration. With no matching entitlements the list is empty.
     */
    private fun getItems(
        scope: CoroutineScope,
        authEntitlements: List<FeatureType>,
        selectedDrawerEntry: DrawerEntry?,
        sendEvent: (DrawerNavEvent, DrawerEntry?) -> Unit,
    ) = buildList {
        // Either entitlement is enough, so a user with only RECORD_FINANCES still sees Expenses.
        if (authEntitlements.contains(FeatureType.FINANCES_EXPENSES) || authEntitlements.contains(FeatureType.RECORD_FINANCES)) {
            DrawerItem.DrawerEntry(
                title = R.string.expenses,
                icon = AppIcons.Outlined.Expenses,
                selected = selectedDrawerEntry == DrawerEntry.EXPENSES,
            ) {
                sendEvent(DrawerNavEvent.Expenses, DrawerEntry.EXPENSES)
            }.also { add(it) }
        }

        if (authEntitlements.contains(FeatureType.RECORD_PAYMENT_REQUEST) || authEntitlements.contains(FeatureType.FINANCES_REIMBURSEMENTS)) {
            DrawerItem.DrawerEntry(
                title = R.string.payment_requests,
                icon = AppIcons.Rounded.Payments,
                selected = selectedDrawerEntry == DrawerEntry.PAYMENT_REQUEST,
            ) {
                sendEvent(DrawerNavEvent.PaymentRequestsList, DrawerEntry.PAYMENT_REQUEST)
            }.also { add(it) }
        }

        // Tithing needs both this config flag and the TITHING_DECLARATIONS entitlement. The flag
        // is read again on every rebuild.
        if (toolsConfig.isTithingDeclarationsEnabled) {
            if (authEntitlements.contains(FeatureType.TITHING_DECLARATIONS)) {
                DrawerItem.DrawerEntry(
                    title = R.string.tithing_declaration,
                    icon = AppIcons.Rounded.Checkbook,
                    selected = selectedDrawerEntry == DrawerEntry.TITHING_DECLARATION,
                ) {
                    // The coroutine runs in the scope given to invoke, so sendEvent fires only
                    // after the repository call returns and does not fire if that scope is
                    // cancelled first.
                    scope.launch {
                        // Go straight to the unit when only one unit has tithing declarations
                        val unitNumbers = drawerTithingDeclarationRepository.getTithingDeclarationUnitNumbers()
                        // With zero or several unit numbers this is null; for example, two units
                        // give RootTithingDeclaration(null).
                        val unitNumber = if (unitNumbers.size == 1) unitNumbers.first() else null
                        sendEvent(DrawerNavEvent.RootTithingDeclaration(unitNumber), DrawerEntry.TITHING_DECLARATION)
                    }
                }.also { add(it) }
            }
        }
    }
}
