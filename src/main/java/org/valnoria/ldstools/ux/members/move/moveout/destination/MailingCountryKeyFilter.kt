/*
 * Keeps a drop-down entry only if it is a Data entry whose country name starts with the key,
 * ignoring case. For example, "ca" matches "Canada", and an empty key keeps every Data entry.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

internal class MailingCountryKeyFilter(private val key: String): (AddressFormDropDownData<Country>) -> Boolean {
    override fun invoke(it: AddressFormDropDownData<Country>): Boolean {
        return it is AddressFormDropDownData.Data && it.value.name.startsWith(key, true)
    }
}
