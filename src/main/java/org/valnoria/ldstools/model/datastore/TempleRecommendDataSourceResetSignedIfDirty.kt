/*
 * Discards the signed value, along with its flag, only when that value is marked dirty.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetSignedIfDirtyEdit() {
    // A missing flag reads as null, which counts as clean, so nothing is removed.
    if (this[TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED_DIRTY] == true) {
        remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED)
        remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED_DIRTY)
    }
}
