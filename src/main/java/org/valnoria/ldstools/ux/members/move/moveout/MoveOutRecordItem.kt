/*
 * Turns one move-out record from the view model into a full-width MoveOutCard row inside a lazy
 * list. Clicks and dismissals are forwarded with the record itself as the argument. Map display
 * depends on a shared flag and on the list's scroll state.
 */
package org.valnoria.ldstools.ux.members.move.moveout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.BitmapDescriptor
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutsViewModel.UiModel

/**
 * The list state is passed in so the card can ask, through canRenderMap, whether scrolling has
 * stopped at the moment it checks.
 */
@Composable
internal fun LazyItemScope.MoveOutRecordItem(
    item: UiModel.Record,
    onRecordClicked: (UiModel.Record) -> Unit,
    onRecordDismissed: (UiModel.Record) -> Unit,
    markerIcon: BitmapDescriptor?,
    state: LazyListState,
    canShowMapState: State<Boolean>,
) {
    // Reading canShowMapState.value here subscribes this item, so a change to the flag recomposes
    // the card.
    MoveOutCard(
        date = item.date,
        title = item.label.title,
        subtitle = item.formattedAddress,
        canShowMap = canShowMapState.value,
        latLng = item.latLng,
        onClick = { onRecordClicked(item) },
        status = item.status,
        onDismissClicked = { onRecordDismissed(item) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        descriptor = markerIcon,
        bottomLine = getBottomLine(item),
        canRenderMap = { state.isScrollInProgress.not() },
    )
}
