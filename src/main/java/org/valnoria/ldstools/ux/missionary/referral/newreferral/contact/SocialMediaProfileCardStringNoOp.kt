/*
 * Text callback that ignores the string it receives and leaves all state unchanged.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

@Suppress("RedundantVisibilityModifier")
internal object SocialMediaProfileCardStringNoOp : Function1<String, Unit> {

    override fun invoke(text: String) = Unit
}
