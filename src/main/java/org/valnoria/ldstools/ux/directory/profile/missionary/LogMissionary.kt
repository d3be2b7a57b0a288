/*
 * Writes a returned missionary entity to the Kermit debug log using the entity's string form.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import co.touchlab.kermit.Logger

import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity

internal fun logMissionary(entity: ReturnedMissionaryEntity) {
    Logger.d { "Missionary $entity" }
}
