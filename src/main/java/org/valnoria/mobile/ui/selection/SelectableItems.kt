/*
 * Stores selectedCount separately, so creators must keep it matching the flags.
 */
package org.valnoria.mobile.ui.selection

data class SelectableItems<T>(
    val items: List<SelectableItem<T>>,
    val selectedCount: Int
)
