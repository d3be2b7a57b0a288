/*
 * As a singleton Function1 it can be passed wherever a (String) -> Unit callback is expected.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

/**
 * Preview callback for string input that ignores every value.
 */
@Suppress("RedundantVisibilityModifier")
internal object ReferralContactPreviewEmailChangeNoOp : Function1<String, Unit> {

    override fun invoke(text: String) = Unit
}
