/*
 * Turns the prompt-recommend-reminder flag into a function value that writes it to a boolean state
 * flow.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.MutableStateFlow

internal class PromptRecommendReminderSetter(
    private val promptRecommendReminderFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(prompt: Boolean) {
        promptRecommendReminderFlow.value = prompt
    }
}
