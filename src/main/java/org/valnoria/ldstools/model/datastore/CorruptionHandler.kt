/*
 * Recovers from an unreadable preferences file by logging the exception at error level and
 * substituting an empty preferences set, so every stored setting is dropped.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences

import co.touchlab.kermit.Logger
import androidx.datastore.preferences.core.emptyPreferences

internal fun corruptionHandler(exception: CorruptionException): Preferences {
    Logger.e(exception) { "Datastore Corrupted" }
    return emptyPreferences()
}
