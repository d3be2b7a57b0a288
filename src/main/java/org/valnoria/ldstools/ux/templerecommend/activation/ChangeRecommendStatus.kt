/*
 * Sets a recommend's status to the given value through the use case's store, taking identity and
 * unit from the individual's details and the proxy flag from the use case, then reports the
 * outcome and closes the bottom sheet.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.database.member.individual.IndividualDetails

internal suspend inline fun changeRecommendStatus(
    useCase: MapRecommendActionsUseCase,
    individualDetails: IndividualDetails,
    recommendNumber: Long,
    action: RecommendAction.ChangeButton,
    status: TempleRecommendStatus,
    crossinline onFailure: () -> Unit,
    crossinline onSuccess: (TempleRecommendActionType) -> Unit,
    dismissBottomSheet: () -> Unit,
) {
    val repository = useCase.templeRecommendStore

    val response =
        repository.changeRecommendStatus(
            individualUuid = individualDetails.uuid.value,
            recordNumber = RecommendNumber(recommendNumber),
            unitNumber = individualDetails.unitNumber.value,
            newStatus = status,
            proxy = useCase.isProxy(individualDetails),
        )

    when (response) {
        is ApiResponse.Failure -> {
            onFailure()
        }

        is ApiResponse.Success -> {
            // Only the success path casts the action, so there it must be a
            // RecommendAction.ChangeStatus; its type, not the status, goes to onSuccess.
            onSuccess((action as RecommendAction.ChangeStatus).type)
        }
    }

    // Closes the sheet whichever callback ran.
    dismissBottomSheet()
}
