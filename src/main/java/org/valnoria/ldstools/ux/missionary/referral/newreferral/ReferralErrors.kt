/*
 * Holds one boolean per referral field area: name, contact, email and location.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

data class ReferralErrors(
    val nameError: Boolean,
    val contactError: Boolean,
    val emailError: Boolean,
    val locationError: Boolean,
)
