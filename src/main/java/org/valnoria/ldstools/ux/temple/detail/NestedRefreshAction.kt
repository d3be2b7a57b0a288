/*
 * Adapts a RefreshFlow into a no-argument function that requests a refresh.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.mobile.flow.RefreshFlow

internal class NestedRefreshAction(
    private val refreshFlow: RefreshFlow,
) : () -> Unit {
    override fun invoke() {
        refreshFlow.refresh()
    }
}
