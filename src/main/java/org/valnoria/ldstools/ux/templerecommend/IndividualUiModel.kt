/*
 * Holds one individual's temple recommend row for display as an immutable value. Raw detail
 * status, status and expiration month sit beside ready-made expiration and status texts, an
 * integer id for the recommend type text, and an alert level.
 */
package org.valnoria.ldstools.ux.templerecommend

import java.time.YearMonth

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus

data class IndividualUiModel(
    val displayName: String,
    val individualUuid: String,
    val householdUuid: String,
    val unitNumber: Long,
    val thumbnail: Any?,
    val statusDetail: TempleRecommendDetailStatus,
    val expirationDate: YearMonth?,
    val status: TempleRecommendStatus?,
    val recommendTypeTextId: Int,
    val expireDateText: String?,
    val statusText: String?,
    val hasSubText: Boolean,
    val alertPriority: AlertPriority,
)
