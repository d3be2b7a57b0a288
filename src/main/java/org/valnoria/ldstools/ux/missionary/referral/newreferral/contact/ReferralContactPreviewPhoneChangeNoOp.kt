/*
 * Its single instance can fill any (String) -> Unit parameter; invoke returns Unit and keeps
 * nothing.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

/**
 * A second string callback that ignores its input, for a different preview slot.
 */
@Suppress("RedundantVisibilityModifier")
internal object ReferralContactPreviewPhoneChangeNoOp : Function1<String, Unit> {

    override fun invoke(text: String) = Unit
}
