/*
 * Click handler that passes its fixed Support mode to the phone entry's click callback, for
 * example a call or a text.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.data.phone.Support

internal class PhoneOptionClick(
    private val phone: PhoneUiModel,
    private val support: Support,
) : () -> Unit {
    override fun invoke() = phone.onClick(support)
}
