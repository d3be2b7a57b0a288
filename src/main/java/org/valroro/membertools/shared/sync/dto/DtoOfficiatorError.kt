/*
 * Decodes an officiator lookup error body; a missing data or type field decodes as null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Error body of an officiator lookup; data.type names the validation that failed.
 */
@Serializable
data class DtoOfficiatorError(
    val data: Data? = null,
) {
    /**
     * Its own nested type, kept apart from other error bodies of the same shape.
     */
    @Serializable
    data class Data(
        val type: String? = null,
    )
}
