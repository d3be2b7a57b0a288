/*
 * Holds one social-media entry of a referral: a platform and an optional, initially null handle.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform

data class SocialMediaProfile(
    var handle: String? = null,
    var platform: SocialPlatform = SocialPlatform.FACEBOOK,
)
