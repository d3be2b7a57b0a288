/*
 * Matches a state entry only if it is a Data entry whose name starts with the key in any letter
 * case. For example, "new" keeps "New York" but drops any entry that is not Data.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

internal class MailingStateKeyFilter(private val key: String): (AddressFormDropDownData<State>) -> Boolean {
    override fun invoke(it: AddressFormDropDownData<State>): Boolean {
        return it is AddressFormDropDownData.Data && it.value.name.startsWith(key, true)
    }
}
