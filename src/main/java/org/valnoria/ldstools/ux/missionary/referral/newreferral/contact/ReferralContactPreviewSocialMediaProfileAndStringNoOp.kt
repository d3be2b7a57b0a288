/*
 * Preview callback that takes a social media profile and a handle string and ignores both, so
 * invoking it has no effect.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

@Suppress("RedundantVisibilityModifier")
internal object ReferralContactPreviewSocialMediaProfileAndStringNoOp : Function2<SocialMediaProfile, String, Unit> {

    override fun invoke(profile: SocialMediaProfile, handle: String) = Unit
}
