/*
 * Stores the dev expiration date as text, or removes the key when it is null.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal suspend fun MutablePreferences.setDevExpirationEdit(
    expiration: LocalDate?
) {
    if (expiration == null) {
        remove(TempleRecommendDataSource.Key.DEV_EXPIRATION)
    } else {
        // ISO_LOCAL_DATE yields year-month-day text, so readers must parse it with the same
        // format.
        this[TempleRecommendDataSource.Key.DEV_EXPIRATION] = expiration.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
