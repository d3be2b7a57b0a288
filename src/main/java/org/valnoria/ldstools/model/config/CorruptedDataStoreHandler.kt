package org.valnoria.ldstools.model.config

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import co.touchlab.kermit.Logger

/**
 * On corrupt storage the error is logged and replaced by empty preferences, so all stored values
 * are lost.
 */
internal object CorruptedDataStoreHandler : (CorruptionException) -> Preferences {
    override fun invoke(cause: CorruptionException): Preferences {
        Logger.e(cause) { "Datastore Corrupted" }

        return PreferencesFactory.createEmpty()
    }
}
