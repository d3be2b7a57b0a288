/*
 * Turns a DataStore CorruptionException into an error log plus empty preferences, offered as a
 * plain function, a function-typed object and a second function that all behave identically.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import co.touchlab.kermit.Logger

internal fun handleDataStoreCorruption(exception: CorruptionException): Preferences {
    Logger.e(exception) { "Datastore Corrupted" }
    return emptyPreferences()
}

/**
 * Fits anywhere a (CorruptionException) -> Preferences lambda is expected; every previous value is
 * discarded rather than repaired.
 */
internal object DataStoreCorruptionHandler : (CorruptionException) -> Preferences {

    override fun invoke(throwable: CorruptionException): Preferences {
        Logger.e(throwable) { "Datastore Corrupted" }
        return emptyPreferences()
    }
}

internal fun dataStoreCorruptionHandler(exception: CorruptionException): Preferences {
    Logger.e(exception) { "Datastore Corrupted" }
    return emptyPreferences()
}
