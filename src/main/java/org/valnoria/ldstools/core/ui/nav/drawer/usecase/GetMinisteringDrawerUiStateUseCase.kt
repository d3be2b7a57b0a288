/*
 * Builds the ministering section of the navigation drawer as a flow of entries inside
 * MinisteringDrawerUiState, recomputed whenever the enabled feature types or the selected drawer
 * entry change. Two entries are possible, one for brothers and one for sisters, each shown when
 * any of three related feature types is present. A click sends a MinisteringOrganization event
 * carrying the matching MinisteringType, together with the entry, through the caller's sendEvent.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.outlined.Ministering
import org.valnoria.ldstools.core.designsystem.icons.outlined.MinisteringSisters
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent
import kotlinx.coroutines.flow.Flow

class GetMinisteringDrawerUiStateUseCase @Inject constructor() {
    operator fun invoke(
        scope: CoroutineScope,
        featureTypesFlow: Flow<List<FeatureType>>,
        selectedDrawerItemFlow: Flow<DrawerEntry?>,
        sendEvent: (DrawerNavEvent, DrawerEntry?) -> Unit,
    ): MinisteringDrawerUiState {
        // The list is rebuilt on each emission of either flow once both have emitted; a null
        // selection leaves every entry unselected.
        val drawerUiModelFlow = combine(featureTypesFlow, selectedDrawerItemFlow) { featureTypes, selectedDrawerItem ->
            buildList {
                // Any one of the three brothers features is enough; for example, a list holding
                // only MINISTERING_BROTHERS_INTERVIEWS still adds this entry, with the
                // report_home_teaching title and the Ministering icon.
                if (
                    featureTypes.contains(FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS) ||
                    featureTypes.contains(FeatureType.MINISTERING_BROTHERS_INTERVIEWS) ||
                    featureTypes.contains(FeatureType.MINISTERING_BROTHERS)
                ) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_home_teaching,
                            icon = AppIcons.Outlined.Ministering,
                            selected = (selectedDrawerItem == DrawerEntry.MINISTERING_BROTHERS),
                            onClick = { sendEvent(DrawerNavEvent.MinisteringOrganization(MinisteringType.BROTHERS), DrawerEntry.MINISTERING_BROTHERS) },
                        ),
                    )
                }

                // Checked independently of the brothers block, so the list can hold zero, one or
                // two entries; when both appear, brothers precedes sisters.
                if (
                    featureTypes.contains(FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS) ||
                    featureTypes.contains(FeatureType.MINISTERING_SISTERS_INTERVIEWS) ||
                    featureTypes.contains(FeatureType.MINISTERING_SISTERS)
                ) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_visiting_teaching,
                            icon = AppIcons.Outlined.MinisteringSisters,
                            selected = (selectedDrawerItem == DrawerEntry.MINISTERING_SISTERS),
                            onClick = { sendEvent(DrawerNavEvent.MinisteringOrganization(MinisteringType.SISTERS), DrawerEntry.MINISTERING_SISTERS) },
                        ),
                    )
                }
            }
        }.stateInDefault(scope, emptyList())

        return MinisteringDrawerUiState(drawerUiModelFlow)
    }
}
