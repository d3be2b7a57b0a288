/*
 * Builds the rows for a screen of covenant path lessons and their principles, and handles taps on
 * those rows. Lessons for the saved record come from the repository as a flow. Each emission, or
 * each expand toggle, is mapped into headers, summaries, principle rows and dividers. Expand state
 * lives only in this view model, while taught state is written through the repository. So a tapped
 * principle changes on screen only once the repository flow emits again.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.principles

import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathLesson
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.mobile.delegate.requireSavedState

class UpdatePrinciplesViewModel(
    private val covenantPathRepository: CovenantPathRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Both values are read from saved state by key and must be present there.
     */
    private val recordId: String by savedStateHandle.requireSavedState("recordId")
    private val isUser: Boolean by savedStateHandle.requireSavedState("isUser")

    /**
     * Keyed by lesson name, and a missing key counts as collapsed, so lessons that share a name
     * also share expand state.
     */
    private val expandedLessons: MutableMap<String, Boolean> = mutableMapOf()
    // Bumped whenever a lesson is expanded or collapsed so the entries are rebuilt
    private val expandedVersion = AtomicInteger(0)
    /**
     * A state flow skips a value equal to its current one, so each toggle must publish a fresh
     * counter value to trigger a rebuild.
     */
    private val expandedVersionFlow: MutableStateFlow<Int> = MutableStateFlow(expandedVersion.get())

    /**
     * A getter, so each read builds a new combined flow, and the mapping runs on the IO
     * dispatcher.
     */
    val entriesFlow: Flow<List<Entry>>
        get() = combine(
            covenantPathRepository.getCovenantPathLessonsFlow(recordId),
            expandedVersionFlow,
        ) { lessons, _ ->
            mapLessons(lessons)
        }.flowOn(Dispatchers.IO)

    private fun mapLessons(
        lessons: List<CovenantPathLesson>,
    ) : List<Entry> {
        val entries = mutableListOf<Entry>()
        // Each lesson yields a header, a summary, its principles when expanded, then a divider.
        // For example, two lessons with one expanded holding three principles give 6 plus 3, or 9
        // rows.
        lessons.forEach { lesson ->
            val expanded = expandedLessons[lesson.name] == true
            entries.add(
                Entry.Header(
                    title = lesson.name,
                    expanded = expanded,
                )
            )

            val principles = lesson.principles
            // The second value of every pair in the summary's list is always false.
            entries.add(
                Entry.Summary(
                    id = lesson.name,
                    total = principles.size,
                    checked = principles.count { it.taught },
                    taught = principles.map { it.taught to false },
                ),
            )

            if (expanded) {
                entries.addAll(
                    principles.map { principle ->
                        Entry.Principle(
                            lessonId = principle.lessonId,
                            id = principle.id,
                            title = principle.title,
                            checked = principle.taught,
                        )
                    }
                )
            }

            entries.add(Entry.Divider)
        }

        return entries
    }

    fun onHeaderClicked(header: Entry.Header?) {
        if (header == null) return
        // Flips the flag, so the first tap on a lesson never toggled before sets it to true.
        expandedLessons[header.title] = expandedLessons[header.title] != true
        expandedVersionFlow.value = expandedVersion.incrementAndGet()
    }

    fun onPrincipleClicked(principle: Entry.Principle?) {
        if (principle == null) return
        // Writes the opposite of the row's current checked value and leaves the row itself
        // unchanged.
        covenantPathRepository.setPrincipleTaughtAsync(recordId, principle.lessonId, principle.id, !principle.checked, isUser)
    }

    sealed class Entry {
        data class Header(val title: String, val expanded: Boolean) : Entry()
        data class Summary(val id: String, val total: Int, val checked: Int, val taught: List<Pair<Boolean, Boolean>>) : Entry()
        data class Principle(val lessonId: String, val id: String, val title: String, val checked: Boolean) : Entry()
        object Divider : Entry()
    }
}
