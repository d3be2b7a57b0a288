/*
 * Bundles read-only flows of the current status, type, age and format filter selections with the
 * callbacks that change each one.
 */
package org.valnoria.ldstools.ux.templerecommend

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendAgeFilter
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendFormatFilter
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendTypeFilter

/**
 * Statuses are held as a list, while type, age and format each hold one value; every setter takes
 * a single value of its matching type, so how a status call alters the list depends on the lambda
 * supplied.
 */
internal data class FilterManager(
    val selectedStatusesFiltersFlow: StateFlow<List<TempleRecommendDetailStatus>>,
    val selectedTypeFiltersFlow: StateFlow<TempleRecommendTypeFilter>,
    val selectedAgeGroupFlow: StateFlow<TempleRecommendAgeFilter>,
    val selectedFormatFlow: StateFlow<TempleRecommendFormatFilter>,
    val setStatusFilter: (TempleRecommendDetailStatus) -> Unit,
    val setTypeFilter: (TempleRecommendTypeFilter) -> Unit,
    val setAgeFilter: (TempleRecommendAgeFilter) -> Unit,
    val setFormatFilter: (TempleRecommendFormatFilter) -> Unit,
)
