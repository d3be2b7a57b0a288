/*
 * Builds one TempleRecommendData by taking each field from the developer override settings first,
 * then falling back to the stored temple recommend or the digital signed-and-seed record, so any
 * override wins over stored data.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommend
import org.valnoria.ldstools.model.datastore.DigitalRecommendSighedAndSeed
import org.valnoria.ldstools.model.datastore.RecommendDevSettings
import org.valnoria.ldstools.util.toYearMonth

internal object TempleRecommendDataCombiner {

    fun combine(
        recommendDigitalSighedAndSeed: DigitalRecommendSighedAndSeed?,
        templeRecommend: TempleRecommend?,
        recommendDevSettings: RecommendDevSettings,
        isUserRecommend: Boolean,
    ): TempleRecommendData? {
        val seed = recommendDigitalSighedAndSeed?.seed

        // With no type from either source there is nothing to show, so the whole result is null;
        // status below follows the same rule.
        val type = recommendDevSettings.type ?: templeRecommend?.type ?: return null

        val status = recommendDevSettings.status ?: templeRecommend?.status ?: return null

        val expiration = recommendDevSettings.expiration?.toYearMonth()
            ?: templeRecommend?.expiration?.toYearMonth()

        val signed = recommendDevSettings.signed ?: recommendDigitalSighedAndSeed?.signed

        val isMobile = templeRecommend?.mobile ?: false

        // The barcode flag depends only on whether the dev settings carry values, not on any
        // stored recommend.
        val showBarcode = recommendDevSettings.hasValues

        return TempleRecommendData(
            seed,
            type,
            status,
            expiration,
            signed,
            isMobile,
            showBarcode,
            isUserRecommend
        )
    }
}
