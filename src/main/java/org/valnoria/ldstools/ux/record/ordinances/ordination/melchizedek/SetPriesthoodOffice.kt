/*
 * Stores the chosen office data in a shared state flow, replacing any previous value, and
 * collectors of the flow then receive it.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ux.record.ordinances.ordination.OfficeData

internal class SetPriesthoodOffice(
    private val priesthoodOfficeFlow: MutableStateFlow<OfficeData>,
) : (OfficeData) -> Unit {
    override fun invoke(office: OfficeData) {
        priesthoodOfficeFlow.value = office
    }
}
