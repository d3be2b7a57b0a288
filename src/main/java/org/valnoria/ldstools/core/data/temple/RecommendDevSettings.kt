/*
 * Carries optional override values for a temple recommend, and
 * TempleRecommendData.applyDevSettings reads only expiration and status from it.
 */
package org.valnoria.ldstools.core.data.temple

import java.time.LocalDate
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus

data class RecommendDevSettings(
    val expiration: LocalDate?,
    val status: TempleRecommendStatus?,
    val type: TempleRecommendType?,
    val signed: Boolean?,
) {
    /**
     * True when at least one field is non-null, so NONE gives false.
     */
    val hasValues = expiration != null || status != null || type != null || signed != null

    companion object {
        /**
         * Instance with every field null, which applies no overrides.
         */
        val NONE =
            RecommendDevSettings(
                expiration = null,
                status = null,
                type = null,
                signed = null,
            )
    }
}
