/*
 * Composable callable that passes a PartialDate to the UI state's getBirthYearAndAge and returns
 * whatever that call yields.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import org.valroro.membertools.shared.sync.data.date.PartialDate

private class ProfileSettingsPaneBirthYearAndAge(private val uiState: EditProfileUiState) {
    @Composable
    operator fun invoke(it: PartialDate) = uiState.getBirthYearAndAge(it)
}
