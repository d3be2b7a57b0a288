package org.valnoria.ldstools.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory

import co.touchlab.kermit.Logger

/**
 * Replaces a corrupted file with empty preferences instead of failing reads; every stored value is
 * lost, so the error is logged first.
 */
internal fun corruptionHandler(exception: CorruptionException): Preferences {
    Logger.e(exception) { "Datastore Corrupted" }
    return PreferencesFactory.createEmpty()
}
