/*
 * Turns a flow of enabled feature types and a flow of the currently selected drawer entry into the
 * list of record-management drawer entries, wrapped in ManageRecordsUiState. Each time either
 * input emits, combine rebuilds the list from scratch, so which entries show follows the feature
 * list and which is highlighted follows the selection. Each entry's click hands a navigation event
 * and its own DrawerEntry back to the caller through sendEvent.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.collection.containsAny
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.outlined.MoveRecords
import org.valnoria.ldstools.core.designsystem.icons.outlined.RecordOrdinances
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own; every invoke call builds a fresh combined flow tied to the scope it
 * is given.
 */
class GetManageRecordsUiStateUseCase @Inject constructor() {
    operator fun invoke(
        scope: CoroutineScope,
        featureTypesFlow: Flow<List<FeatureType>>,
        selectedDrawerItemFlow: Flow<DrawerEntry?>,
        sendEvent: (DrawerNavEvent, DrawerEntry?) -> Unit,
    ): ManageRecordsUiState {
        // combine waits until both flows have produced a value, then reruns on each later value of
        // either; the result goes to stateInDefault with an empty list as the default.
        val drawerUiModelFlow = combine(featureTypesFlow, selectedDrawerItemFlow) { featureTypes, selectedDrawerItem ->
            buildList {
                // Move records comes first when present, so with [RECORD_MOVE,
                // ORDINANCE_RECOMMENDS] and selection MOVE_RECORDS the list is move records
                // (selected) then record ordinances (not selected).
                if (featureTypes.contains(FeatureType.RECORD_MOVE)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.move_records,
                            icon = AppIcons.Outlined.MoveRecords,
                            selected = (selectedDrawerItem == DrawerEntry.MOVE_RECORDS),
                            onClick = { sendEvent(DrawerNavEvent.MoveMember(true), DrawerEntry.MOVE_RECORDS) },
                        ),
                    )
                }
                val recordOrdinances = FeatureType.recordOrdinations
                if (
                    featureTypes.containsAny(recordOrdinances) ||
                    featureTypes.contains(FeatureType.ORDINANCE_RECOMMENDS)
                ) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.record_ordinances,
                            icon = AppIcons.Outlined.RecordOrdinances,
                            selected = (selectedDrawerItem == DrawerEntry.RECORD_ORDINANCES),
                            onClick = { sendEvent(DrawerNavEvent.RecordOrdinances, DrawerEntry.RECORD_ORDINANCES) },
                        ),
                    )
                }
            }
        }.stateInDefault(scope, emptyList())

        return ManageRecordsUiState(drawerUiModelFlow)
    }
}
