package org.valnoria.ldstools.ux.customlist.view

/**
 * Empty callback for preview use.
 */
internal object CustomListPreviewNoop6 : () -> Unit {
    override fun invoke() = Unit
}
