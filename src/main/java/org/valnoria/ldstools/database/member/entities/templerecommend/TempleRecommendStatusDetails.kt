/*
 * Bundles a member's recommend status, type and expiration month, each of which may be null, with
 * mobile and paper flags.
 */
package org.valnoria.ldstools.database.member.entities.templerecommend

import java.time.YearMonth

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus

data class TempleRecommendStatusDetails(
    val templeRecommendStatus: TempleRecommendStatus?,
    private val templeRecommendType: TempleRecommendType?,
    val templeRecommendExpiration: YearMonth?,
    private val mobile: Boolean,
    private val paper: Boolean,
)
