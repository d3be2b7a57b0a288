/*
 * Wraps an email-click callback and one fixed referral as a no-argument function.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

class EmailReferralClick(
    private val onEmailClicked: (referral: ReferralWithMissionaries) -> Unit,
    private val referral: ReferralWithMissionaries,
) : () -> Unit {

    /**
     * Each call passes the same stored referral to the callback.
     */
    override fun invoke() {
        onEmailClicked(referral)
    }
}
