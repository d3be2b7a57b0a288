/*
 * Builds the principles screen state from the repository. It maps each lesson of a record into an
 * Entry holding its principles and a summary. It also supplies a click callback that writes the
 * inverse of a principle's checked value back through the repository. The flow is bound to the
 * given scope and lives only as long as it does.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.mobile.ext.stateInDefault

class UpdatePrinciplesUseCase(
    private val covenantPathRepository: CovenantPathRepository,
) {
    /**
     * mapLatest drops an unfinished mapping when a newer lesson list arrives; the resulting state
     * starts as an empty list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(viewModelScope: CoroutineScope, recordId: String, updateRemote: Boolean) =
        UpdatePrinciplesUiState(
            entriesFlow = covenantPathRepository.getCovenantPathLessonsFlow(recordId).mapLatest { lessons ->
                lessons.map {
                    // Each principle's taught flag becomes its checked value, and the click
                    // callback negates it. So clicking a taught principle writes it back as not
                    // taught, passing updateRemote through unchanged.
                    Entry(
                        stake = it.name,
                        principles = it.principles.map { principle ->
                            Principle(
                                lessonId = principle.lessonId,
                                id = principle.id,
                                text = principle.title,
                                checked = principle.taught,
                            )
                        },
                        summary = Summary(
                            name = it.name,
                            total = it.principles.size,
                            remaining = it.principles.count { it.taught },
                            checkedIds = it.principles.map { it.taught to false },
                        ),
                    )
                }
            }.stateInDefault(
                scope = viewModelScope,
                initialValue = emptyList(),
            ),
            onPrincipleClicked = { principle ->
                covenantPathRepository.setPrincipleTaughtAsync(
                    id = recordId,
                    lessonId = principle.lessonId,
                    principleId = principle.id,
                    taught = !principle.checked,
                    updateRemote = updateRemote,
                )
            },
        )
}
