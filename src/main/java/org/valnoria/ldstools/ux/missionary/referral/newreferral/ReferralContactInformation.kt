/*
 * Groups the contact values and map location that NewReferralViewModel combines for
 * NewReferralUseCase.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.SocialMediaProfile

data class ReferralContactInformation(
    val phone: String?,
    val email: String?,
    val socialMediaProfiles: List<SocialMediaProfile>,
    val locationData: ReferralLocationData?,
)
