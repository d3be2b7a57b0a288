/*
 * Declares the one member every preference store must supply: the SharedPreferences it works on.
 */
package org.valnoria.ldstools.prefs

import android.content.SharedPreferences

/**
 * Base of the app's SharedPreferences stores: each subclass names the preferences it reads and
 * writes.
 */
abstract class PrefsBase {
    abstract val preferences: SharedPreferences
}
