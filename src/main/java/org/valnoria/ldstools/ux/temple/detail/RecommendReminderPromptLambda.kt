/*
 * Handles the answer to the recommend-reminder prompt by closing the prompt first, then storing
 * the choice only when it is not null.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.MutableStateFlow

internal class RecommendReminderPromptLambda(
    private val promptRecommendReminderFlow: MutableStateFlow<Boolean>,
    private val templeDetailsUseCase: TempleDetailsUseCase,
) : (Boolean?) -> Unit {
    override fun invoke(recommendReminder: Boolean?) {
        promptRecommendReminderFlow.value = false
        // A null answer only dismisses the prompt and leaves the setting unchanged.
        recommendReminder?.let { templeDetailsUseCase.templeRecommendRepository.setRecommendReminderEnabledAsync(it) }
    }
}
