/*
 * Sort-dismiss callback with an empty body, so dismissing does nothing here.
 */
package org.valnoria.ldstools.ux.directory.list

internal object DirectorySortOnDismiss : () -> Unit {
    override fun invoke() {
    }
}
