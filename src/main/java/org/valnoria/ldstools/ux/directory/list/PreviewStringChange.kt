/*
 * String-change callback that receives the new text and discards it.
 */
package org.valnoria.ldstools.ux.directory.list

internal object PreviewStringChange : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
