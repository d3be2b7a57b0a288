/*
 * Turns a record's covenant path lessons into a live list of UI entries, and supplies a click
 * handler that flips a principle's taught flag through the repository. invoke maps each emission
 * of the repository's lesson flow into entries and holds the result as a StateFlow in the caller's
 * scope. It returns that flow together with a callback bound to the same record id and user flag.
 * The coroutine scope passed in owns the flow's collection.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathLesson
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.mobile.ext.stateInDefault

class UpdatePrinciplesUseCase @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        recordId: String,
        isUser: Boolean,
    ): UpdatePrinciplesUiState {
        // mapLatest drops a mapping still in progress when a newer lesson list arrives, and
        // listOf() is passed as the starting value until the first mapping finishes.
        val entriesState = covenantPathRepository.getCovenantPathLessonsFlow(recordId)
            .mapLatest { mapLessons(it) }
            .stateInDefault(coroutineScope, listOf())

        return UpdatePrinciplesUiState(
            entriesFlow = entriesState,
            onPrincipleClicked = { principle -> onPrincipleClicked(principle, recordId, isUser) },
        )
    }

    private fun mapLessons(lessons: List<CovenantPathLesson>): List<Entry> {
        // For a lesson with three principles of which two are taught, the summary gets total 3,
        // checked 2, and three taught pairs whose second value is always false.
        return lessons.map { lesson ->
            val summary = Summary(
                id = lesson.name,
                total = lesson.principles.size,
                checked = lesson.principles.count { it.taught },
                taught = lesson.principles.map { it.taught to false },
            )

            val principles = lesson.principles.map { principle ->
                Principle(
                    lessonId = principle.lessonId,
                    id = principle.id,
                    title = principle.title,
                    checked = principle.taught,
                )
            }

            Entry(
                title = lesson.name,
                principles = principles,
                summary = summary,
            )
        }
    }

    /**
     * The inverse of the principle's current checked state is written, so clicking a checked
     * principle marks it not taught.
     */
    private fun onPrincipleClicked(principle: Principle, recordId: String, isUser: Boolean) {
        covenantPathRepository.setPrincipleTaughtAsync(
            recordId = recordId,
            lessonId = principle.lessonId,
            id = principle.id,
            taught = !principle.checked,
            isUser = isUser,
        )
    }
}
