/*
 * Triggers the first phone's click handler with the given support; first() throws
 * NoSuchElementException on an empty list.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.data.phone.Support

internal class FirstPhoneClick(
    private val phones: List<PhoneUiModel>,
    private val support: Support,
) : () -> Unit {
    override fun invoke() {
        phones.first().onClick(support)
    }
}
