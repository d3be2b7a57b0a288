/*
 * Flips the shared expanded state on each call and ignores the Boolean argument. Two calls in a
 * row therefore leave the flag as it was, whatever values are passed.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.runtime.MutableState

@Suppress("RedundantVisibilityModifier")
internal class SocialMediaProfileCardToggle(
    private val expanded: MutableState<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        this.expanded.value = (this.expanded.value.not())
    }
}
