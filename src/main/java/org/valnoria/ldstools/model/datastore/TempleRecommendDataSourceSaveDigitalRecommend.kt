/*
 * Writes a recommend DTO into preferences, mirroring its nullable fields, and marks the result
 * clean.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import org.valroro.membertools.shared.sync.dto.DtoDigitalTempleRecommend

internal suspend fun MutablePreferences.saveDigitalRecommendEdit(
    data: DtoDigitalTempleRecommend
) {
    val seed = data.seed
    val signed = data.signed
    // A null field removes its key instead of keeping an older value, so storage matches the DTO.
    if (seed == null) {
        remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SEED)
    } else {
        this[TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SEED] = seed
    }
    if (signed == null) {
        remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED)
    } else {
        this[TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED] = signed
    }
    // Freshly saved data is clean, so a later resetSignedIfDirtyEdit keeps it.
    remove(TempleRecommendDataSource.Key.DIGITAL_RECOMMEND_SIGNED_DIRTY)
}
