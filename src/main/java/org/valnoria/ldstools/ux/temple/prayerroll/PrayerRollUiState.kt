/*
 * Bundles observable name fields, temple name and submit-enabled state with the submit action for
 * the prayer-roll screen.
 */
package org.valnoria.ldstools.ux.temple.prayerroll

import kotlinx.coroutines.flow.StateFlow

data class PrayerRollUiState(
    val namesFlow: StateFlow<List<PrayerRollName>>,
    val templeNameFlow: StateFlow<String?>,
    val submitEnabledFlow: StateFlow<Boolean>,
    val onSubmitClicked: () -> Unit,
)
