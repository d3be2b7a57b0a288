/*
 * Stateless user-item callback for previews; invoking it does nothing.
 */
package org.valnoria.ldstools.ux.customlist.view

/**
 * Empty callback for preview use.
 */
internal object CustomListPreviewDrawerUserClick : () -> Unit {
    override fun invoke() = Unit
}
