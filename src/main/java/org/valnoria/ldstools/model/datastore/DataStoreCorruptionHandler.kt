package org.valnoria.ldstools.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import co.touchlab.kermit.Logger

/**
 * Replaces corrupted preferences with an empty set, so every stored setting is lost and readers
 * see defaults; the error is logged first.
 */
internal fun handleDataStoreCorruption(exception: CorruptionException): Preferences {
    Logger.e(exception) { "Datastore Corrupted" }
    return emptyPreferences()
}
