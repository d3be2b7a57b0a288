/*
 * A no-argument callback that does nothing, used as the preview's navigate-up handler.
 */
package org.valnoria.ldstools.ux.customlist.view

internal object CustomListPreviewNoop : () -> Unit {
    override fun invoke() = Unit
}
