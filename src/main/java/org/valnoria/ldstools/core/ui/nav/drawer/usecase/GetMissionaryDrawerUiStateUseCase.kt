/*
 * Produces the missionary section of the navigation drawer: a flow of at most two entries, wrapped
 * in MissionaryDrawerUiState, derived by combining the enabled feature types with the selected
 * drawer entry. The missionaries entry appears for either of two missionary features and the
 * referrals entry for REFERRALS; each click reports its navigation event and DrawerEntry to
 * sendEvent.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonAddAlt1
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.outlined.Missionary
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent
import kotlinx.coroutines.flow.Flow

class GetMissionaryDrawerUiStateUseCase @Inject constructor() {
    operator fun invoke(
        scope: CoroutineScope,
        featureTypesFlow: Flow<List<FeatureType>>,
        selectedDrawerItemFlow: Flow<DrawerEntry?>,
        sendEvent: (DrawerNavEvent, DrawerEntry?) -> Unit,
    ): MissionaryDrawerUiState {
        // Whenever either input flow emits, after both have emitted once, the whole list is
        // recomputed and handed to stateInDefault with an empty list as the default.
        val drawerUiModelFlow = combine(featureTypesFlow, selectedDrawerItemFlow) { featureTypes, selectedDrawerItem ->
            buildList {
                // MISSIONARIES_ASSIGNED or MISSIONARIES_SERVING alone suffices; with only
                // REFERRALS enabled, the list holds just the referrals entry.
                if (
                    featureTypes.contains(FeatureType.MISSIONARIES_ASSIGNED) ||
                    featureTypes.contains(FeatureType.MISSIONARIES_SERVING)
                ) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.missionaries,
                            icon = AppIcons.Outlined.Missionary,
                            selected = (selectedDrawerItem == DrawerEntry.MISSIONARY),
                            onClick = { sendEvent(DrawerNavEvent.MissionaryList, DrawerEntry.MISSIONARY) },
                        ),
                    )
                }

                if (featureTypes.contains(FeatureType.REFERRALS)) {
                    // The icon comes from Icons.Outlined.PersonAddAlt1 rather than
                    // AppIcons.Outlined, unlike the other entries in these sections.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.referral_coaching_title,
                            icon = Icons.Outlined.PersonAddAlt1,
                            selected = (selectedDrawerItem == DrawerEntry.REFERRAL),
                            onClick = { sendEvent(DrawerNavEvent.ReferralList, DrawerEntry.REFERRAL) },
                        ),
                    )
                }
            }
        }.stateInDefault(scope, emptyList())

        // The state wraps the flow itself, so the caller observes updates rather than a one-time
        // snapshot.
        return MissionaryDrawerUiState(drawerUiModelFlow)
    }
}
