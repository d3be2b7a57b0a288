/*
 * Stores the list of offices to show in a shared state flow; the flow allows null, but this setter
 * only ever writes a list.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.PriesthoodOffice

internal class SetOfficesToShow(
    private val officesToShowFlow: MutableStateFlow<List<PriesthoodOffice>?>,
) : (List<PriesthoodOffice>) -> Unit {
    override fun invoke(offices: List<PriesthoodOffice>) {
        officesToShowFlow.value = offices
    }
}
