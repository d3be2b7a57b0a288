/*
 * Filter-dismiss callback whose body is empty, so dismissing has no effect.
 */
package org.valnoria.ldstools.ux.directory.list

internal object DirectoryFilterOnDismiss : () -> Unit {
    override fun invoke() {
    }
}
