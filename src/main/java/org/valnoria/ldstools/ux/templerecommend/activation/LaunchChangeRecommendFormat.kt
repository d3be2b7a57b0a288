/*
 * Starts changeRecommendFormat in a new coroutine on the given scope and returns without waiting,
 * so callers need not be suspending; the callbacks run later inside that coroutine.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valnoria.ldstools.database.member.individual.IndividualDetails

internal inline fun launchChangeRecommendFormat(
    scope: CoroutineScope,
    useCase: MapRecommendActionsUseCase,
    individualDetails: IndividualDetails,
    recommendNumber: Long,
    action: RecommendAction.ChangeButton,
    noinline onFailure: () -> Unit,
    crossinline onSuccess: (TempleRecommendActionType) -> Unit,
    crossinline dismissBottomSheet: () -> Unit,
) {
    // The Job is discarded, so cancelling the scope is the way to stop a change in flight.
    scope.launch {
        changeRecommendFormat(
            useCase = useCase,
            individualDetails = individualDetails,
            recommendNumber = recommendNumber,
            action = action,
            onFailure = onFailure,
            onSuccess = onSuccess,
            dismissBottomSheet = dismissBottomSheet,
        )
    }
}
