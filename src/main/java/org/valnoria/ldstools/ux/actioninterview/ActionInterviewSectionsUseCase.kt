/*
 * Turns the current unit's action-interview sections from the repository into the state for the
 * section list. Each section is wrapped as a Section, ordered by its group, and given a Header
 * before the first entry of each group. The result is a StateFlow that starts as Loading and
 * becomes Data on each repository emission. It is returned together with the caller's selection
 * flow and click callback.
 */
package org.valnoria.ldstools.ux.actioninterview

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection
import org.valnoria.ldstools.model.repository.actioninterview.ActionInterviewRepository
import org.valnoria.ldstools.ux.actioninterview.SectionsUiModel.Header
import org.valnoria.ldstools.ux.actioninterview.SectionsUiModel.Section
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault

class ActionInterviewSectionsUseCase @Inject constructor(
    private val actionInterviewRepository: ActionInterviewRepository,
) {
    /**
     * The list flow is started with stateInDefault in the given coroutineScope;
     * selectedSectionFlow is passed through unchanged.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        selectedSectionFlow: StateFlow<ActionInterviewSection?>,
        sectionClicked: (Section) -> Unit,
    ): ActionInterviewUiState.ActionInterviewSections {
        val displaySectionsListFlow = actionInterviewRepository.getSectionsForCurrentUnitFlow()
            .mapLatest { sections ->
                sections
                    .map { Section(it) }
                    .sortedBy { it.value.type.groupType() }
            }
            .mapLatest { sections ->
                // Put a header in front of the first section of each group
                sections.insertSeparators { before, after ->
                    val beforeType = before?.value?.type?.groupType()
                    val afterType = after?.value?.type?.groupType()
                    // For groups [BAPTISM, BAPTISM, MISSION] this gives a header, two sections, a
                    // header and one section; a null after adds no trailing header.
                    when {
                        afterType == null -> null
                        beforeType == null -> Header(afterType.title)
                        beforeType != afterType -> Header(afterType.title)
                        else -> null
                    }
                }
            }
            .mapLatest { ActionInterviewSectionState.Data(it) }
            .stateInDefault(coroutineScope, ActionInterviewSectionState.Loading)


        return ActionInterviewUiState.ActionInterviewSections(
            displaySectionsListFlow = displaySectionsListFlow,
            selectedSectionFlow = selectedSectionFlow,
            onSectionClicked = { sectionClicked(it) }
        )
    }
}
