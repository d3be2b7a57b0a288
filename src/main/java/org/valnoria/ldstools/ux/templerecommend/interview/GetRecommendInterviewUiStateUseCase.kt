package org.valnoria.ldstools.ux.templerecommend.interview

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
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

/**
 * Builds the interview screen state from the recommend questions and the show-instructions
 * preference.
 */
class GetRecommendInterviewUiStateUseCase(
    internal val templeRepository: TempleRepository,
    internal val templePreferenceDataSource: TemplePreferenceDataSource,
    internal val toolsConfig: ToolsConfig,
) {

    /**
     * The returned flows live in the given scope and stop when it closes; callers should pass a
     * scope tied to the screen's lifetime.
     */
    operator fun invoke(
        scope: CloseableCoroutineScope,
        navigateToLink: (link: String) -> Unit,
    ): RecommendInterviewUiState {
        // Only refresh changes this flag, so it stays false until the first refresh and shows only
        // fetcher-driven loading.
        val isLoadingFlow = MutableStateFlow(false)

        // Entries stay null until the questions response carries data, so a loading or failed
        // response leaves the previous null rather than empty lists. Instructions are kept only
        // while the preference is true, so turning it off empties that list without a new fetch.
        val entries = combine(
            templeRepository.getRecommendQuestions(LanguageConstant.DEFAULT),
            templePreferenceDataSource.getShowRecommendInterviewInstructionsFlow()
        ) { response, showInstructions ->
            response.dataOrNull()?.let { questions ->
                RecommendInterviewEntries(
                    sections = questions.filter { it.type == TempleRecommendInterviewSectionType.QUESTIONS }
                        .map { TempleRecommendInterviewSection(type = it.type, title = it.title, contents = it.contents, numbered = it.numbered) },
                    instructions = questions.filter { it.type == TempleRecommendInterviewSectionType.INSTRUCTIONS && showInstructions },
                    statements = questions.filter { it.type == TempleRecommendInterviewSectionType.STATEMENTS },
                    footer = questions.filter { it.type == TempleRecommendInterviewSectionType.FOOTER },
                )
            }
        }.stateInDefault(scope, null)

        // This reads the same preference flow a second time so the UI can observe the flag
        // directly; it starts as false until the data source emits.
        val showRecommendInterviewInstructions = templePreferenceDataSource.getShowRecommendInterviewInstructionsFlow()
            .stateInDefault(scope, false)

        return RecommendInterviewUiState(
            entriesFlow = entries,
            showInstructionsFlow = showRecommendInterviewInstructions,
            isRefreshingFlow = isLoadingFlow,
            topBarActionItems = listOf<AppBarMenuItem>(
                AppBarMenuItem.Custom(
                    content = {
                        val showMenu = remember { mutableStateOf(false) }

                        val info = Icons.Rounded.Info
                        IconButton(
                            onClick = {
                                showMenu.value = !showMenu.value
                                scope.launch {
                                    // Opening the info menu also turns the instructions preference
                                    // off, so the instructions panel hides while the dropdown is
                                    // shown.
                                    templePreferenceDataSource.setShowRecommendInterviewInstructions(false)
                                }
                            },
                        ) {
                            Icon(
                                imageVector = info,
                                contentDescription = stringResource(R.string.information),
                            )
                        }

                        DropdownMenu(
                            expanded = showMenu.value,
                            onDismissRequest = { showMenu.value = false },
                            offset = DpOffset((-40).dp, (-40).dp),
                        ) {
                            // Opening the link also closes the dropdown; dismissing it outside
                            // closes it without navigating.
                            DropdownMenuItem(
                                text = { Text(text = stringResource(R.string.view_full_questions)) },
                                onClick = {
                                    navigateToLink(toolsConfig.templeRecommendQuestionsLink)
                                    showMenu.value = false
                                },
                            )
                        }
                    },
                    { stringResource(R.string.information) },
                ) {
                    // The custom item's action turns the instructions back on, the opposite of
                    // what its own icon click does.
                    scope.launch {
                        templePreferenceDataSource.setShowRecommendInterviewInstructions(true)
                    }
                },
                AppBarMenuItem.Icon(
                    icon = Icons.Rounded.Info,
                    contentDescription = { stringResource(R.string.information) },
                ) {
                    // This plain icon item has no dropdown and only turns the instructions on.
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

    /**
     * Each call launches a new collector in the given scope; overlapping refreshes each update the
     * loading flag, and the last one to report wins.
     */
    private fun onRefresh(scope: CoroutineScope, onRefresh: (Boolean) -> Unit) {
        scope.launch {
            templeRepository.refreshRecommendQuestions().collectRefreshFlow(
                onRefresh = { onRefresh(it.isLoadingFromFetcher()) }
            )
        }
    }
}
