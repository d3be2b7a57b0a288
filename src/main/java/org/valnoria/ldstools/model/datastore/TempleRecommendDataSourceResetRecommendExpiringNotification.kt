/*
 * Removes the last reminder date and the processing date, so both read as unset afterwards.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetRecommendExpiringNotificationEdit() {
    remove(TempleRecommendDataSource.Key.LAST_REMINDER_DATE)
    remove(TempleRecommendDataSource.Key.RECOMMEND_REMINDER_PROCESS_DATE)
}
