/*
 * Drops only the signed-dirty flag, leaving the stored signed recommend untouched.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.clearSignedDirtyFlagEdit() {
    remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED_DIRTY)
}
