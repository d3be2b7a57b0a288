/*
 * Builds a DataStore edit lambda that, when applied, writes the learned flag under
 * USER_LEARNED_DRAWER.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setUserLearnedDrawerEdit(learned: Boolean): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[AppPreferenceDataSource.Key.USER_LEARNED_DRAWER] = learned
}
