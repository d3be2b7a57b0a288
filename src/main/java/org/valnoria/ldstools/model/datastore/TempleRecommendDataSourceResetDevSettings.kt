/*
 * Removes just the four dev-override keys, leaving the seed, the signed value and the dirty flag
 * in place.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetDevSettingsEdit() {
	remove(TempleRecommendDataSource.Key.DEV_EXPIRATION)
	remove(TempleRecommendDataSource.Key.DEV_STATUS)
	remove(TempleRecommendDataSource.Key.DEV_TYPE)
	remove(TempleRecommendDataSource.Key.DEV_SIGNED)
}
