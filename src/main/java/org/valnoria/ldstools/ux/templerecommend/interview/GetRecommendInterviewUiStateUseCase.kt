/*
 * Builds the UI state for the temple recommend interview screen from the repository's question
 * sections and a stored preference for showing instructions. Both sources are combined and sorted
 * into question, instruction, statement and footer groups, then turned into state flows in the
 * caller's scope. The app bar actions and callbacks write the instructions preference back, which
 * makes the combined flow emit again. Refresh runs in the same scope and reports its loading
 * status through a mutable flow that the returned state exposes.
 */
package org.valnoria.ldstools.ux.templerecommend.interview

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.language.LanguageConstant
import org.valnoria.ldstools.core.data.temple.TempleRecommendInterviewSectionType
import org.valnoria.ldstools.core.temple.recommend.TempleRecommendInterviewSection
import org.valnoria.ldstools.model.datastore.TemplePreferenceDataSource
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault
import javax.inject.Inject

class GetRecommendInterviewUiStateUseCase @Inject constructor(
    internal val templeRepository: TempleRepository,
    internal val templePreferenceDataSource: TemplePreferenceDataSource,
    internal val toolsConfig: ToolsConfig,
) {

    /**
     * Each call makes a new loading flag and new state flows, and all launched work belongs to the
     * given scope.
     */
    operator fun invoke(
        scope: CoroutineScope,
        navigateToLink: (link: String) -> Unit,
    ): RecommendInterviewUiState {
        // Starts false and is written only by the refresh callback, which gives the screen its
        // refreshing indicator.
        val isLoadingFlow = MutableStateFlow(false)

        // Emits null until the response holds data. When the preference is false the instructions
        // filter yields an empty list. For sections [QUESTIONS, INSTRUCTIONS, FOOTER] with the
        // flag false, the result has one question, no instructions, no statements and one footer.
        // Toggling the flag re-emits without fetching again.
        val entries = combine(
            templeRepository.getRecommendQuestions(LanguageConstant.DEFAULT),
            templePreferenceDataSource.showRecommendInterviewInstructionsFlow
        ) { response, showInstructions ->
            response.dataOrNull()?.let { questions ->
                RecommendInterviewEntries(
                    questions = questions.filter { it.type == TempleRecommendInterviewSectionType.QUESTIONS }
                        .map { TempleRecommendInterviewSection(type = it.type, title = it.title, contents = it.contents, numbered = it.numbered) },
                    instructions = questions.filter { it.type == TempleRecommendInterviewSectionType.INSTRUCTIONS && showInstructions },
                    statements = questions.filter { it.type == TempleRecommendInterviewSectionType.STATEMENTS },
                    footer = questions.filter { it.type == TempleRecommendInterviewSectionType.FOOTER },
                )
            }
        }.stateInDefault(scope, null)

        // The same preference flow is read a second time here, with false until its first value
        // arrives.
        val showRecommendInterviewInstructions = templePreferenceDataSource.showRecommendInterviewInstructionsFlow
            .stateInDefault(scope, false)

        return RecommendInterviewUiState(
            entriesFlow = entries,
            showInstructionsFlow = showRecommendInterviewInstructions,
            isRefreshingFlow = isLoadingFlow,
            topBarActionItems = listOf<AppBarMenuItem>(
                // The full questions link sits in the overflow menu, which the app bar renderer
                // opens as a dropdown.
                AppBarMenuItem.OverflowItem(
                    text = { stringResource(R.string.view_full_questions) },
                ) {
                    navigateToLink(toolsConfig.templeRecommendQuestionsLink)
                },
                AppBarMenuItem.Icon(
                    imageVector = Icons.Rounded.Info,
                    text = { stringResource(R.string.information) },
                ) {
                    // Setting the flag to true makes the entries flow emit again with the
                    // instruction sections included. dismissInstructions below reverses this.
                    scope.launch {
                        templePreferenceDataSource.setShowRecommendInterviewInstructions(true)
                    }
                },
            ),
            onLinkClick = navigateToLink,
            dismissInstructions = {
                scope.launch { templePreferenceDataSource.setShowRecommendInterviewInstructions(false) }
            },
            onRefresh = { onRefresh(scope) { isLoadingFlow.value = it } },
        )
    }

    private fun onRefresh(scope: CoroutineScope, onRefresh: (Boolean) -> Unit) {
        scope.launch {
            // Each refresh emission is mapped with isLoadingFromFetcher, and that Boolean is
            // passed to the callback, which stores it in isLoadingFlow.
            templeRepository.refreshRecommendQuestions().collectRefreshFlow { onRefresh(it.isLoadingFromFetcher()) }
        }
    }
}
