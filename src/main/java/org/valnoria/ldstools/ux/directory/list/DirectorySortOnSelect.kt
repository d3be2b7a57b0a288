/*
 * Sort-select callback that takes a DirectorySortUiModel and performs no action.
 */
package org.valnoria.ldstools.ux.directory.list

internal object DirectorySortOnSelect : (DirectorySortUiModel) -> Unit {
    override fun invoke(it: DirectorySortUiModel) {
    }
}
