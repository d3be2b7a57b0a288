package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathChangeIds

/**
 * Encapsulates the response from posting or putting over the wire.
 */
data class CovenantPathWorkerResponse(val success: Boolean, val retry: Boolean, val idsToSync: CovenantPathChangeIds) {
    /**
     * Shorthand for a response that never asks for a retry; a failure built this way makes the
     * worker give up at once.
     */
    constructor(success: Boolean, idsToSync: CovenantPathChangeIds) : this(success, false, idsToSync)
}
