/*
 * Bundles four nullable recommend values (expiration date, status, type and signed flag) with a
 * flag telling whether any is set, and an all-null NONE constant.
 */
package org.valnoria.ldstools.model.datastore

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType

data class RecommendDevSettings(
    val expiration: LocalDate?,
    val status: TempleRecommendStatus?,
    val type: TempleRecommendType?,
    val signed: Boolean?,
) {
    /**
     * True if any field is non-null; it is outside the constructor, so equals, hashCode and
     * toString ignore it, and copy() recomputes it.
     */
    val hasValues = expiration != null || status != null || type != null || signed != null
    companion object {
        /**
         * All fields null, so NONE.hasValues is false.
         */
        val NONE = RecommendDevSettings(
            expiration = null,
            status = null,
            type = null,
            signed = null,
        )
    }
}
