/*
 * Shared no-argument callback for previews that does nothing when it is invoked.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

@Suppress("RedundantVisibilityModifier")
internal object ReferralContactPreviewNoOp : Function0<Unit> {

    override fun invoke() = Unit
}
