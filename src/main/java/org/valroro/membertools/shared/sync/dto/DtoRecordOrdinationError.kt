/*
 * Decodes an ordination record error body; a missing data or type field decodes as null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Error body of a rejected ordination record; data.type names the validation that failed.
 */
@Serializable
data class DtoRecordOrdinationError(
    val data: Data? = null,
) {
    /**
     * Shaped like DtoOfficiatorError.Data but a separate type, so the two bodies can't be mixed
     * up.
     */
    @Serializable
    data class Data(
        val type: String? = null,
    )
}
