/*
 * Defines user guides, each backed by DataStore preference keys: a required Boolean completion
 * key, plus optional String and Int keys.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

enum class UserGuide(
    val completeKey: Preferences.Key<Boolean>,
    val showNextKey: Preferences.Key<String>? = null,
    val delayKey: Preferences.Key<Int>? = null,
) {
    /**
     * Only the completion key is given, so showNextKey and delayKey stay null.
     */
    DIRECTORY_CHIPS(completeKey = booleanPreferencesKey("directoryChipsUserGuideCompleted"))
}
