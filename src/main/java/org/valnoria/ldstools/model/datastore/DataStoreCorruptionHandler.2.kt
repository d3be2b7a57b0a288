package org.valnoria.ldstools.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import co.touchlab.kermit.Logger

/**
 * Replaces an unreadable preferences file with an empty store, so every key falls back to its
 * default rather than failing reads.
 */
internal object DataStoreCorruptionHandler : (CorruptionException) -> Preferences {

    override fun invoke(throwable: CorruptionException): Preferences {
        Logger.e(throwable) { "Datastore Corrupted" }
        return PreferencesFactory.createEmpty()
    }
}
