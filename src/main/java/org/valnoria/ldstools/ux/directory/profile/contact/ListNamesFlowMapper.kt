/*
 * Streams the names of the custom lists that contain an individual. Each emission is wrapped in a
 * model whose action navigates to list selection for that individual's unit and uuid.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.ux.customlist.selection.CustomListSelectionRoute
import org.valnoria.mobile.navigation.NavRoute

class ListNamesFlowMapper(
    private val useCase: IndividualContactUseCase,
    private val navigate: (NavRoute) -> Unit,
) {
    /**
     * Suspends for as long as the repository flow emits. mapLatest cancels an unfinished mapping
     * when newer names arrive, so only the latest names reach the collector.
     */
    suspend fun emitLists(
        emit: FlowCollector<ListsUiModel>,
        individual: Individual,
    ) {
        emit.emitAll(
            useCase.listRepository.findListNameByIndividualUuidFlow(individual.uuid).mapLatest { listNames ->
                ListsUiModel(
                    listNames,
                    { navigate(CustomListSelectionRoute.createRoute(individual.unitNumber, individual.uuid)) }
                )
            }
        )
    }
}
