/*
 * A private top-level function with no parameters and no statements.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

private fun ReferralLocationPreviewShowLocationPicker() {
}
