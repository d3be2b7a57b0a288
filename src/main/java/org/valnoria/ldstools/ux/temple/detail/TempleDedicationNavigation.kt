/*
 * Builds a dedication route from a date and the current temple unit number, then navigates to it.
 * Each call launches in the given scope, so it returns before navigation happens.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.ux.temple.dedication.TempleDedicationRoute
import org.valnoria.mobile.navigation.NavRoute

internal class TempleDedicationNavigation(
    private val coroutineScope: CoroutineScope,
    private val navigate: (NavRoute) -> Unit,
    private val templeUnitNumberFlow: Flow<Long>,
) : (PartialDate) -> Unit {
    override operator fun invoke(dedicationDate: PartialDate) {
        coroutineScope.launch {
            // first() suspends until the flow emits, then takes that one number and stops
            // collecting.
            val templeUnitNumber = templeUnitNumberFlow.first()
            navigate(TempleDedicationRoute.createRoute(templeUnitNumber, dedicationDate))
        }
    }
}
