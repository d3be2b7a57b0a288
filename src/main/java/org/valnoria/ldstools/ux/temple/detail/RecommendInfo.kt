/*
 * Recommend state for display; the expiry fields default to null and only onClick must be given.
 */
package org.valnoria.ldstools.ux.temple.detail

import java.time.YearMonth

data class RecommendInfo(
    val digitalRecommend: Boolean = false,
    val expiring: RecommendExpiration? = null,
    val expirationMonth: YearMonth? = null,
    val onClick: () -> Unit,
)
