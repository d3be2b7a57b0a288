/*
 * Passes each phone text edit, unchanged, to the referral contact state's onPhoneChange handler.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

internal class ContactInfoPhoneChange(private val uiState: ReferralContactUiState) : (String) -> Unit {
    override fun invoke(phone: String) {
        uiState.onPhoneChange(phone)
    }
}
