/*
 * Holds the prayer as a StateFlow in which null means there is nothing to show.
 */
package org.valnoria.ldstools.ux.temple.dedication

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.temple.entities.dedication.DedicatoryPrayer

data class TempleDedicationUiState(
    val dedicatoryPrayerFlow: StateFlow<DedicatoryPrayer?>,
)
