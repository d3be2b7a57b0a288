/*
 * Maps a tapped directory person to its profile route and hands that route to the injected
 * navigate callback.
 */
package org.valnoria.ldstools.ux.directory.list

import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.missionary.ReturnedMissionaryProfileRoute
import org.valnoria.mobile.navigation.NavRoute

class DirectoryPersonNavigation(private val navigate: (NavRoute) -> Unit) : (DirectoryUiModel.Person) -> Unit {
    override fun invoke(it: DirectoryUiModel.Person) {
        // Individuals are addressed by unit number plus uuid, and missionaries by mission era uuid
        // plus uuid, so each profile screen receives different keys.
        when (it) {
            is DirectoryUiModel.Individual -> navigate.invoke(
                IndividualProfileRoute.createRoute(
                    unitNumber = it.unitNumber,
                    individualUuid = it.uuid,
                ),
            )

            is DirectoryUiModel.Missionary -> navigate.invoke(
                ReturnedMissionaryProfileRoute.createRoute(
                    missionEraUuid = it.missionEraUuid,
                    returnedMissionaryUuid = it.uuid,
                ),
            )
        }
    }
}
