/*
 * Issues a new recommend through the use case's repository, raising the activating flag and
 * clearing stale errors before the awaited call, then routing the outcome to onFailure or
 * onSuccess and lowering the flag.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valroro.membertools.shared.service.ApiResponse
import org.valnoria.ldstools.core.member.individual.IndividualName

internal suspend inline fun issueRecommend(
    updateActivating: (Boolean) -> Unit,
    updateErrorMessages: (List<String>) -> Unit,
    useCase: MapRecommendActionsUseCase,
    individualUuid: String,
    unitNumber: Long,
    action: RecommendAction.Issue,
    onFailure: () -> Unit,
    onSuccess: (TempleRecommendActionType) -> Unit,
) {
    updateActivating(true)
    updateErrorMessages(emptyList())

    val repository = useCase.templeRecommendRepository

    // Null without a child interview or selection; no parent uuid is sent here.
    val childUuid = (action.childInterview?.selectedFlow?.value as IndividualName?)?.uuid

    val response =
        repository.issueRecommendAsync(individualUuid, unitNumber, childUuid, action.type, action.mobile).await()

    when (response) {
        is ApiResponse.Failure -> {
            onFailure()

            // Only client errors supply messages; null details clear them.
            if (response is ApiResponse.Failure.Error.Client) {
                updateErrorMessages(response.details ?: emptyList())
            }
        }

        is ApiResponse.Success -> {
            onSuccess(TempleRecommendActionType.ISSUE)
        }
    }

    updateActivating(false)
}
