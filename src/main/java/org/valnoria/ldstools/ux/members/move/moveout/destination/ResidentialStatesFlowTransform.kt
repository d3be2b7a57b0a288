/*
 * Builds residential state drop-down entries by calling toAddressFormDropDownData on the list with
 * ResidentialStatesFlowStatePredicate as the predicate. That predicate is true when the first
 * state has lastUsed set and the second does not.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.model.form.toAddressFormDropDownData

internal object ResidentialStatesFlowTransform {
    fun transform(list: List<State>): List<AddressFormDropDownData<State>> {
        return list.toAddressFormDropDownData(
            predicate = ResidentialStatesFlowStatePredicate,
        )
    }
}
