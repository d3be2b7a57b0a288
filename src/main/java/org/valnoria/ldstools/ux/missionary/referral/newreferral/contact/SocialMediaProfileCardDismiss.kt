/*
 * Closes the dropdown by setting the shared expanded state to false. Calling it while the dropdown
 * is already closed changes nothing.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.runtime.MutableState

@Suppress("RedundantVisibilityModifier")
internal class SocialMediaProfileCardDismiss(
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        expanded.value = false
    }
}
