/*
 * A preview search-item callback whose invoke only returns Unit.
 */
package org.valnoria.ldstools.ux.customlist.view

/**
 * Empty callback for preview use.
 */
internal object CustomListPreviewDrawerSearchClick : () -> Unit {
    override fun invoke() = Unit
}
