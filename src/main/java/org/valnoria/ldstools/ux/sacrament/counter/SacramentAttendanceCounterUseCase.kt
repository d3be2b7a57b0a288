/*
 * Builds the state and actions for a sacrament attendance counter screen, held in flows created
 * fresh on each invoke call. A running count is tallied, then moved into a numbered section, and
 * totalCount adds every section to the running count. The returned ui state exposes these flows
 * plus lambdas for editing, deleting, copying and the count dialog, while sectionCount supplies
 * section ids.
 */
package org.valnoria.ldstools.ux.sacrament.counter

import android.content.Context
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState

class SacramentAttendanceCounterUseCase @Inject constructor(
    private val externalIntents: ExternalIntents,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        onSaveClicked: (count: Int) -> Unit,
    ): SacramentAttendanceCounterUiState {
        val count = MutableStateFlow(0)
        val sections = MutableStateFlow(listOf<CounterSection>())
        // Only ever increases, so each section made here gets an id higher than any earlier one.
        var sectionCount = 0
        val dialogStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // Recomputed whenever sections or count changes, for example sections 3 and 5 with count 2
        // give 10, and it starts at 0.
        val totalCount =
            combine(sections, count) { sections, count ->
                sections.sumOf { it.count } + count
            }.stateInDefault(coroutineScope, 0)

        fun copyToClipboard(context: Context) {
            externalIntents.copyToClipboard(context, totalCount.value.toString())
        }

        fun addNewSection() {
            sectionCount += 1
            // With count 5 and sections [3], this gives sections [3, 5] and count 0, so the total
            // stays 8.
            sections.value = sections.value + CounterSection(sectionCount, count.value)
            count.value = 0
        }

        fun updateCount(displayCount: String, id: Int) {
            sections.value = sections.value.map { section ->
                if (section.id == id) {
                    // The edited section gets a new id, so the old id no longer matches it, and
                    // text that is not a number becomes 0.
                    sectionCount += 1
                    CounterSection(sectionCount, displayCount.toIntOrNull() ?: 0)
                } else {
                    section
                }
            }
        }

        fun deleteSection(id: Int) {
            // Loops over the list as it was before removal, because each removal assigns a new
            // immutable list to the flow.
            sections.value.forEach {
                if (it.id == id) {
                    sections.value -= it
                }
            }
        }

        fun dismissDialog() {
            dialogStateFlow.value = null
        }

        fun showEditCountDialog() {
            val dialogUiState = InputDialogUiState(
                title = { stringResource(R.string.count) },
                initialText = if (count.value == 0) "" else count.value.toString(),
                confirmText = { stringResource(R.string.ok) },
                dismissText = { stringResource(R.string.cancel) },
                onConfirm = {
                    count.value = it.toIntOrNull() ?: 0
                    dismissDialog()
                },
                onDismiss = {
                    dismissDialog()
                },
                onDismissRequest = {
                    dismissDialog()
                }
            )
            // Sets the dialog only if none is open, so a second call while one is shown does
            // nothing.
            dialogStateFlow.compareAndSet(null, dialogUiState)
        }

        return SacramentAttendanceCounterUiState(
            sections,
            dialogStateFlow,
            count,
            totalCount,
            ::updateCount,
            ::deleteSection,
            ::copyToClipboard,
            { count.value += 1 },
            {
                // Keeps count from going below zero.
                if (count.value > 0) {
                    count.value -= 1
                }
            },
            { addNewSection() },
            { showEditCountDialog() },
            onSaveClicked,
        )
    }
}
