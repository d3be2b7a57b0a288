package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

// A missing value counts as unsigned, so the first toggle stores true
internal fun MutablePreferences.toggleDevSignedEdit() {
    // Flips the stored flag; both missing and false become true.
    val toggleDevSigned = this[TempleRecommendDataSource.Key.DEV_SIGNED] != true
    this[TempleRecommendDataSource.Key.DEV_SIGNED] = toggleDevSigned
}
