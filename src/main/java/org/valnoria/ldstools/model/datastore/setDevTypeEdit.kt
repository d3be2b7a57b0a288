/*
 * Inside a DataStore edit, this stores the dev type as the enum constant's name.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valroro.membertools.shared.sync.data.TempleRecommendType

internal fun MutablePreferences.setDevTypeEdit(type: TempleRecommendType?) {
    if (type == null) {
        // Null removes the key, so the stored type reads as unset.
        remove(TempleRecommendDataSource.Key.DEV_TYPE)
    } else {
        this[TempleRecommendDataSource.Key.DEV_TYPE] = type.name
    }
}
