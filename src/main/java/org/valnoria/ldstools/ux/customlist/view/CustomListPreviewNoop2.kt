package org.valnoria.ldstools.ux.customlist.view

/**
 * Empty callback for preview use.
 */
internal object CustomListPreviewNoop2 : () -> Unit {
    override fun invoke() = Unit
}
