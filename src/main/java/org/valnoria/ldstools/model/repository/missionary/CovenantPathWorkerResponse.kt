/*
 * Outcome of a covenant path sync run, with the change ids to sync.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathChangeIds

data class CovenantPathWorkerResponse(
    val success: Boolean,
    val retry: Boolean,
    val idsToSync: CovenantPathChangeIds,
)
