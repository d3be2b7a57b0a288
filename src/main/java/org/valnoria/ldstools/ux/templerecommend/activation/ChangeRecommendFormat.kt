/*
 * Switches a recommend's format through the use case's store, using identity and unit from the
 * individual's details, then reports the outcome through onFailure or onSuccess and closes the
 * bottom sheet.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valroro.membertools.shared.service.ApiResponse
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.database.member.individual.IndividualDetails

internal suspend inline fun changeRecommendFormat(
    useCase: MapRecommendActionsUseCase,
    individualDetails: IndividualDetails,
    recommendNumber: Long,
    action: RecommendAction.ChangeButton,
    crossinline onFailure: () -> Unit,
    crossinline onSuccess: (TempleRecommendActionType) -> Unit,
    dismissBottomSheet: () -> Unit,
) {
    val repository = useCase.templeRecommendStore

    val response =
        repository.changeRecommendFormat(
            individualUuid = individualDetails.uuid.value,
            recordNumber = RecommendNumber(recommendNumber),
            unitNumber = individualDetails.unitNumber.value,
            currentlyPrinting = (action as RecommendAction.ChangeFormat).type == TempleRecommendActionType.CHANGE_TO_MOBILE,
            proxy = useCase.isProxy(individualDetails),
        )

    when (response) {
        is ApiResponse.Failure -> {
            onFailure()
        }

        is ApiResponse.Success -> {
            onSuccess(action.type)
        }
    }

    // Runs after either outcome, so the sheet closes on failure too.
    dismissBottomSheet()
}
