/*
 * Produces a new RecommendDevSettings in which every null override is filled from the stored
 * recommend, except signed, which comes from the combined TempleRecommendData.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommend
import org.valnoria.ldstools.model.datastore.RecommendDevSettings

internal object TempleRecommendDevSettingsCombiner {

    fun combine(
        devSettings: RecommendDevSettings,
        data: TempleRecommendData?,
        templeRecommend: TempleRecommend?,
    ) = devSettings.run {
        // Expiration falls back to expirationDate here, not to the expiration field the data
        // combiner reads.
        RecommendDevSettings(
            expiration = expiration ?: templeRecommend?.expirationDate,
            status = status ?: templeRecommend?.status,
            type = type ?: templeRecommend?.type,
            signed = signed ?: data?.signed,
        )
    }
}
