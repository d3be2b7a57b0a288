/*
 * Unpacks the five parts of a RecommendMappingData into RecommendDetailArgs and hands them to
 * mapRecommendDetails. The action and selection callbacks are built from the snackbar, reset and
 * success handlers.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.CoroutineScope

/**
 * The destructuring is positional by component order, and RecommendDetailArgs is also built
 * positionally, so both types must keep matching property order.
 */
internal suspend fun GetRecommendActivationDetailUiStateUseCase.mapRecommendDetailsFlow(
    data: RecommendMappingData,
    scope: CoroutineScope,
    navigateToLink: (String) -> Unit,
    setBottomSheet: (RecommendDetailBottomSheet) -> Unit,
    sendSnackbar: (String) -> Unit,
    resetSelectedRecommend: () -> Unit,
    onActionSuccess: () -> Unit
) = data.let { (items, individualDetails, otherItems, itemMap, extraItems) ->
    mapRecommendDetails(
        scope = scope,
        args = RecommendDetailArgs(
            items,
            individualDetails,
            otherItems,
            itemMap,
            extraItems,
        ),
        onAction = recommendActionCallback(sendSnackbar, resetSelectedRecommend, onActionSuccess),
        onSelectRecommend = recommendSelectCallback(sendSnackbar, resetSelectedRecommend),
        navigateToLink = navigateToLink,
        setBottomSheet = setBottomSheet,
    )
}
