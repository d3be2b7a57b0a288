/*
 * Streams photo models into a collector. A present individual with viewPhoto set gets each image
 * request builder from the use case mapped to a PhotoUiModel, and otherwise one null is emitted.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.mobile.navigation.NavRoute

internal suspend fun IndividualContactUseCase.emitPhotoUiModels(
    collector: FlowCollector<PhotoUiModel?>,
    individual: Individual?,
    navigate: (NavRoute) -> Unit,
) {
    collector.emitAll(
        individual?.takeIf { it.viewPhoto }?.let { individual ->
            getIndividualProfileImageRequestBuilderUseCase(individual)
                .mapLatest { builder ->
                    PhotoUiModelMapper(
                        individual = individual,
                        navigate = navigate,
                    )(builder)
                }
        } ?: flowOf(null)
    )
}
