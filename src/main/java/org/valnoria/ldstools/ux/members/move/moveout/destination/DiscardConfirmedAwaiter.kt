/*
 * Suspends until the deferred completes, then asks the view model to pop the back stack to the
 * move-member route. The back stack is popped whichever Boolean arrives.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import kotlinx.coroutines.Deferred

import org.valnoria.ldstools.ux.members.move.MoveMemberRoute

internal class DiscardConfirmedAwaiter(
    private val deferred: Deferred<Boolean>,
    private val viewModel: MoveOutFormDestinationViewModel,
) {
    suspend operator fun invoke() {
        deferred.await()
        viewModel.popBackStack(MoveMemberRoute.routeDefinition)
    }
}
