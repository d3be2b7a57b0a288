/*
 * Stores the dev status as its enum name, or removes the key when it is null.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus

internal suspend fun MutablePreferences.setDevStatusEdit(
    status: TempleRecommendStatus?
) {
    if (status == null) {
        remove(TempleRecommendDataSource.Key.DEV_STATUS)
    } else {
        // Because the name is stored, a later renamed constant would not match older stored text.
        this[TempleRecommendDataSource.Key.DEV_STATUS] = status.name
    }
}
