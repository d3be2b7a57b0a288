/*
 * Assembles the UI state for the action interview sections screen. Repository sections are
 * wrapped, ordered by group and exposed as a StateFlow, while a local StateFlow tracks which help
 * state, if any, is set. The returned object bundles both flows with the caller's progress flow
 * and click callbacks.
 */
package org.valnoria.ldstools.ux.actioninterview

import io.ktor.util.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionGroupType
import org.valnoria.ldstools.core.data.R
import org.valnoria.ldstools.model.repository.actioninterview.ActionInterviewRepository

class GetActionInterviewSectionsUiStateUseCase constructor(
    private val actionInterviewRepository: ActionInterviewRepository
) {

    /**
     * Each call builds a separate sections StateFlow in coroutineScope and a separate help state.
     * Because mapLatest is used, a new repository emission cancels any mapping of the previous
     * list that is still in progress.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        progressState: StateFlow<Double>,
        personUseCase: (SectionsUiModel.Section) -> Unit
    ): ActionInterviewUiState.ActionInterviewSections {

        // This starts at null. onHelpClick replaces it with the clicked state, and dismissHelp
        // sets it back to null.
        val showHelpTextState = MutableStateFlow<HelpBottomSheetState?>(null)

        val sections = actionInterviewRepository.sectionsForCurrentUnitFlow
            .mapLatest { sections ->
                sections.map { SectionsUiModel.Section(it) }
                    .sortedWith(compareBy<SectionsUiModel.Section> { section ->
                        if (section.section.sectionGroupType == ActionInterviewSectionGroupType.ORDINANCES) {
                            // ORDINANCES sorts first with key 0, and the other types tie on key 1
                            // and are then ordered by enum name, so INTERVIEWS comes before
                            // MISSION_AND_RELIEF_SOCIETY. Sections of the same type keep
                            // repository order because sortedWith is stable.
                            0
                        } else {
                            1
                        }
                    }.thenBy { section ->
                        section.section.sectionGroupType.name
                    })
            }
            .mapLatest { it.insertSeparators { _, _ -> null } }
            .mapLatest { ActionInterviewSectionState.Data(it) }
            .stateInDefault(coroutineScope, ActionInterviewSectionState.Loading)

        return ActionInterviewUiState.ActionInterviewSections(
            sections = sections,
            sectionsProgress = progressState,
            showHelpTextState = showHelpTextState,
            onPersonClick = { section -> personUseCase(section) },
            onHelpClick = { helpState -> showHelpTextState.update { helpState } },
            dismissHelp = { showHelpTextState.update { null } }
        )
    }
}

/**
 * Maps each section group type to its title string resource.
 */
private fun getTitle(sectionGroupType: ActionInterviewSectionGroupType) =
    when (sectionGroupType) {
        ActionInterviewSectionGroupType.ORDINANCES -> R.string.ordinance_title
        ActionInterviewSectionGroupType.INTERVIEWS -> R.string.ministering_interviews
        ActionInterviewSectionGroupType.MISSION_AND_RELIEF_SOCIETY -> R.string.mission_and_relief_society
    }
