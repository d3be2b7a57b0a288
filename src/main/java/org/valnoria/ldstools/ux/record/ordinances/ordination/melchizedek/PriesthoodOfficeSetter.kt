/*
 * Stores a chosen OfficeData in the office flow. The flow accepts null, but this setter takes only
 * non-null values, so it never clears it.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ux.record.ordinances.ordination.OfficeData

internal class PriesthoodOfficeSetter(
    private val priesthoodOfficeFlow: MutableStateFlow<OfficeData?>,
) : (OfficeData) -> Unit {
    override fun invoke(it: OfficeData) {
        priesthoodOfficeFlow.value = it
    }
}
