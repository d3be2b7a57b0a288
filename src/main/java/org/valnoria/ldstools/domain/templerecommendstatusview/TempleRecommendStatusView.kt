/*
 * Extends the generated view record with a detail status computed on every read from
 * expirationDate and status.
 */
package org.valnoria.ldstools.domain.templerecommendstatusview

import org.valnoria.ldstools.api.temple.TempleRecommendDetailStatus

class TempleRecommendStatusView : TempleRecommendStatusViewBaseRecord() {
    val statusDetail: TempleRecommendDetailStatus
        get() = TempleRecommendDetailStatus.getStatusDetail(expirationDate, status)
}
