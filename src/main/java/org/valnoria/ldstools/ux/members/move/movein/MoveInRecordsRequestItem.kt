/*
 * Turns a move-in request row into a lazy-list item lambda that fills MoveInCard with the
 * request's fields, click and dismiss callbacks, a marker icon and a bottom line. Whether the map
 * shows is read from canShowMapDelegate each time the lambda runs, not when it is built.
 */
package org.valnoria.ldstools.ux.members.move.movein

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * The item must be a UiModel.Request, or any other subtype throws ClassCastException, and the
 * smart cast lets later lines read its fields.
 */
internal fun MoveInRecordsRequestItem(
    item: MoveInsViewModel.UiModel,
    onRecordClicked: (MoveInsViewModel.UiModel.Request) -> Unit,
    onRecordDismissed: (MoveInsViewModel.UiModel.Request) -> Unit,
    markerIcon: BitmapDescriptor,
    state: LazyListState,
    canShowMapDelegate: State<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    MoveInCard(
        (item as MoveInsViewModel.UiModel.Request).id,
        item.date,
        item.title,
        item.formattedAddress,
        canShowMapDelegate.value,
        item.latLng,
        item.targetHousehold,
        {
            // Both callbacks hand back the whole Request, not just its id.
            onRecordClicked(item)
        },
        item.status,
        {
            onRecordDismissed(item)
        },
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        markerIcon,
        getBottomLine(item),
        // map interaction is only allowed while the list is not scrolling
        { !state.isScrollInProgress }
    )
}
