/*
 * Holds a nullable detail status alongside a nullable recommend status, so either or both may be
 * absent.
 */
package org.valnoria.ldstools.ux.templerecommend

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus

internal data class DisplayRecommendDetails(
    val statusDetail: TempleRecommendDetailStatus?,
    val status: TempleRecommendStatus?,
)
