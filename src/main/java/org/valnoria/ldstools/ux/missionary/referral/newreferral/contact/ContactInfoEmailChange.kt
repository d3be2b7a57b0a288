/*
 * Forwards each edited email string from the text field to the shared UI state's onEmailChange
 * handler.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

@Suppress("RedundantVisibilityModifier")
internal class ContactInfoEmailChange(
    private val uiState: ReferralContactUiState,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        uiState.onEmailChange(it)
    }
}
