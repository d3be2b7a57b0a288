/*
 * Activates a recommend through the use case's repository and reports progress, outcome and server
 * messages to the caller's callbacks. The activating flag is raised before the awaited call and
 * lowered after it, and stale errors are cleared at the start.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valroro.membertools.shared.service.ApiResponse
import org.valnoria.ldstools.core.member.individual.IndividualName

internal suspend inline fun activateRecommend(
    updateActivating: (Boolean) -> Unit,
    updateErrorMessages: (List<String>) -> Unit,
    useCase: MapRecommendActionsUseCase,
    individualUuid: String,
    recommendNumber: Long,
    unitNumber: Long,
    action: RecommendAction.Activate,
    onFailure: () -> Unit,
    onSuccess: (TempleRecommendActionType) -> Unit,
) {
    updateActivating(true)
    updateErrorMessages(emptyList())

    val repository = useCase.templeRecommendRepository

    // Null when an interview is absent or has no selected individual.
    val childUuid = (action.childInterview?.selectedFlow?.value as IndividualName?)?.uuid
    val parentUuid = (action.parentInterview?.selectedFlow?.value as IndividualName?)?.uuid

    val response =
        repository.activateRecommendAsync(recommendNumber, unitNumber, individualUuid, childUuid, parentUuid).await()

    when (response) {
        is ApiResponse.Failure -> {
            onFailure()

            // Only client errors carry messages to display; a null details list clears them.
            if (response is ApiResponse.Failure.Error.Client) {
                updateErrorMessages(response.details ?: emptyList())
            }
        }

        is ApiResponse.Success -> {
            onSuccess(TempleRecommendActionType.ACTIVATE)
        }
    }

    // Reached after either callback, so the flag drops on success and failure alike.
    updateActivating(false)
}
