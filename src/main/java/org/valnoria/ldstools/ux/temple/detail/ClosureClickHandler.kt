/*
 * Passes a tapped temple closure to the use case, together with the coroutine scope for any work
 * it launches, the temple unit number flow and the navigate callback, and does nothing else.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.valnoria.mobile.navigation.NavRoute

internal class ClosureClickHandler(
    private val templeDetailsUseCase: TempleDetailsUseCase,
    private val coroutineScope: CoroutineScope,
    private val templeUnitNumberFlow: Flow<Long>,
    private val navigate: (NavRoute) -> Unit,
) : (TempleDetailClosure) -> Unit {
    override fun invoke(it: TempleDetailClosure) {
        templeDetailsUseCase.onClosureClicked(
            coroutineScope,
            it,
            templeUnitNumberFlow,
            navigate
        )
    }
}
