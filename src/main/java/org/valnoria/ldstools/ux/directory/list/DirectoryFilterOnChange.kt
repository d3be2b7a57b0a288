/*
 * Filter-change callback that accepts a DirectoryFilterUiModel and does nothing with it.
 */
package org.valnoria.ldstools.ux.directory.list

internal object DirectoryFilterOnChange : (DirectoryFilterUiModel) -> Unit {
    override fun invoke(it: DirectoryFilterUiModel) {
    }
}
