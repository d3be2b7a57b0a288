/*
 * Receives page indices from a flow, converts each with OrganizationPage.fromIndex, and forwards
 * the result to onPageSelected.
 */
package org.valnoria.ldstools.ux.organization

import kotlinx.coroutines.flow.FlowCollector

private class DetailTabsPageCollector(val onPageSelected: (OrganizationPage) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onPageSelected(OrganizationPage.fromIndex(value))
    }
}
