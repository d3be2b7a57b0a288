/*
 * Callback that does nothing when invoked, shared as a single object instance.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

@Suppress("ktlint:standard:filename")
internal object TeachingListPreviewRefreshTeaching : () -> Unit {
    override fun invoke() {
    }
}
