/*
 * Suspending edit block that writes the learned flag under USER_LEARNED_DRAWER, overwriting any
 * previous value when invoked.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetUserLearnedDrawerEdit(private val learned: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferenceDataSource.Key.USER_LEARNED_DRAWER] = learned
    }
}
