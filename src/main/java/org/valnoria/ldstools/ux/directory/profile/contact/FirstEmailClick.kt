/*
 * Runs the click callback of the contact's first email; first() throws if emails is empty.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

internal class FirstEmailClick(private val contactInfo: ContactInfoUiModel) : () -> Unit {
    override fun invoke() = contactInfo.emails.first().onClick()
}
