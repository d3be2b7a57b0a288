/*
 * Captures every filter choice plus the search text as one plain value.
 */
package org.valnoria.ldstools.ux.templerecommend

import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendAgeFilter
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendFormatFilter
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendTypeFilter

/**
 * As a data class, two instances with equal fields compare equal, and the order of the status list
 * counts toward that equality.
 */
internal data class Filters(
    val templeRecommendStatusSection: List<TempleRecommendDetailStatus>,
    val templeRecommendTypeFilter: TempleRecommendTypeFilter,
    val templeRecommendAgeFilter: TempleRecommendAgeFilter,
    val templeRecommendFormatFilter: TempleRecommendFormatFilter,
    val searchText: String,
)
