/*
 * Sets or clears the digital recommend signed flag inside a DataStore edit.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.signDigitalRecommendEdit(signed: Boolean?) {
    if (signed == null) {
        // Null clears only the signed key and leaves the dirty key and DEV_SIGNED as they are.
        remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED)
    } else {
        // A non-null value is written to both the dirty key and the signed key, and DEV_SIGNED is
        // removed.
        this[TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED_DIRTY] = signed
        this[TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED] = signed
        remove(TempleRecommendDataSource.Key.DEV_SIGNED)
    }
}
