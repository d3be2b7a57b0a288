/*
 * Holds the current covenant path filter and sort choices as one immutable value. By default it
 * selects no general filters, all ages, all genders and all organizations, sorted by most recently
 * baptized.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

import org.valnoria.ldstools.core.common.filter.OrganizationFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathAgeFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGenderFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathSort

/**
 * As a data class it is updated through copy, and equality compares every field.
 */
data class FilterSelectionsData(
    val selectedGeneralFilters: List<CovenantPathGeneralFilter> = emptyList(),
    val selectedAgeFilter: CovenantPathAgeFilter = CovenantPathAgeFilter.ALL,
    val selectedGenderFilter: CovenantPathGenderFilter = CovenantPathGenderFilter.ALL,
    val selectedSort: CovenantPathSort = CovenantPathSort.MOST_RECENTLY_BAPTIZED,
    val selectedOrganization: OrganizationFilter = OrganizationFilter.ALL,
)
