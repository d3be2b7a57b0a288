package org.valnoria.ldstools.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import co.touchlab.kermit.Logger

// Logs the corruption and falls back to empty preferences
internal fun onDataStoreCorrupted(
    exception: CorruptionException
): Preferences {
    // Returning empty preferences discards all stored keys instead of failing every read after
    // corruption.
    Logger.e(exception) { "Datastore Corrupted" }
    return emptyPreferences()
}
