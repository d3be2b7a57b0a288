/*
 * Holds what a screen binds to for the two action-interview panes. One holder is the section list
 * with its selection and click handler. The other is the detail pane with its individuals plus
 * click and back handlers. Each holder carries only flows and callbacks, with no logic of its own.
 */
package org.valnoria.ldstools.ux.actioninterview

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewViewModel.IndividualUiModel
import org.valnoria.ldstools.ux.actioninterview.SectionsUiModel.Section

sealed interface ActionInterviewUiState {

    class ActionInterviewSections(
        val displaySectionsListFlow: StateFlow<ActionInterviewSectionState>,
        val selectedSectionFlow: StateFlow<ActionInterviewSection?>,
        val onSectionClicked: (Section) -> Unit,
    )

    class Detail(
        val displayIndividualFlow: StateFlow<List<DisplayIndividualsUiModel>>,
        val individualFlow: StateFlow<List<IndividualUiModel>>,
        val onIndividualClicked: (IndividualUiModel) -> Unit,
        val onBackClicked: () -> Unit,
    )

}
