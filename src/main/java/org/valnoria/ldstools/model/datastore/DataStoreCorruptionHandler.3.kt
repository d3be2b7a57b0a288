package org.valnoria.ldstools.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import co.touchlab.kermit.Logger

/**
 * Returning empty preferences replaces the corrupted file's contents, so all stored values are
 * lost.
 */
internal fun dataStoreCorruptionHandler(exception: CorruptionException): Preferences {
    Logger.e(exception) { "Datastore Corrupted" }
    return emptyPreferences()
}
