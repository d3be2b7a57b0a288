/*
 * Stores a Uri under whichever string key the caller passes.
 */
package org.valnoria.ldstools.core.datastore

import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun MutablePreferences.savePlaUri(key: Preferences.Key<String>, uri: Uri) {
    // The Uri is kept as its toString text, so readers get a plain string back.
    this[key] = uri.toString()
}
