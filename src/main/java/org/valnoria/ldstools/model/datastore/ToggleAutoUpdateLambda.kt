package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

// Flips the stored auto-update flag and reports the new value through [value].
internal class ToggleAutoUpdateLambda(private val value: Ref.BooleanRef, private val source: SyncPreferenceDataSource) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Reads the current flag from the preferences being edited, so the flip is based on the
        // value inside this edit.
        value.element = !with(source) { preferences.getAutoUpdate() }
        // Writes the flipped value; e.g. stored false becomes true and the caller sees true in
        // value.
        preferences[SyncPreferenceDataSource.Key.AUTO_UPDATE] = value.element
    }
}
