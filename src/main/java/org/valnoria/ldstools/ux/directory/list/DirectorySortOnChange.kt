/*
 * Sort-change callback that takes a DirectorySortUiModel and ignores it entirely.
 */
package org.valnoria.ldstools.ux.directory.list

internal object DirectorySortOnChange : (DirectorySortUiModel) -> Unit {
    override fun invoke(it: DirectorySortUiModel) {
    }
}
