/*
 * Writes each received Boolean into a Compose MutableState, so composables reading that state
 * recompose with the new value.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.MutableState

private class SetHasIndividualPhoto(private val hasIndividualPhotoDelegate: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        hasIndividualPhotoDelegate.value = value
    }
}
