/*
 * Wraps a ScrollState as a no-argument function that reports whether the chip row is currently
 * scrolling.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.foundation.ScrollState

@Suppress("ktlint:standard:filename")
internal class FilterChipScrollingLambda(
    private val filterChipScrollState: ScrollState,
) : () -> Boolean {
    override fun invoke(
    ): Boolean = filterChipScrollState.isScrollInProgress
}
