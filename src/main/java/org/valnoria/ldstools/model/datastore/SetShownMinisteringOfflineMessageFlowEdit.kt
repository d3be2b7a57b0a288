/*
 * Records in a preferences edit whether the ministering offline message has been shown; passing
 * false writes false rather than removing the key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.MINISTERING_OFFLINE_MESSAGE_SHOWN

internal class SetShownMinisteringOfflineMessageFlowEdit(private val shown: Boolean) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[MINISTERING_OFFLINE_MESSAGE_SHOWN] = shown
    }
}
