package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.internal.animateTo
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import org.valnoria.ldsaccount.ux.pin.`PinUiModelUseCase$invoke$1`

internal suspend fun swipeToDismissSettle(
    onSwipe: (ActionMessageListItemUiModel, SwipeToDismissBoxValue) -> Unit,
    item: ActionMessageListItemUiModel,
    dismissDirection: SwipeToDismissBoxValue,
    dismissState: SwipeToDismissBoxState,
) {
    onSwipe(item, dismissDirection)
    if (dismissDirection == SwipeToDismissBoxValue.EndToStart) {
        dismissState.anchoredDraggableState
            .anchoredDrag(SwipeToDismissBoxValue.Settled, MutatePriority.Default, `PinUiModelUseCase$invoke$1`(4, 1, null))
    } else {
        dismissState.anchoredDraggableState.animateTo(
            SwipeToDismissBoxValue.Settled,
            (dismissState.anchoredDraggableState
                .__preparedStmtOfResetWorkSpecNextScheduleTimeOverride as ParcelableSnapshotMutableFloatState).floatValue,
        )
    }
}
