/*
 * Calls refresh on the given RefreshFlow each time the function is invoked.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.mobile.flow.RefreshFlow

internal class RefreshAction(
    private val refreshFlow: RefreshFlow,
) : () -> Unit {
    override fun invoke() {
        refreshFlow.refresh()
    }
}
