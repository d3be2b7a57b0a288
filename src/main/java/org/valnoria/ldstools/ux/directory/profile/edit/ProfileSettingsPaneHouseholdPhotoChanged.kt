/*
 * Boolean callback that writes each received value into the shared MutableState, so composables
 * reading hasHouseholdPhoto recompose when it changes.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.MutableState

private class ProfileSettingsPaneHouseholdPhotoChanged(private val hasHouseholdPhoto: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        hasHouseholdPhoto.value = value
    }
}
