/*
 * Adapts a bottom-sheet opener into the chip's no-argument click action.
 */
package org.valnoria.ldstools.ux.temple.schedule

internal class LanguageChipClick(
    private val openLanguageBottomSheet: () -> Unit
) : () -> Unit {
    override fun invoke() = openLanguageBottomSheet()
}
