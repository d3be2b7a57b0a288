/*
 * Builds the prayer-roll state for one unit: five editable name fields, a submit flag derived from
 * them, and the temple name from the repository. Derived flows are kept alive in the caller's
 * scope. Submitting reads the fields' values at click time and passes on only the non-blank ones.
 */
package org.valnoria.ldstools.ux.temple.prayerroll

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.mobile.ext.stateInDefault

class PrayerRollUseCase @Inject constructor(
    private val templeRepository: TempleRepository,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
    ): PrayerRollUiState {

        val names =
            List(5) {
                // Each field owns its own flow, and its setter truncates input, so a 75-character
                // paste stores only the first 60.
                val nameTextFlow = MutableStateFlow("")
                PrayerRollName(
                    nameTextFlow,
                    { nameTextFlow.value = it.take(MAX_CHARACTER_LENGTH) }
                )
            }
        val namesFlow = MutableStateFlow(names)
        // True once any field has non-whitespace text, e.g. "", " ", "Ann", "", "" gives true.
        val submitEnabledFlow = combine(names.map { it.name }) {
            it.any { name -> name.isNotBlank() }
        }
            .stateInDefault(coroutineScope, false)

        val templeNameFlow = templeRepository.getTempleNameFlow(unitNumber)
            .stateInDefault(coroutineScope, null)

        return PrayerRollUiState(
            namesFlow = namesFlow,
            templeNameFlow = templeNameFlow,
            submitEnabledFlow = submitEnabledFlow,
            onSubmitClicked = { onSubmitClicked(namesFlow) },
        )
    }

    private fun onSubmitClicked(names: StateFlow<List<PrayerRollName>>) {
        // Blank entries are dropped, so filling only fields 1 and 3 submits a two-name list.
        templeRepository.submitNamesForPrayerRollAsync(
            names
                .value
                .mapNotNull { it.name.value.takeIf { name -> name.isNotBlank() } }
        )
    }

    companion object {
        const val MAX_CHARACTER_LENGTH = 60
    }
}
