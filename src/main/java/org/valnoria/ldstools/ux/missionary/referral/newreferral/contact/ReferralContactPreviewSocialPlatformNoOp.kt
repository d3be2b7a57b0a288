/*
 * Preview callback for a SocialPlatform selection that discards its argument, so previews can
 * render without real handlers.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform

@Suppress("RedundantVisibilityModifier")
internal object ReferralContactPreviewSocialPlatformNoOp : Function1<SocialPlatform, Unit> {

    override fun invoke(platform: SocialPlatform) = Unit
}
