/*
 * Clears every stored digital-recommend key and every dev-override key in one edit, so all of
 * those settings read as unset afterwards.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.removeDataEdit() {
    // The reminder dates are not removed here, so notification tracking survives this wipe.
    remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SEED)
    remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED)
    remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED_DIRTY)
    remove(TempleRecommendDataSource.Key.DEV_EXPIRATION)
    remove(TempleRecommendDataSource.Key.DEV_STATUS)
    remove(TempleRecommendDataSource.Key.DEV_TYPE)
    remove(TempleRecommendDataSource.Key.DEV_SIGNED)
}
