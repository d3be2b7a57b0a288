/*
 * Sealed list-item models keyed by adapterId: a clickable button, or a titled statistic value.
 */
package org.valnoria.ldstools.ux.settings

sealed class UiModel(val adapterId: String) {
    class Button(id: String, val text: String, val onClick: () -> Unit) : UiModel(id)
    class Statistics(id: String, val title: String, val value: String) : UiModel(id)
}
