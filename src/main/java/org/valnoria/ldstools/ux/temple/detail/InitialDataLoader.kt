/*
 * Asks the temple recommend repository whether a reminder prompt is due and passes that Boolean to
 * the injected callback.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository

class InitialDataLoader(
    private val templeRecommendRepository: TempleRecommendRepository,
    private val setPromptRecommendReminder: (Boolean) -> Unit,
) {
    suspend fun load() {
        setPromptRecommendReminder(templeRecommendRepository.shouldPromptForRecommendReminder())
    }
}
