/*
 * Builds the temple and family history part of the navigation drawer as a live list of entries.
 * invoke combines the enabled features with the currently selected entry and rebuilds the list on
 * each change. It returns that list inside a TempleAndFamilyHistoryDrawerUiState. Most clicks pass
 * a DrawerNavEvent to the caller's sendEvent callback, while Ordinances Ready logs analytics and
 * opens a deep link with the click's Context.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import android.content.Context

import javax.inject.Inject

import kotlin.collections.emptyList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.valnoria.mobile.ext.stateInDefault
import androidx.compose.material.icons.filled.Event

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.Baptism
import org.valnoria.ldstools.core.designsystem.icons.outlined.YouthTemple
import org.valnoria.ldstools.core.designsystem.icons.outlined.ReceiptLong
import org.valnoria.ldstools.core.designsystem.icons.rounded.IssueRecommend
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerAnalytics
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTempleRepository
import org.valnoria.ldstools.core.ui.nav.drawer.data.OrdinancesReadyDeepLinkUtil

class GetTempleAndFamilyHistoryDrawerUiStateUseCase @Inject constructor(
    private val templeRepository: DrawerTempleRepository,
    private val toolsConfig: ToolsConfig,
    private val analytics: Analytics,
    private val ordinancesReadyDeepLinkUtil: OrdinancesReadyDeepLinkUtil,
) {

    /**
     * scope has two jobs: it holds the resulting state flow, and it launches the prayer roll
     * lookups that clicks start.
     */
    operator fun invoke(
        scope: CoroutineScope,
        featuresFlow: SharedFlow<List<FeatureType>>,
        currentSelectedDrawerEntryFlow: Flow<DrawerEntry?>,
        sendEvent: (event: DrawerNavEvent, entry: DrawerEntry?) -> Unit,
    ): TempleAndFamilyHistoryDrawerUiState {
        // combine emits only after both flows have emitted once, then on every emission of either;
        // until then the state holds the empty list. Example: features [TEMPLES], selection
        // PRAYER_ROLL and a blank schedule URL give Temples, Prayer Roll (selected) and Ordinances
        // Ready.
        val drawerItemsFlow = combine(
            featuresFlow,
            currentSelectedDrawerEntryFlow,
        ) { features, currentSelectedDrawerEntry ->

            buildList {
                // Temples and Prayer Roll are both gated on the TEMPLES feature, and they are the
                // only entries whose selected flag comes from the current entry.
                if (FeatureType.TEMPLES in features) add(DrawerItem.DrawerEntry(
                    title = R.string.menu_map_layers_temples,
                    icon = AppIcons.Outlined.YouthTemple,
                    selected = currentSelectedDrawerEntry == DrawerEntry.TEMPLES,
                    onClick = { sendEvent(DrawerNavEvent.Temples, DrawerEntry.TEMPLES) },
                ))
                if (FeatureType.TEMPLES in features) add(DrawerItem.DrawerEntry(
                    title = R.string.prayer_roll,
                    icon = AppIcons.Outlined.ReceiptLong,
                    selected = currentSelectedDrawerEntry == DrawerEntry.PRAYER_ROLL,
                    onClick = {
                        scope.launch {
                            // sendPrayerRollEvent suspends on the repository, so sendEvent gets
                            // the event only after the lookup returns, not during the click
                            // itself.
                            sendPrayerRollEvent(
                                templeRepository = templeRepository,
                                sendEvent = sendEvent,
                            )
                        }
                    },
                ))
                // The URL is read on every rebuild and kept in a local, so the click lambda gets a
                // non-null String; a null or blank URL drops the entry.
                val scheduleTempleUrl = toolsConfig.scheduleTempleUrl
                if (!scheduleTempleUrl.isNullOrBlank()) add(DrawerItem.DrawerEntry(
                    title = R.string.schedule_appointment,
                    icon = AppIcons.Default.Event,
                    onClick = { scheduleAppointmentTapped(scheduleTempleUrl, sendEvent) },
                ))
                // This entry is added regardless of features. Its onClick is a reference that
                // takes a Context, so it skips sendEvent and navigates through the deep link util.
                add(DrawerItem.DrawerEntry(
                    title = R.string.ordinances_ready,
                    icon = AppIcons.Filled.Baptism,
                    onClick = ::ordinancesReadyTapped,
                ))
                if (FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS in features) add(DrawerItem.DrawerEntry(
                    title = R.string.menu_temple_recommend_activation,
                    icon = AppIcons.Rounded.IssueRecommend,
                    onClick = { recommendActivationTapped(sendEvent) },
                ))
            }
        }.stateInDefault(scope, emptyList())

        return TempleAndFamilyHistoryDrawerUiState(
            entriesFlow = drawerItemsFlow,
        )
    }

    /**
     * Logs the tap before sending the event; navigation is left to the caller through sendEvent.
     */
    private fun recommendActivationTapped(sendEvent: (event: DrawerNavEvent, entry: DrawerEntry?) -> Unit) {
        analytics.logEvent("Menu Item Tapped", DrawerAnalytics.Drawer.getMenuItemTappedParams(DrawerEntry.TEMPLE_RECOMMEND_ACTIVATION))
        sendEvent(DrawerNavEvent.RecommendActivation, DrawerEntry.TEMPLE_RECOMMEND_ACTIVATION)
    }

    private fun ordinancesReadyTapped(context: Context) {
        analytics.logEvent("Menu Item Tapped", DrawerAnalytics.Drawer.getMenuItemTappedParams(DrawerEntry.ORDINANCES_READY))
        ordinancesReadyDeepLinkUtil.deepLinkOrdinancesReady(context)
    }

    /**
     * url is the config value captured when the list was built, and it is passed on inside
     * ScheduleTempleAppointment.
     */
    private fun scheduleAppointmentTapped(
        url: String,
        sendEvent: (event: DrawerNavEvent, entry: DrawerEntry?) -> Unit,
    ) {
        analytics.logEvent("Menu Item Tapped", DrawerAnalytics.Drawer.getMenuItemTappedParams(DrawerEntry.SCHEDULE_APPOINTMENT))
        sendEvent(DrawerNavEvent.ScheduleTempleAppointment(url), DrawerEntry.SCHEDULE_APPOINTMENT)
    }

}
