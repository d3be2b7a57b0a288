/*
 * Logs a DataStore corruption error and returns empty preferences, so every stored value is
 * dropped.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import co.touchlab.kermit.Logger
import androidx.datastore.preferences.core.emptyPreferences

internal object CorruptedDataStoreHandler : (CorruptionException) -> Preferences {
    override fun invoke(cause: CorruptionException): Preferences {
        Logger.e(cause) { "Datastore Corrupted" }

        // Empty preferences make each key read fall back to its absent-value handling.
        return emptyPreferences()
    }
}
