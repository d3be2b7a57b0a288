/*
 * Holds the selected temple recommend report filter as a StateFlow that starts at ALL.
 * updateFilter replaces the value and onRemoveFilterClicked resets it to ALL, and collectors
 * receive the latest value.
 */
package org.valnoria.ldstools.ux.templerecommend

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.model.templerecommend.TempleRecommendReportFilter

class TempleRecommendStatusFilterViewModel : ViewModel() {

    private val _reportFilterFlow = MutableStateFlow(TempleRecommendReportFilter.ALL)
    val reportFilter: StateFlow<TempleRecommendReportFilter> = _reportFilterFlow

    fun onRemoveFilterClicked() {
        updateFilter(TempleRecommendReportFilter.ALL)
    }

    fun updateFilter(filter: TempleRecommendReportFilter) {
        _reportFilterFlow.value = filter
    }

}
