/*
 * Defines a function that accepts a profile and a string, reads neither, and returns Unit.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.SocialMediaProfile

private fun ReferralContactPreviewProfileString(profile: SocialMediaProfile, text: String) {
}
