/*
 * Section list state: either loading, or the ready headers and sections to display.
 */
package org.valnoria.ldstools.ux.actioninterview

sealed interface ActionInterviewSectionState {
    object Loading : ActionInterviewSectionState
    class Data(val data: List<SectionsUiModel>) : ActionInterviewSectionState
}
