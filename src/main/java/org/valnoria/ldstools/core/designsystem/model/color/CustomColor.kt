/*
 * Names five custom color slots, each tied to a pair of Long DataStore keys, so a slot keeps
 * separate values for dark and light mode.
 */
package org.valnoria.ldstools.core.designsystem.model.color

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * The user's custom home tile colors, each stored as a packed ARGB long under a dark and a light
 * key of the "ui" preferences.
 */
enum class CustomColor(val darkKey: Preferences.Key<Long>, val lightKey: Preferences.Key<Long>) {
    /**
     * The key strings are what identify stored values: changing a string such as "custom1Dark"
     * leaves values saved under the old name unread. Each slot's two keys differ only by their
     * Dark or Light suffix.
     */
    CUSTOM1(longPreferencesKey("custom1Dark"), longPreferencesKey("custom1Light")),
    CUSTOM2(longPreferencesKey("custom2Dark"), longPreferencesKey("custom2Light")),
    CUSTOM3(longPreferencesKey("custom3Dark"), longPreferencesKey("custom3Light")),
    CUSTOM4(longPreferencesKey("custom4Dark"), longPreferencesKey("custom4Light")),
    CUSTOM5(longPreferencesKey("custom5Dark"), longPreferencesKey("custom5Light")),
}
