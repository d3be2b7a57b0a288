package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

// Flips the stored auto update flag and hands the new value back through the ref
internal fun toggleAutoUpdateEdit(
    value: Ref.BooleanRef,
    source: SyncPreferenceDataSource,
    preferences: MutablePreferences
) {
    // The result is written to the ref first so the caller can read the new value after the edit
    // block returns.
    value.element = !source.getAutoUpdate(preferences)
    preferences[SyncPreferenceDataSource.Key.AUTO_UPDATE] = value.element
}
