/*
 * A preview callback for the drawer's recommend item that does nothing.
 */
package org.valnoria.ldstools.ux.customlist.view

/**
 * Empty callback for preview use.
 */
internal object CustomListPreviewDrawerDigitalRecommendClick : () -> Unit {
    override fun invoke() = Unit
}
