/*
 * Defines five custom color slots, each owning a dark and a light Long key in Preferences
 * DataStore.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Renaming any key string would orphan values already stored under its old name.
 */
enum class CustomColor(val darkKey: Preferences.Key<Long>, val lightKey: Preferences.Key<Long>) {
    CUSTOM1(longPreferencesKey("custom1Dark"), longPreferencesKey("custom1Light")),
    CUSTOM2(longPreferencesKey("custom2Dark"), longPreferencesKey("custom2Light")),
    CUSTOM3(longPreferencesKey("custom3Dark"), longPreferencesKey("custom3Light")),
    CUSTOM4(longPreferencesKey("custom4Dark"), longPreferencesKey("custom4Light")),
    CUSTOM5(longPreferencesKey("custom5Dark"), longPreferencesKey("custom5Light"))
}
