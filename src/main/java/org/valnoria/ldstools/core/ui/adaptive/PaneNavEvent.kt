/*
 * Pane navigation requests that HandlePaneNav acts on; the list request clears the back stack by
 * default.
 */
package org.valnoria.ldstools.core.ui.adaptive

sealed interface PaneNavEvent {

    data object NavigateBack : PaneNavEvent
    data class NavigateToList(val clearStack: Boolean = true) : PaneNavEvent

    data object NavigateToDetail : PaneNavEvent
    data object NavigateToExtra : PaneNavEvent

}
