/*
 * Keeps the widest measured width seen so far in dropdownMenuWidth, so the stored value can grow
 * but never shrink.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

@Suppress("RedundantVisibilityModifier")
internal class SocialMediaProfileCardWidthTracker(
    private val dropdownMenuWidth: MutableIntState,
) : Function1<IntSize, Unit> {

    override fun invoke(size: IntSize) {
        // For example, with 300 stored, sizes 250 and then 420 arrive: 250 is skipped and 420
        // replaces 300.
        if (size.width > dropdownMenuWidth.intValue) {
            dropdownMenuWidth.intValue = size.width
        }
    }
}
