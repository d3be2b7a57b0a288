/*
 * Defines a function that accepts a SocialPlatform, never reads it and returns Unit.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform

private fun ReferralContactPreviewPlatform(platform: SocialPlatform) {
}
