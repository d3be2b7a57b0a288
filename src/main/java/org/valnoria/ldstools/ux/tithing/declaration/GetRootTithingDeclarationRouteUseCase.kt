/*
 * Chooses the starting tithing declaration route from the repository's unit numbers: exactly one
 * unit goes straight to that unit's route, and any other count goes to the multi-unit route.
 */
package org.valnoria.ldstools.ux.tithing.declaration

import javax.inject.Inject
import org.valnoria.mobile.navigation.NavigationRoute
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ux.tithing.declaration.multiunit.TithingDeclarationMultiUnitRoute

internal class GetRootTithingDeclarationRouteUseCase @Inject constructor(
    private val tithingDeclarationRepository: TithingDeclarationRepository,
) {
    suspend operator fun invoke(): NavigationRoute {
        val unitNumbers = tithingDeclarationRepository.getTithingDeclarationUnitNumbers()

        // Zero units also fall to the multi-unit branch, so first() never runs on an empty list.
        return if (unitNumbers.size == 1) {
            TithingDeclarationRoute(unitNumbers.first())
        } else {
            TithingDeclarationMultiUnitRoute
        }
    }
}
