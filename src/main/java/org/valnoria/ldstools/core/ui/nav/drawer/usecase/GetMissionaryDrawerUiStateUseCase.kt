package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.navigation.Navigation
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.flow.ReadonlySharedFlow
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.outlined.Missionary
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import kotlinx.coroutines.flow.Flow

/**
 * Builds the missionary drawer entries: missionaries and referrals, each gated by its own feature
 * types.
 */
class GetMissionaryDrawerUiStateUseCase {
    operator fun invoke(
        scope: CloseableCoroutineScope,
        featureTypesFlow: ReadonlySharedFlow<List<FeatureType>>,
        selectedDrawerItemFlow: Flow<DrawerEntry?>,
        sendEvent: (DrawerEntry, Boolean) -> Unit,
    ): MissionaryDrawerUiState {
        val drawerUiModelFlow = combine(featureTypesFlow, selectedDrawerItemFlow) { featureTypes, selectedDrawerItem ->
            buildList {
                // Either the assigned or the serving missionaries feature shows the single
                // missionaries entry; having both still adds it once.
                if (
                    featureTypes.contains(FeatureType.MISSIONARIES_ASSIGNED) ||
                    featureTypes.contains(FeatureType.MISSIONARIES_SERVING)
                ) {
                    add(
                        DrawerItem.DrawerEntry(
                            labelRes = R.string.missionaries,
                            imageVector = AppIcons.Outlined.Missionary,
                            isSelected = (selectedDrawerItem == DrawerEntry.MISSIONARY),
                            eventHandler = { sendEvent(DrawerEntry.MISSIONARY, false) },
                        ),
                    )
                }

                // Referrals are gated only by REFERRALS, independent of the missionary features,
                // so this entry can appear alone.
                if (featureTypes.contains(FeatureType.REFERRALS)) {
                    // The icon comes from Navigation.getPersonAddAlt1() rather than
                    // AppIcons.Outlined, unlike the other entries in these sections.
                    add(
                        DrawerItem.DrawerEntry(
                            labelRes = R.string.referral_coaching_title,
                            imageVector = Navigation.getPersonAddAlt1(),
                            isSelected = (selectedDrawerItem == DrawerEntry.REFERRAL),
                            eventHandler = { sendEvent(DrawerEntry.REFERRAL, false) },
                        ),
                    )
                }
            }
        }.stateInDefault(scope, emptyList())

        return MissionaryDrawerUiState(drawerUiModelFlow)
    }
}
