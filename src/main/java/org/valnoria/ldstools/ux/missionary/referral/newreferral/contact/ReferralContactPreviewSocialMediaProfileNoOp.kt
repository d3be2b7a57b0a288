/*
 * Preview callback that accepts a SocialMediaProfile and ignores it, so invoking it changes
 * nothing.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

@Suppress("RedundantVisibilityModifier")
internal object ReferralContactPreviewSocialMediaProfileNoOp : Function1<SocialMediaProfile, Unit> {

    override fun invoke(profile: SocialMediaProfile) = Unit
}
